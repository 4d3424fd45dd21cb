/*
 * Keeps settings, session values and cached server responses in a lazily built singleton backed by
 * an encrypted SecurePreferences store. Simple values go through small put and get helpers.
 * putObject turns objects into JSON with Gson, and typed getters read them back, falling back
 * first to a legacy scan of every stored value and then to an empty or default object. The Safe
 * getters turn a ClassCastException into the default and rewrite the key. URLs, library ids and
 * feature flags are worked out on each call from the stored ClientLibrary and
 * ConfigurationResponse.
 */
package velvitro.reader.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import com.securepreferences.SecurePreferences;

import app.databinding.download.model.DownloadType;
import app.databinding.library.books.sort.ReadStatus;

import es.velvitro.librarium.R;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import velvitro.reader.base.view.App;
import velvitro.reader.catalogue.model.network.response.CatalogItem;
import velvitro.reader.logIn.model.models.ClientLibrary;
import velvitro.reader.logIn.model.models.OAuthToken;
import velvitro.reader.logIn.model.network.responses.LoginResponse;
import velvitro.reader.main.model.network.response.ConfigurationResponse;
import velvitro.reader.main.model.network.response.FooterResponse;
import velvitro.reader.main.model.network.response.ParamsResponse;
import velvitro.reader.picture.model.network.response.PatronsResponse;
import velvitro.reader.picture.model.network.response.PatronsTutor;
import velvitro.reader.search.model.network.response.SearchFilter;
import velvitro.reader.utils.settings.SettingsStore;
import velvitro.reader.utils.tracking.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide store for settings, session data and cached server responses. Most values go
 * through the store object. The plain SharedPreferences file is read only by clearAll.
 */
public class PreferencesManager {

    /**
     * Used as a complete key for the activation password; nothing is appended to it.
     */
    private static String activateUserPasswordPrefix = "ActivateUserPassword_";
    /**
     * Likewise a complete key, holding the vendor name.
     */
    private static String vendorNamePrefix = "VendorNameActivatedUser_" ;
    private static String libraryUrlKey = "PreferenceLibraryUrl";
    private static String libraryIdKey = "LibraryId";
    private static String partnerLibraryIdKey = "PartnerLibraryId";
    private static String profileUrlKey = "Profile_url";
    private static String firebaseAppTokenKey = "FirebaseAppToken";
    /**
     * Built on the first getInstance call and kept for the process; clearAll does not reset it.
     */
    private static PreferencesManager instance;
    private Context context;
    private SharedPreferences preferences;
    /**
     * Encrypted with SettingsStore's preferences key as its password.
     */
    private SecurePreferences store;
    /**
     * Keys of the older two-part token format that getRefreshToken falls back to.
     */
    private static String oauthTokenKey = "OAUTHToken";
    private static String oauthAccessTokenKey = "OAUTHAccessToken";

    private PreferencesManager(Context context) {
        this.context = context;
        // This plain file and the store below are opened under the same name, built from the
        // package name.
        this.preferences = this.context.getSharedPreferences("com.adobe.reader.preferences_" + this.context.getPackageName(), Context.MODE_PRIVATE);
        this.store = new SecurePreferences(this.context.getApplicationContext(), String.valueOf(SettingsStore.getInstance().getPreferencesKey()), "com.adobe.reader.preferences_" + this.context.getApplicationContext().getPackageName());
        // Written each time an instance is built, so after clearAll it only comes back when a new
        // instance is made.
        this.putString("PrefsVersion", "1.0");
    }

    private void putObject(String key, Object value) {
        // Gson writes a null value as the text null. getString keeps that text because it is not
        // empty, and fromJson of it gives null again.
        this.putString(key, new Gson().toJson(value));
    }

    /**
     * Returns the default when there is no store. If reading as a long throws ClassCastException,
     * the key is overwritten with the default so later reads succeed.
     */
    private long getLongSafe(String key, long defaultValue) {
        try {
            return this.store != null ? this.store.getLong(key, defaultValue) : defaultValue;
        } catch (ClassCastException e) {
            putLong(key, defaultValue);
            return defaultValue;
        }
    }

