package core.data.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Base64;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import es.velvitro.librarium.R;
import velvitro.reader.domain.AppConfig;
import velvitro.reader.domain.ClientLibrary;
import velvitro.reader.domain.SSO;
import velvitro.reader.domain.login.LoginOtk;
import velvitro.reader.logIn.model.models.OAuthToken;
import velvitro.reader_kotlin.data.server.parameters.ConfigurationResponse;
import velvitro.reader_kotlin.data.server.patron.PatronResponse;

/**
 * The session and settings store of the app (one SharedPreferences file): who is logged in, the
 * chosen library and its server URL, the client and API tokens, and the user's settings.
 */
public class PreferencesHandler {

    /**
     * Every key lives in this one file. Renaming the file loses all stored values.
     */
    private static final String FILE = "session";
    /**
     * One Gson instance serves every value kept as JSON.
     */
    private static final Gson GSON = new Gson();

    private final Context context;
    private final SharedPreferences prefs;

    public PreferencesHandler(Context context) {
        // Keeps the application context when there is one, so the store does not hold an activity
        // alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public Context getContext() {
        return context;
    }

    // --- generic values ---

    public int getInt(String key) {
        // A missing key reads as 0.
        return prefs.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        // apply writes to disk in the background. The new value can be read from memory at once.
        prefs.edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as an empty string. Callers test isEmpty(), not null.
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public boolean hasKey(String key) {
        return prefs.contains(key);
    }

    /** Stores a flag; null removes it. */
    public void updateFlag(String key, Boolean value) {
        // Removing the key, instead of storing false, lets getFlag fall back to the caller's
        // default.
        if (value == null) prefs.edit().remove(key).apply();
        else prefs.edit().putBoolean(key, value).apply();
    }

    private long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    private void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    private boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    private void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    // --- the session ---

    /** The logged-in patron's id; it is also the id of the patron paths (patronId, userId). */
    public String getSessionId() {
        return getString("sessionId");
    }

    public void setSessionId(String sessionId) {
        putString("sessionId", sessionId);
    }

    /** The patron of the patron paths: the value stored as the session id. */
    public String getPatronId() {
        return getSessionId();
    }

    /** The logged-in user: the value stored as the session id. */
    public String getUserId() {
        return getSessionId();
    }

    public String getUserName() {
        return getString("userName");
    }

    public void setUserName(String userName) {
        putString("userName", userName);
    }

    public void setLoggedIn(boolean value) {
        putBoolean("loggedIn", value);
        // Only a log in stamps the time; a log out keeps the last one.
        if (value) putLong("lastAccessTime", System.currentTimeMillis());
    }

    public long getLastAccessTime() {
        return getLong("lastAccessTime");
    }

    /** The user's session token, sent with loans and holds. */
    public String getToken() {
        return getString("token");
    }

    public void setToken(String token) {
        putString("token", token);
    }

    public String getCountry() {
        return getString("country");
    }

    public void setCountry(String country) {
        putString("country", country);
    }

    // --- client token (the Authorization header of /opac/api/v2) ---

    public String getAccessToken() {
        return getString("accessToken");
    }

    public void setAccessToken(String accessToken) {
        putString("accessToken", accessToken);
    }

    public long getAccessTokenExpiration() {
        return getLong("accessTokenExpiration");
    }

    public void setAccessTokenExpiration(long expiration) {
        putLong("accessTokenExpiration", expiration);
    }

    /** Basic client credentials of the chosen library: its client id and this installation's secret. */
    public String getAuthorization() {
        // Example: libraryId "lib" and secret "s1" give "Basic " plus the Base64 of "lib:s1".
        String credentials = getLibraryId() + ":" + getSecret();
        // NO_WRAP keeps the header value on one line; the default flags would add a line break.
        return "Basic " + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** A secret made once for this installation and kept on the device. */
    public String getSecret() {
        String secret = getString("secret");
        // Empty means it was never made. The first call makes and stores it, and later calls
        // return the same value until the file is cleared.
        if (secret.isEmpty()) {
            secret = UUID.randomUUID().toString();
            putString("secret", secret);
        }
        return secret;
    }

    // --- the user's OAuth token (OAuth libraries) ---

    public OAuthToken getOAuthToken() {
        return fromJson("oAuthToken", OAuthToken.class);
    }

    /** Stores the token (null removes it); it expires expiresIn seconds from now. */
    public void setOAuthToken(OAuthToken token) {
        if (token == null) {
            // The token and its expiry are removed together, so no expiry outlives its token.
            prefs.edit().remove("oAuthToken").remove("oAuthTokenExpiration").apply();
        } else {
            // Written in one edit. The expiry is in milliseconds: expiresIn 3600 gives now plus
            // 3,600,000.
            prefs.edit().putString("oAuthToken", GSON.toJson(token))
                    .putLong("oAuthTokenExpiration", System.currentTimeMillis() + token.getExpiresIn() * 1000).apply();
        }
    }

    public long getOAuthTokenExpiration() {
        return getLong("oAuthTokenExpiration");
    }

    // --- the API token of the BASE_URL service ---

    public String getApiKey() {
        return getString("apiKey");
    }

    public String getApiToken() {
        return getString("apiToken");
    }

    public void setApiToken(String apiToken) {
        putString("apiToken", apiToken);
    }

    public long getApiTokenExpiration() {
        return getLong("apiTokenExpiration");
    }

    public void setApiTokenExpiration(long expiration) {
        putLong("apiTokenExpiration", expiration);
    }

    public char[] getPassword() {
        // With no stored password this gives an empty array.
        return getString("password").toCharArray();
    }

    // --- the library ---

    /** The chosen library's client id. */
    public String getLibraryId() {
        return getString("libraryId");
    }

    /** The chosen library's server (no trailing slash), else the default one of the resources. */
    public String getBaseUrl() {
        String url = getString("libraryUrl");
        // The default is used only while no library URL is stored.
        if (url.isEmpty()) url = context.getString(R.string.default_library_url);
        // Only one trailing slash is removed: "host/" becomes "host", but "host//" keeps one
        // slash.
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /** The chosen library (an empty one, without SSO, until one is chosen). */
    public ClientLibrary getClientLibrary() {
        ClientLibrary library = fromJson("clientLibrary", ClientLibrary.class);
        // Never null. A blank library with an empty SSO stands for none chosen.
        return library != null ? library : new ClientLibrary("", "", "", "", "", null, "", "", "", new SSO("", ""));
    }

    /** Stores the chosen library; its client id and URL become libraryId and baseUrl. */
    public void setClientLibrary(ClientLibrary library) {
        // One edit, so the library JSON, libraryId and libraryUrl always change together.
        prefs.edit().putString("clientLibrary", GSON.toJson(library))
                .putString("libraryId", library.getClientId())
                .putString("libraryUrl", library.getUrl()).apply();
    }

    /** The chosen library's client id, server and SSO. */
    public AppConfig getAppConfig() {
        // Built on every call from the stored values.
        return new AppConfig(getLibraryId(), getBaseUrl(), getClientLibrary().getSso());
    }

    /** The library's configuration as the server sent it (saveConfig, saveConfiguration and config are one value). */
    public ConfigurationResponse getConfig() {
        return fromJson("configuration", ConfigurationResponse.class);
    }

    public void setConfig(ConfigurationResponse config) {
        // Null removes the key, so getConfig returns null again.
        if (config == null) prefs.edit().remove("configuration").apply();
        else putString("configuration", GSON.toJson(config));
    }

    public void saveConfig(ConfigurationResponse config) {
        setConfig(config);
    }

    public void saveConfiguration(ConfigurationResponse config) {
        setConfig(config);
    }

    public ConfigurationResponse getConfiguration() {
        return getConfig();
    }

    /** The logged-in session: the login stored as JSON under "LoginResponse" while a session id is kept (a log out clears it), or null. */
    public LoginOtk getSession() {
        return getSessionId().isEmpty() ? null : fromJson("LoginResponse", LoginOtk.class);
    }

    private <T> T fromJson(String key, Class<T> type) {
        String json = getString(key);
        // An empty or missing value gives null without a parse.
        return json.isEmpty() ? null : GSON.fromJson(json, type);
    }

    // --- device and app ---

    public String getDeviceId() {
        // Read from the system each time; it is not stored in this file.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** An id made once for this installation. */
    public String getDeviceUuid() {
        String uuid = getString("deviceUuid");
        // Made on the first read. Clearing the file gives a new id.
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            putString("deviceUuid", uuid);
        }
        return uuid;
    }

    public String getAppVersion() {
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName may be null. It then gives an empty string, as a missing package does.
            return version != null ? version : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // --- settings ---

    public String getLanguage() {
        return getString("language");
    }

    public void setLanguage(String language) {
        putString("language", language);
    }

    public void setLocale(String locale) {
        putString("locale", locale);
    }

    public boolean isFirstLaunch() {
        // True until setFirstUse stores otherwise.
        return getBoolean("firstUse", true);
    }

    public void setFirstUse(boolean value) {
        putBoolean("firstUse", value);
    }

    public boolean isOffline() {
        return getBoolean("offline", false);
    }

    public void setOffline(boolean value) {
        putBoolean("offline", value);
    }

    public boolean isPinEnabled() {
        return getBoolean("pinEnabled", false);
    }

    public void setNotificationsEnabled(boolean value) {
        putBoolean("notificationsEnabled", value);
    }

    public void setSyncEnabled(boolean value) {
        putBoolean("syncEnabled", value);
    }

    public void setDarkMode(boolean value) {
        putBoolean("darkMode", value);
    }

    public void setPosition(int position) {
        putInt("position", position);
    }

    public boolean getFlag(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public boolean isSyncEnabled() {
        return getBoolean("syncEnabled", false);
    }

    /** The logged-in patron as the server sent it, or null. */
    public PatronResponse getPatron() {
        return fromJson("patron", PatronResponse.class);
    }

    public void setPatron(PatronResponse patron) {
        // Gson writes a null patron as the text "null", which getPatron reads back as null.
        putString("patron", GSON.toJson(patron));
    }

    /** Stores the patron already in its JSON form (PatronMappers.toJson). */
    public void setPatron(String json) {
        // The JSON is not checked here; getPatron parses it when read.
        putString("patron", json);
    }
}
