package velvitro.reader.logIn.model;

/**
 * Answer of an external (OAuth, CAS, SAML) login address request.
 */
public interface ExternalUrlCallback {
    /**
     * Receives the login address the request produced.
     */
    void onExternalUrl(String url);

    void onError(String message);
}
