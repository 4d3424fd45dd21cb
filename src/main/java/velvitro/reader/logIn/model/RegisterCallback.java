package velvitro.reader.logIn.model;

/**
 * Answer of a device registration.
 */
public interface RegisterCallback {
    void onDeviceRegistered();

    void onError(String message);
}
