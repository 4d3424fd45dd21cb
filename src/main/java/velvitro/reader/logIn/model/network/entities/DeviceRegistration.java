package velvitro.reader.logIn.model.network.entities;

import velvitro.reader.utils.ColorUtils;

/**
 * This device's registration, sent to activate (true) or deactivate (false) it.
 */
public class DeviceRegistration {
    private final String deviceId;
    private final boolean active;

    public DeviceRegistration(boolean active) {
        this.deviceId = ColorUtils.getDeviceId();
        this.active = active;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isActive() {
        return active;
    }
}
