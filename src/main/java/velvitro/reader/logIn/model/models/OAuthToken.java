package velvitro.reader.logIn.model.models;

/**
 * An OAuth token pair of an SSO login; expiresIn is in seconds (negative when unknown).
 */
public class OAuthToken {
    private String token;
    private String accessToken;
    private String refreshToken;
    private long expiresIn = -1L;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    /**
     * True when it holds neither an access nor a refresh token.
     */
    public boolean isEmpty() {
        return (accessToken == null || accessToken.isEmpty()) && (refreshToken == null || refreshToken.isEmpty());
    }
}
