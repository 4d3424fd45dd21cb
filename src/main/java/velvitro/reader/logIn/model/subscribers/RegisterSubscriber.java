package velvitro.reader.logIn.model.subscribers;

import rx.Subscriber;
import velvitro.reader.logIn.model.RegisterCallback;
import velvitro.reader.utils.http.errors.ErrorMessageParser;

/**
 * Tells the callback that the device registration ended, or its error's message.
 */
public class RegisterSubscriber extends Subscriber<Object> {
    private final RegisterCallback callback;

    public RegisterSubscriber(RegisterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(Object registration) {
    }

    @Override
    public void onCompleted() {
        callback.onDeviceRegistered();
    }

    @Override
    public void onError(Throwable error) {
        callback.onError(ErrorMessageParser.INSTANCE.parse(error.getMessage()));
    }
}
