package velvitro.reader.logIn.model.subscribers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import velvitro.reader.logIn.model.ExternalUrlCallback;
import velvitro.reader.logIn.model.network.responses.ExternalUrlResponse;
import velvitro.reader.utils.http.errors.ErrorMessageParser;

/**
 * Hands the external login page's address to the callback, or the error's message.
 */
public class ExternalLoginCallback implements Callback<ExternalUrlResponse> {
    private final ExternalUrlCallback callback;

    public ExternalLoginCallback(ExternalUrlCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<ExternalUrlResponse> call, Response<ExternalUrlResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            callback.onExternalUrl(response.body().getUrl());
        } else {
            callback.onError(response.message());
        }
    }

    @Override
    public void onFailure(Call<ExternalUrlResponse> call, Throwable error) {
        callback.onError(ErrorMessageParser.INSTANCE.parse(error.getMessage()));
    }
}
