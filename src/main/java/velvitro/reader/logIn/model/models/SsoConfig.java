package velvitro.reader.logIn.model.models;

/**
 * Single sign-on of a library: authType is "OAUTH", "CAS" or "SAML2" (empty or null when none).
 */
public class SsoConfig {
    public String authType;
    public String url;
}
