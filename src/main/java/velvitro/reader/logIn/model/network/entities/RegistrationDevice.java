package velvitro.reader.logIn.model.network.entities;

/**
 * A device registered for the patron; lastUpdate is in epoch milliseconds.
 */
public class RegistrationDevice {
    private String deviceId;
    private String uuid;
    private long lastUpdate;
    private boolean active;

    public String getDeviceId() {
        return deviceId;
    }

    public String getUuid() {
        return uuid;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public boolean isActive() {
        return active;
    }
}
