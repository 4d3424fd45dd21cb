package velvitro.reader.logIn.model.network.responses;

import velvitro.reader.logIn.model.models.OAuthToken;

/**
 * The reply of a log in: the patron's session and, for OAuth libraries, its token.
 */
public class LoginResponse {
    private String id;
    private String name;
    private String email;
    private String session;
    private String locale;
    private OAuthToken token;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getSession() {
        return session;
    }

    public String getLocale() {
        return locale;
    }

    public OAuthToken getToken() {
        return token;
    }
}
