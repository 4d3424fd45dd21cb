package velvitro.reader.logIn.model.network.responses;

/**
 * The app's client token; expiresIn is in seconds.
 */
public class ClientTokenResponse {
    private String token;
    private long expiresIn;

    public String getToken() {
        return token;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
