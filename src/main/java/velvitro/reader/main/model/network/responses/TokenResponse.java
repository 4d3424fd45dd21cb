package velvitro.reader.main.model.network.responses;

/**
 * An api token and its expiry, in epoch milliseconds.
 */
public class TokenResponse {
    private String token;
    private long expiration;

    public String getToken() {
        return token;
    }

    public long getExpiration() {
        return expiration;
    }
}
