package velvitro.reader.utils.settings;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

import velvitro.reader.base.view.App;

/**
 * Per-installation values the app needs: the key of the encrypted preferences, the seed mixed into
 * login hashes and the support chat account. No value is written in the code: each is made at
 * random the first time it is asked for and kept on the device from then on.
 */
public final class SettingsStore {

    private static final String FILE = "settings_store";
    private static SettingsStore instance;

    private final SharedPreferences prefs;
    private final SecureRandom random = new SecureRandom();

    private SettingsStore(Context context) {
        this.prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static synchronized SettingsStore getInstance() {
        if (instance == null) {
            instance = new SettingsStore(App.getAppContext());
        }
        return instance;
    }

    public char[] getPreferencesKey() {
        return value("preferences_key");
    }

    public char[] getInstallationSeed() {
        return value("installation_seed");
    }

    public char[] getZendeskAccount() {
        return value("zendesk_account");
    }

    /**
     * Synchronized so two first calls cannot create and store two different values for one name.
     */
    private synchronized char[] value(String name) {
        String stored = prefs.getString(name, null);
        if (stored == null) {
            // 16 random bytes become 32 lower-case hex characters.
            byte[] bytes = new byte[16];
            random.nextBytes(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                // High nibble then low nibble per byte, e.g. 0x3a gives "3a".
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            stored = hex.toString();
            // commit() writes synchronously, so the value is stored before it is returned and is
            // never generated again.
            prefs.edit().putString(name, stored).commit();
        }
        // Each call returns a new array.
        return stored.toCharArray();
    }
}
