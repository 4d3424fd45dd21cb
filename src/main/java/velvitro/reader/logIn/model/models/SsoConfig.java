package velvitro.reader.logIn.model.models;

import com.google.gson.annotations.SerializedName;

/**
 * Single sign-on of a library: authType is "OAUTH", "CAS" or "SAML2" (empty or null when none).
 */
public class SsoConfig {
    // The libraries service names it "type"
    @SerializedName(value = "authType", alternate = {"type"})
    public String authType;
    public String url;
}
