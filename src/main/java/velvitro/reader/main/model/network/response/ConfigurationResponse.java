package velvitro.reader.main.model.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The app configuration of the legacy screens: login phrases per library, the intro page and the
 * user interests form.
 */
public class ConfigurationResponse {
    private List<ConfigSection> sections;
    private AppIntroPageConf appIntroPageConf;
    private ConfigUserInterests userInterests;
    private boolean userInterestsEnabled;
    /** Whether book links use the /info/ page of the library site. */
    private boolean infoUrls;
    private boolean featureA, featureC, featureS, featureT, featureW, featureY;
    /** Whether the library offers the support chat (Zendesk). */
    private boolean showZendesk;
    /** The gamification switches (the server's gmfConfig). */
    @SerializedName("gmfConfig")
    private GamificationSettings gamificationSettings;
    /** Named values by section, such as ranking/scoreLabel. */
    private Map<String, Map<String, String>> settings;

    public List<ConfigSection> getSections() {
        return sections;
    }

    public AppIntroPageConf getAppIntroPageConf() {
        return appIntroPageConf;
    }

    public void setAppIntroPageConf(AppIntroPageConf appIntroPageConf) {
        this.appIntroPageConf = appIntroPageConf;
    }

    public ConfigUserInterests getUserInterests() {
        return userInterests;
    }

    public boolean isUserInterestsEnabled() {
        return userInterestsEnabled;
    }

    public boolean usesInfoUrls() {
        return infoUrls;
    }

    public boolean isFeatureA() { return featureA; }

    public boolean isFeatureC() { return featureC; }

    public boolean isFeatureS() { return featureS; }

    public boolean isFeatureT() { return featureT; }

    public boolean isFeatureW() { return featureW; }

    public boolean isFeatureY() { return featureY; }

    public boolean isChatEnabled() { return showZendesk; }

    public GamificationSettings getGamificationSettings() {
        return gamificationSettings == null ? new GamificationSettings() : gamificationSettings;
    }

    /** The value of key in section, or "" when either is missing. */
    public String getSettingValue(String section, String key) {
        Map<String, String> values = settings == null ? null : settings.get(section);
        String value = values == null ? null : values.get(key);
        return value == null ? "" : value;
    }

    /** Which gamification parts the library shows: the ranking and the score. */
    public static class GamificationSettings {
        @SerializedName("showRanking")
        private boolean rankingEnabled;
        @SerializedName("showPoints")
        private boolean scoreEnabled;

        public boolean isRankingEnabled() { return rankingEnabled; }

        public boolean isScoreEnabled() { return scoreEnabled; }
    }

    /**
     * The login phrases shown for one library.
     */
    public static class ConfigSection {
        private String libraryId;
        private List<String> phrases;

        public String getLibraryId() {
            return libraryId;
        }

        public List<String> getPhrases() {
            return phrases;
        }
    }

    /**
     * The intro page: shown once when enabled, on every start when alwaysShown, and again when it
     * changes.
     */
    public static class AppIntroPageConf {
        private int id;
        private String header;
        private String description;
        private String imageUrl;
        private boolean enabled;
        private boolean alwaysShown;

        public boolean isEnabled() {
            return enabled;
        }

        public boolean isAlwaysShown() {
            return alwaysShown;
        }

        /**
         * The same page: same id and same texts and image.
         */
        public boolean isSameAs(AppIntroPageConf other) {
            return other != null && id == other.id && Objects.equals(header, other.header)
                    && Objects.equals(description, other.description) && Objects.equals(imageUrl, other.imageUrl);
        }
    }

    /**
     * The user interests form, kept as the server sent it.
     */
    public static class ConfigUserInterests {
        private int id;
        private String name;
        private boolean active;
        private List<String> interests;

        public List<String> getInterests() {
            return interests;
        }
    }
}
