package velvitro.reader.logIn.model.subscribers;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import org.koin.java.KoinJavaComponent;

import core.data.session.PreferencesHandler;
import rx.Subscriber;
import velvitro.reader.logIn.model.LoginCallback;
import velvitro.reader.logIn.model.network.responses.LoginResponse;
import velvitro.reader.utils.PreferencesManager;
import velvitro.reader.utils.http.errors.ErrorMessageParser;

/**
 * Keeps the session of a successful log in (the login, the patron's id, name and session, the
 * OAuth token) in both stores and hands the answer to the callback on the main thread; an error
 * reaches the callback with the server's message.
 */
public class LoginSubscriber extends Subscriber<LoginResponse> {
    private final LoginCallback callback;
    private final Handler main = new Handler(Looper.getMainLooper());

    public LoginSubscriber(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(LoginResponse response) {
        PreferencesManager preferencesManager = PreferencesManager.getInstance();
        preferencesManager.setLoginResponse(response);
        preferencesManager.setUserId(response.getId());
        preferencesManager.setUserName(response.getName());
        preferencesManager.setSessionId(response.getSession());
        if (response.getToken() != null) {
            preferencesManager.setRefreshToken(response.getToken());
        }
        PreferencesHandler session = KoinJavaComponent.get(PreferencesHandler.class);
        session.setSessionId(response.getId());
        session.setUserName(response.getName());
        session.setToken(response.getSession());
        session.putString("LoginResponse", new Gson().toJson(response));
        session.setOAuthToken(response.getToken());
        session.setLoggedIn(true);
        main.post(() -> callback.onLoginSuccess(response));
    }

    @Override
    public void onError(Throwable error) {
        String message = ErrorMessageParser.INSTANCE.parse(error.getMessage());
        main.post(() -> callback.onError(message));
    }

    @Override
    public void onCompleted() {
    }
}
