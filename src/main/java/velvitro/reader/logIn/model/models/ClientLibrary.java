package velvitro.reader.logIn.model.models;

/**
 * A library of the login list, as stored in the preferences and sent by the libraries service.
 */
public class ClientLibrary {
    public String id;
    public String clientId;
    public String name;
    public String url;
    public String country;
    public String[] appsId;
    public String favicon;
    public String logo_carnet;
    public String logo;
    public SsoConfig sso;

    public String getName() {
        return name;
    }

    /**
     * A library can be logged in to once it has an id and a server url.
     */
    public boolean isValid() {
        return clientId != null && !clientId.isEmpty() && url != null && !url.isEmpty();
    }

    /**
     * An OAuth single sign-on library: its session is kept by the token refresh.
     */
    public boolean isSSO() {
        return sso != null && "OAUTH".equals(sso.authType);
    }

    /**
     * Libraries that log in through an external CAS or SAML2 page.
     */
    public boolean isCASorSAML2() {
        return sso != null && ("CAS".equals(sso.authType) || "SAML2".equals(sso.authType));
    }
}
