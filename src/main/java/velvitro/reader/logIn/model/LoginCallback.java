package velvitro.reader.logIn.model;

import velvitro.reader.logIn.model.network.responses.LoginResponse;

/**
 * Answer of a log in: the stored session, or the message of the error.
 */
public interface LoginCallback {
    /**
     * In LoginPresenter this saves the credentials and starts the device registration.
     */
    void onLoginSuccess(LoginResponse response);

    void onError(String message);

    /** The device is not (or no longer) registered for the patron. */
    void onDeviceNotRegistered();
}