    private void putBoolean(String key, boolean value) {
        SecurePreferences.Editor editor = this.store.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    private void putInt(String key, int value) {
        SecurePreferences.Editor editor = this.store.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    private void savePendingResources(Set<String> set) {
        SecurePreferences.Editor editor = this.store.edit();
        editor.putStringSet("reader_pending_rquest_resources", set);
        editor.apply();
    }

    private void putLong(String key, long value) {
        SecurePreferences.Editor edit = this.store.edit();
        edit.putLong(key, value);
        edit.apply();
    }

    private String getString(String key, String defaultValue) {
        // Null and empty both become defaultValue, so a value stored as empty reads back as the
        // default. For example, an empty library id read through getString with the resource
        // default returns the resource value.
        String s = this.store.getString(key, defaultValue);
        return s != null && !s.isEmpty() ? s : defaultValue;
    }

    /**
     * Same recovery rule as getLongSafe, for booleans.
     */
    private boolean getBooleanSafe(String key, boolean defaultValue) {
        try {
            return this.store != null ? this.store.getBoolean(key, defaultValue) : defaultValue;
        } catch (ClassCastException e) {
            putBoolean(key, defaultValue);
            return defaultValue;
        }
    }

    private void saveRefreshTokenExpiry(long date) {
        // The date is epoch milliseconds, or -1 when setRefreshToken got a null token.
        AppLogger.logRefreshTokenExpiry(date);
        putLong("refresh_token_expired_date", date);
    }

    /**
     * Same recovery rule as getLongSafe, for ints.
     */
    private int getIntSafe(String key, int defaultValue) {
        try {
            return this.store != null ? this.store.getInt(key, defaultValue) : defaultValue;
        } catch (ClassCastException e) {
            putInt(key, defaultValue);
            return defaultValue;
        }
    }

    private void putString(String key, String value) {
        SecurePreferences.Editor editor = this.store.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static PreferencesManager getInstance() {
        // Lazily built from App.getContext() on the first call; later calls return the same
        // object.
        if (null == instance)
            instance = new PreferencesManager(App.getContext());
        return instance;
    }

    // Legacy lookup: scans all stored values for JSON that matches the given class
    @Deprecated
    private Object findStoredObject(Class<?> clazz) {
        // First looks under the class's fully qualified name used as a key.
        String serializedObject = getString(clazz.getName(),"");
        if(!serializedObject.isEmpty()) return new Gson().fromJson(serializedObject, clazz);

        try {
            // Then tries the stored values one by one and returns the first that parses as a JSON
            // object and that ColorUtils.matchesClass accepts. Text holding a JSON array throws
            // JSONException and is skipped, so array classes can only be found under the
            // class-name key.
            for (String value : store.getAll().values()) {
                if (value != null) {
                    try {
                        if (ColorUtils.matchesClass(new JSONObject(value), clazz))
                            return new Gson().fromJson(value, clazz);
                    } catch (JSONException jsonException) {
                        // not a JSON value, skip it
                    }
                }
            }
        }catch(OutOfMemoryError e){
            // give up the scan
        }
        // Also reached when the scan runs out of memory, which abandons it.
        return null;
    }

    public String getCarnetLogo() {
        // getClientLibrary can give null when the stored JSON is the text null, and this check
        // covers that case.
        return (getClientLibrary() == null) ? "" : getClientLibrary().logo_carnet;
    }

    public void setActivateUserPassword(String str) {
        this.putString(activateUserPasswordPrefix, str);
    }

    public void setActivationId(String str) { putString("rs_velvitro_activation_id", str); }

    public void setPatronsResponse(PatronsResponse response) {
        this.putObject("PatronsResponse", response);
    }

    public String getSessionId() {
        return this.getString("sessionId", "");
    }

    public void setBookClubToken(String token) {
        putString("rs_book_club_token", token);
    }

    public void setPatronsResponseTutors(List<PatronsTutor> list) {
        this.putObject("PatronsResponseTutors", list);
    }

    public String getUserId() {
        return this.getString("userId", "");
    }

    public void setRefreshToken(OAuthToken token) {
        // The old token is read and logged before the new one is written over it, so this order
        // decides what the log shows.
        if (token != null && !token.isEmpty())
            AppLogger.logToken(token);
        AppLogger.logStoredToken(getRefreshToken());
        AppLogger.logTokenEvent(token, "storeRefreshToken");
        this.putObject("RefreshToken", token);
        // Expiry is the current epoch milliseconds plus getExpiresIn() times 1000; for example
        // 3600 stores now + 3,600,000. A null token stores -1, and the text null under
        // RefreshToken.
        saveRefreshTokenExpiry(token == null ? -1L : token.getExpiresIn() * 1000L + System.currentTimeMillis());
    }

    public String getUserName() {
        return getString("userName", "");
    }

    public void setCookieExpiredDate(long date) {
        putLong("cookie_expired_date", date);
    }

    public void setSearchFilterResponse(List<SearchFilter> list) {
        this.putObject("SearchFilterResponse", list);
    }

    /**
     * Reads from the store, where the setters write them. The order is vendor name, activation
     * password, then library id, which defaults to the resource value.
     */
    public String[] getLibraryCredentials() {
        String[] credentials = new String[3];
        SharedPreferences sharedPreferences = this.store;
        credentials[0] = sharedPreferences.getString(vendorNamePrefix, "");
        credentials[1] = sharedPreferences.getString(activateUserPasswordPrefix,"");
        // Read straight from the store rather than through getString, so a stored empty value is
        // returned as is and only a missing key gets the resource default.
        credentials[2] = sharedPreferences.getString(libraryIdKey, context.getString(R.string.libraryId));
        return credentials;
    }

    public void setFindawayApiKey(String apiKey) {
        this.putString("FindawayApiKey", apiKey);
    }

    public void setConfigUserInterests(ConfigurationResponse.ConfigUserInterests configUserInterests) { putObject("ConfigurationResponse.UserInterests", configUserInterests); }

    public String getPartnerLibraryId() {
        return this.getString(partnerLibraryIdKey, "");
    }

    public void setFindawaySessionCookie(String id, String cookie) {
        // One cookie per id; for example id 7 uses the key FindawaySessionCookie_7.
        putString("FindawaySessionCookie_" + id, cookie);
    }

    /** The day ("yyyy/MM/dd") of the last in-app update check; empty before the first. */
    public String getLastUpdateDate() { return getString("last_update_date", ""); }

    public void setLastUpdateDate(String date) { putString("last_update_date", date); }

    public String getPendingDeeplinking() { return getString("pending_deeplinking", ""); }

    public void setFirebaseAppToken(String token) {
        putString(firebaseAppTokenKey, token);
    }

    public String getPendingNavigationResource() { return getString("rs_velvitro_pending_navigation_resource",""); }

    public Set<String> getPendingResources() {
        // A missing key gives a new empty set.
        return this.store.getStringSet("reader_pending_rquest_resources", new HashSet<>());
    }

    public void setUserInterests(boolean flag) { putBoolean("rs_velvitro_user_interests", flag); }

    public boolean isSettingPending() { return getBooleanSafe("setting_pending", false); }

    public void setUserLoggedOnWeb(boolean flag) { putBoolean("rs_velvitro_user_is_logged_on_web", flag); }

    /**
     * Shares its key with isAutoAcceptHoldsByDefault. The two differ only when nothing is stored:
     * false here and true there.
     */
    public boolean isAutoAcceptHolds() {
        return store.getBoolean("settings_auto_accept_holds",false);
    }

    public void setAppServiceToken(String token) { putString("rs_app_service_token", token); }

    public String getPendingLanguage() { return getString("pending_settings_lenguage", ""); }

    public void setOtkToken(String otkToken) {
        ClientLibrary mainLibrary = this.getClientLibrary();
        // The key is scoped to the current client library id. clientId 42 gives rs_otk_token_42,
        // so switching library reads a different token, and with no library the key ends in an
        // underscore.
        putString("rs_otk_token" + "_" + (mainLibrary==null?"":mainLibrary.clientId), otkToken);
    }

    public boolean isPendingShowRecommendations() { return store.getBoolean("pending_Settigns_show_recommendations",false); }

    public void setOtkTokenExpiredDate(long date) { putLong("rs_otk_token_expired_date", date); }

    public boolean isFilterAnnotations() { return getBooleanSafe("reader_preferences_filter_annotations", true); }

    /**
     * Every occurrence of va is replaced, so va is stored as es.
     */
    public void setLanguageCode(String code) { putString("settings_language_code", code.replace("va","es")); }

    public boolean isFilterBookmark() { return getBooleanSafe("reader_preferences_filter_bookmark", true); }

    public void setLastLogin(long date) { this.putLong("lastLogin", date); }

    public String getProfile() { return getString("profile", ""); }

    /**
     * Copies the user id as it is at call time, so it must run before that id is changed or
     * cleared.
     */
    public void saveLastUserId() { putString("rs_velvitro_last_user_id", getUserId()); }

    public String getProfileUser() {
        return getString("rs_velvitro_profile_user", "");
    }

    public void setLastRefreshCatalogue(long date) {
        putLong("last_refresh_catalogue", date);
    }

    /**
     * Same key as isAutoAcceptHolds, but an unset value reads as true.
     */
    public boolean isAutoAcceptHoldsByDefault() {
        return store.getBoolean("settings_auto_accept_holds", true);
    }

    public void setRunningStatusSortPreference(int pos) {
        putInt("RunningStatusLibraryBooksSortPreference", pos);
    }

    public boolean isDownloadOnlyWifi() { return getBooleanSafe("settings_download_enable_only_wifi", true); }

    public int getDownloadLimitSize() { return getIntSafe("settings_download_limit_size", 0); }

    public void setGuestLogin(boolean flag) { putBoolean("login_guest", flag); }

    public int getDownloadType() {
        // The default uses the resource integer as an index into DownloadType.values() and takes
        // that constant's getValue(); for example resource 0 gives the first constant's value. The
        // index must lie within the enum.
        return getIntSafe("settings_download_type", DownloadType.values()[context.getResources().getInteger(R.integer.default_download_type)].getValue());
    }

    public boolean isSettingsMode() {
        return getBooleanSafe("settings_mode", false);
    }

    public void markReaderSettingMigrated() {
        putBoolean("migration_reader_setting", true);
    }

    public boolean isScreenPowerOn() { return store.getBoolean("settings_screen_power_on", true); }

    public void setSessionId(String sessionId) {
        this.putString("sessionId", sessionId);
    }

    public boolean isConfigFeatureY() { return getConfiguration().isFeatureY(); }

    public void setUserId(String userId) {
        this.putString("userId", userId);
    }

    public boolean shouldShowTerms() {
        // True only when the teaser URL resource is empty and the terms flag has not been set to
        // false; the flag defaults to true.
        return App.getStringResource(R.string.teaserURL).isEmpty() && getBooleanSafe("rs_key_login_view_show_terms_and_conditions",true);
    }

    public void setUserName(String userName) {
        this.putString("userName", userName);
    }

    public void clearAll() {
        // Empties both files, including session, tokens and cached responses. The singleton stays,
        // so the constructor does not write PrefsVersion again.
        this.preferences.edit().clear().apply();
        SecurePreferences.Editor editor = this.store.edit();
        editor.clear();
        editor.apply();
    }

    public boolean isConfigFeatureW() { return getConfiguration() != null && getConfiguration().isFeatureW(); }

    public void setPartnerLibraryId(String partnerLibraryId) {
        this.putString(PreferencesManager.partnerLibraryIdKey, partnerLibraryId);
    }

    public void disableRecommendedTutorial() { putBoolean("recommended_view_tutorial_visible", false); }

    public boolean isConfigFeatureA() { return getConfiguration() != null && getConfiguration().isFeatureA(); }

    public void setPendingDeeplinking(String deeplink) { putString("pending_deeplinking", deeplink); }

    public void disableMsgFilter() { putBoolean("show_msg_filter", false); }

    public boolean isConfigFeatureC() { return getConfiguration() != null && getConfiguration().isFeatureC(); }

    public void setPendingLanguage(String lang) { putString("pending_settings_lenguage", lang); }

    public String getActivateUserPassword() {
        return getString(activateUserPasswordPrefix, "");
    }

    public void setPendingNavigationResource(String resource) { putString("rs_velvitro_pending_navigation_resource", resource); }

    public String getActivationId() {
        return getString("rs_velvitro_activation_id", "");
    }

    /**
     * Returns empty whenever there is no client library, even if a profile URL is stored.
     */
    public String getProfileUrl() { return (getClientLibrary() != null) ? getString(profileUrlKey,"") : "";}

    public void addPendingResource(String resource) {
        // Reads the whole set, adds the entry and writes the set back; an entry that is already
        // present leaves the set as it was.
        Set<String> pendingResources = this.getPendingResources();
        pendingResources.add(resource);
        this.savePendingResources(pendingResources);
    }

    public ParamsResponse getParamsResponse() {
        String serializedParams = this.getString("ParamsResponse","");
        // Any stored text containing null, including the text null written for a null response,
        // skips Gson and goes to the legacy lookup. When nothing is found, a new ParamsResponse is
        // returned.
        if (!serializedParams.isEmpty() && !serializedParams.contains("null"))
            return new Gson().fromJson(serializedParams, ParamsResponse.class);

        Object restoredFromDisk = findStoredObject(ParamsResponse.class);
        return (restoredFromDisk==null)?new ParamsResponse():((ParamsResponse)restoredFromDisk);
    }

    public String getVendorName() {
        return getString(vendorNamePrefix, "");
    }

    public void setSettingPending(boolean pending) { putBoolean("setting_pending", pending); }

    public String getBookClubToken() {
        return getString("rs_book_club_token", "");
    }

    public boolean isLoggedIn() {
        // Both a user id and an activation password must be present; an empty value in either
        // makes this false.
        return !this.getUserId().isEmpty() && !this.getActivateUserPassword().isEmpty();
    }

    public void setAutoAcceptHolds(boolean flag) { putBoolean("settings_auto_accept_holds", flag); }

    public boolean isFirstTime() { return getBooleanSafe("firsttime", true); }

    public void setPendingShowRecommendations(boolean flag) {
        putBoolean("pending_Settigns_show_recommendations", flag);
    }

    public String buildBookUrl(String title, String id) {
        // With info URLs the result is the library URL, /info/, the title slug, a dash and the id,
        // so id 123 ends in -123. Otherwise it is the library URL followed by /opac?id=123.
        if (getConfiguration().usesInfoUrls()) {
            String slug = ColorUtils.toSlug(title).concat("-" + id);
            return getLibraryUrl() + "/info/" + slug;
        } else {
            return String.format(getLibraryUrl() + "/opac?id=%s", id);
        }
    }

    public boolean hasUserInterests() { return getBooleanSafe("rs_velvitro_user_interests", false); }

    public void setProfileUserPending(Boolean pending) { putBoolean("rs_velvitro_profile_user_is_pending", pending); }

    public String buildOpacUrl() {
        // For language es this gives the library URL followed by /opac/?locale=es&client=app#1.
        return String.format(getLibraryUrl() + "/opac/?locale=%s&client=app#1", getLanguageCode());
    }

    public boolean isLoginGuest() { return getBooleanSafe("login_guest", false); }

    public void setProfile(String profile) {
        this.putString("profile", profile);
    }

    public ClientLibrary getClientLibrary() {
        // Three tiers: the JSON saved by setClientLibrary, then the legacy scan, then a library
        // built from the stored or resource url and id. The built one is not saved.
        String serializedLibrary = getString("ClientLibrary","");

        if (!serializedLibrary.isEmpty())
            return new Gson().fromJson(serializedLibrary, ClientLibrary.class);

        Object restoredFromDisk = findStoredObject(ClientLibrary.class);
        if(restoredFromDisk!=null)
            return (ClientLibrary) restoredFromDisk;

        ClientLibrary clientLibrary = new ClientLibrary();
        clientLibrary.url = getString(libraryUrlKey,context.getString(R.string.libraryUrl));
        clientLibrary.clientId = getString(libraryIdKey,this.context.getString(R.string.libraryId));
        clientLibrary.appsId = new String[] {"EXTREMADURA"};

        return clientLibrary;
    }

    public boolean isReaderSettingMigrated() {
        return getBooleanSafe("migration_reader_setting", false);
    }

    public void setProfileUser(String profileUser) {
        putString("rs_velvitro_profile_user", profileUser);
    }

    public ConfigurationResponse getConfiguration() {
        String serializedString = getString("ConfigurationResponse","");

        // Same order as the other response getters: JSON, then the legacy scan, then an empty
        // object. The text null makes Gson return null here, which is why callers check for null.
        if (!serializedString.isEmpty())
            return new Gson().fromJson(serializedString, ConfigurationResponse.class);
        else {
            Object restoredFromDisk = findStoredObject(ConfigurationResponse.class);
            return (restoredFromDisk==null)?new ConfigurationResponse():((ConfigurationResponse)restoredFromDisk);
        }
    }

    public boolean shouldShowIntroPage() {
        // False when there is no configuration or intro config, or when App already records the
        // page as shown in this run.
        if (getConfiguration() == null || getConfiguration().getAppIntroPageConf() == null || App.isIntroPageShown()) {
            return false;
        } else if (getConfiguration().getAppIntroPageConf().isAlwaysShown() || (getAppIntroPageConf() != null && !getAppIntroPageConf().isSameAs(getConfiguration().getAppIntroPageConf()))) {
            // Reached when the server asks to always show the page, or when a saved intro config
            // exists and differs from the server's; both cases mark the page as shown.
            App.setIntroPageShown(true);
            return true;
        }
        // Otherwise the page is shown only when nothing is saved yet and the server config is
        // enabled. This path does not mark the page as shown.
        return getAppIntroPageConf() == null && getConfiguration().getAppIntroPageConf().isEnabled();
    }

    public String getFindawaySessionCookie(String id) {
        return getString("FindawaySessionCookie_" + id, "");
    }

    public boolean isProfileUserPending() {
        return getBooleanSafe("rs_velvitro_profile_user_is_pending", false);
    }

    /**
     * Writes the same key as setAutoAcceptHolds.
     */
    public void setAutoAcceptHoldsEnabled(boolean enabled) { putBoolean("settings_auto_accept_holds", enabled); }

    public String getFirebaseToken() {
        String firebaseToken = getString(firebaseAppTokenKey, "");

        // A token fetched from FirebaseInstanceId is returned but not stored, so it is fetched
        // again on each call while the stored value stays empty.
        if (firebaseToken.isEmpty() && FirebaseInstanceId.getInstance().getToken() != null) {
            firebaseToken = FirebaseInstanceId.getInstance().getToken();
        }
        return firebaseToken;
    }

    public boolean isRecommendedTutorialVisible() { return getBooleanSafe("recommended_view_tutorial_visible", true); }

    public void setShowTermsAndConditions(boolean show) {
        putBoolean("rs_key_login_view_show_terms_and_conditions", show);
    }

    public boolean isConfigFeatureS() { return getConfiguration() != null && getConfiguration().isFeatureS(); }

    public String getOtkToken() {
        ClientLibrary mainLibrary = this.getClientLibrary();
        return getString("rs_otk_token" + "_" + (mainLibrary==null?"":mainLibrary.clientId),"");
    }

    public boolean isShowMsgFilter() { return getBooleanSafe("show_msg_filter", true); }

    public void setProfileUrl(String url) {
        putString(profileUrlKey, url);
    }

    public long getOtkTokenExpiredDate() {
        return getLongSafe("rs_otk_token_expired_date", 0);
    }

    public void markFirstTimeDone() { putBoolean("firsttime", false); }

    public void setVendorName(String vendorName) {
        this.putString(vendorNamePrefix, vendorName) ;
    }

    public String getLibraryUrl() {
        return (getClientLibrary() == null) ? getString(libraryUrlKey, context.getString(R.string.libraryUrl)) : getClientLibrary().url;
    }

    public CatalogItem[] getCatalogResponse() {
        String serializedCatalog = getString("CatalogResponse","");

        if (!serializedCatalog.isEmpty())
            return new Gson().fromJson(serializedCatalog, CatalogItem[].class);
        else {
            Object restoredFromDisk = findStoredObject(CatalogItem[].class);
            return (restoredFromDisk ==null)?new CatalogItem[0]:((CatalogItem[])restoredFromDisk);
        }
    }

    /**
     * The fallback is the languageDefault resource; when that resource equals default, the device
     * language is used instead, such as en for an English locale.
     */
    public String getLanguageCode() { return getString("settings_language_code", context.getString(R.string.languageDefault).equals("default") ? Locale.getDefault().getLanguage() : context.getString(R.string.languageDefault)); }

    public ClientLibrary[] getClientLibraryList() {
        String serializedClientLibrary = getString("ClientLibraryList","");

        // No legacy lookup here; an unset list gives an empty array.
        if (!serializedClientLibrary.isEmpty()) {
            return new Gson().fromJson(serializedClientLibrary, ClientLibrary[].class);
        }

        return new ClientLibrary[0];
    }

    public boolean isConfigFeatureT() { return getConfiguration() != null && getConfiguration().isFeatureT(); }

    public String getLastUserId() { return getString("rs_velvitro_last_user_id", ""); }

    public FooterResponse getFooterResponse() {
        String serializedFooter = getString("FooterResponse","");

        if (!serializedFooter.isEmpty())
            return new Gson().fromJson(serializedFooter, FooterResponse.class);
        else {
            Object restoredFromDisk = findStoredObject(FooterResponse.class);
            return (restoredFromDisk==null)?new FooterResponse():((FooterResponse)restoredFromDisk);
        }
    }

    public boolean hasAvailableUserInterests() {
        return (getConfiguration().getUserInterests() == null || getConfiguration().getUserInterests().getInterests() == null) ?
                false : (!getConfiguration().getUserInterests().getInterests().isEmpty() && getConfiguration().isUserInterestsEnabled() && !hasUserInterests());
    }

    public long getLastRefreshCatalogue() {
        // The default is the current time, so an unset value reads as a refresh that just
        // happened.
        return getLongSafe("last_refresh_catalogue", System.currentTimeMillis());
    }

    public ConfigurationResponse.AppIntroPageConf getAppIntroPageConf() {
        String serializedString = getString("ConfigurationResponse.AppIntroPageConf","");

        if (!serializedString.isEmpty())
            return new Gson().fromJson(serializedString, ConfigurationResponse.AppIntroPageConf.class);
        else {
            Object restoredFromDisk = findStoredObject(ConfigurationResponse.AppIntroPageConf.class);
            return (restoredFromDisk==null)?null:((ConfigurationResponse.AppIntroPageConf)restoredFromDisk);
        }
    }

    public void setParamsResponse(ParamsResponse paramsResponse) {
        this.putObject("ParamsResponse", paramsResponse);
    }

    public String getFavicon() { return (getClientLibrary() == null) ? "" : getClientLibrary().favicon; }

    public void setCatalogResponse(List<CatalogItem> catalogItems) {
        putObject("CatalogResponse", catalogItems);
    }

    public String getLibraryId() {
        // For this package the resource id is returned and the stored library is ignored.
        if (App.getContext().getPackageName().equals("es.velvitro.ceibal")) {
            return context.getString(R.string.libraryId);
        }
        return (getClientLibrary() == null) ? getString(libraryIdKey,context.getString(R.string.libraryId)) : getClientLibrary().clientId;
    }

    public PatronsResponse getPatronsResponse() {
        String serializedData = getString("PatronsResponse","");

        if (!serializedData.isEmpty())
            return new Gson().fromJson(serializedData, PatronsResponse.class);
        else {
            Object restoredFromDisk = findStoredObject(PatronsResponse.class);
            return (restoredFromDisk==null)?new PatronsResponse():((PatronsResponse)restoredFromDisk);
        }
    }

    public void setClientLibrary(ClientLibrary library) {
        this.putObject("ClientLibrary", library);
    }

    public String getLibraryName() {
        return (getClientLibrary() == null) ? "" : getClientLibrary().name;
    }

    public PatronsTutor[] getPatronsResponseTutors() {
        String serializedData = this.getString("PatronsResponseTutors","");

        if (!serializedData.isEmpty())
            return new Gson().fromJson(serializedData, PatronsTutor[].class);
        else {
            Object restoredFromDisk = this.findStoredObject(PatronsTutor[].class);
            return (restoredFromDisk==null)?new PatronsTutor[0]:((PatronsTutor[])restoredFromDisk);
        }
    }

    public void setConfiguration(ConfigurationResponse response) {
        this.putObject("ConfigurationResponse", response);
    }

    public int getRunningStatusSortPreference() {
        // The default is the value of ReadStatus.SP_READ, used when nothing is stored or the
        // stored type is wrong.
        return getIntSafe("RunningStatusLibraryBooksSortPreference", ReadStatus.SP_READ.getValue());
    }

    public OAuthToken getRefreshToken() {
        OAuthToken token = null;

        String serializedToken = this.getString("RefreshToken","");

        if (!serializedToken.isEmpty()) token = (OAuthToken) new Gson().fromJson(serializedToken, OAuthToken.class);

        if(token==null)
            token = (OAuthToken) findStoredObject(OAuthToken.class);

        // A token with a negative getExpiresIn() is treated like a missing one and rebuilt from
        // the older two-key format.
        if(token==null || token.getExpiresIn()<0) {
            String oldRefreshToken = getString(oauthAccessTokenKey, "");
            String oldTokenToken = getString(oauthTokenKey, "");

            // Both old keys must be non-empty: the access token key fills setAccessToken and the
            // token key fills setToken. Otherwise null is returned, even if a token with negative
            // expiry was found.
            if(!oldRefreshToken.isEmpty() && !oldTokenToken.isEmpty()) {
                token = new OAuthToken() ;
                token.setAccessToken(oldRefreshToken);
                token.setToken(oldTokenToken);
            }else{
                return null;
            }
        }
        return token;
    }

    public void setFooterResponse(FooterResponse footerResponse) { this.putObject("FooterResponse", footerResponse); }

    public LoginResponse getLoginResponse() {
        String serializedString = this.getString("LoginResponse","");

        // No legacy lookup here; returns null when nothing is stored.
        if (!serializedString.isEmpty())
            return new Gson().fromJson(serializedString, LoginResponse.class);
        else
            return null;
    }

    public SearchFilter[] getSearchFilterResponse() {
        String serializedString = this.getString("SearchFilterResponse","");

        if (!serializedString.isEmpty())
            return new Gson().fromJson(serializedString, SearchFilter[].class);
        else {
            Object restoredFromDisk = findStoredObject(SearchFilter[].class);
            return (restoredFromDisk==null)?new SearchFilter[0]:(SearchFilter[])restoredFromDisk;
        }
    }

    public void setAppIntroPageConf(ConfigurationResponse.AppIntroPageConf appIntroPageConf) { this.putObject("ConfigurationResponse.AppIntroPageConf", appIntroPageConf); }

    public void setLoginResponse(LoginResponse response) { this.putObject("LoginResponse", response); }

    /** The user and password of the last log in, for the next automatic one. */
    public void setCredentials(String userCode, String password) {
        putString("rs_velvitro_user_code", userCode);
        putString("rs_velvitro_password", password);
    }

    public String getUserCode() { return getString("rs_velvitro_user_code", ""); }

    public String getPassword() { return getString("rs_velvitro_password", ""); }

    /** User and password, in that order. */
    public String[] getCredentials() { return new String[]{getUserCode(), getPassword()}; }

    public void setAutoLoginEnabled(boolean flag) { putBoolean("rs_velvitro_auto_login", flag); }

    public String getExternalLoginUrl() { return getString("rs_velvitro_external_login_url", ""); }

    public void setExternalLoginUrl(String url) { putString("rs_velvitro_external_login_url", url); }

    public String getDeviceUuid() { return getString("rs_velvitro_device_uuid", ""); }

    public void setDeviceUuid(String uuid) { putString("rs_velvitro_device_uuid", uuid); }
}
