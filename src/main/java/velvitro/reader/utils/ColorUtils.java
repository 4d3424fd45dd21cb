package velvitro.reader.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import velvitro.reader.base.view.App;

/**
 * Small helpers used across the app: colours, hashes, query strings, device facts, texts, files.
 */
public final class ColorUtils {

    /**
     * Usual locations of a su binary or Superuser app; any one that exists makes the device count
     * as rooted.
     */
    private static final String[] SU_PATHS = {
            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"
    };

    private ColorUtils() {
    }

    /** SHA-256 of the UTF-8 text, as lower-case hex. */
    public static String hash(String text) throws NoSuchAlgorithmException {
        // UTF-8 is fixed so the same text gives the same digest whatever the device locale; 32
        // bytes give 64 hex characters.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // b & 0xff gives 0 to 255, e.g. -1 becomes "ff"; %02x keeps the leading zero, e.g. 10
            // becomes "0a".
            hex.append(String.format(Locale.ROOT, "%02x", b & 0xff));
        }
        return hex.toString();
    }

    /** The device's Android id. */
    public static String getDeviceId() {
        // Uses the application context, so no activity is needed.
        return Settings.Secure.getString(App.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Each query parameter of the URI, decoded, in the order it appears; a repeated name keeps its
     * first value. A URI without a query gives an empty map.
     */
    public static Map<String, String> splitQuery(Uri uri) {
        Map<String, String> parameters = new LinkedHashMap<>();
        // Opaque URIs (e.g. mailto:) throw on getQueryParameterNames, so they are skipped and give
        // an empty map.
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                // getQueryParameter returns the first value of a repeated name, already decoded.
                String value = uri.getQueryParameter(name);
                // null becomes "", so the map never holds null values.
                parameters.put(name, value == null ? "" : value);
            }
        }
        return parameters;
    }

    /** True when a su binary is found or the system is built with test keys. */
    public static boolean isDeviceRooted() {
        String tags = Build.TAGS;
        // The build tag is checked first; the file checks run only when it does not match.
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        // Stops at the first existing path.
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isTablet() {
        return isTablet(App.getAppContext());
    }

    /** Large and extra-large screens count as tablets. */
    public static boolean isTablet(Context context) {
        // The mask keeps only the size bits of screenLayout; large and xlarge sizes pass the
        // comparison.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static float dpToPx(float dp) {
        // Uses the system display metrics, so no context is needed; e.g. 16 dp at density 2.0
        // gives 32 px, unrounded.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * The text of the string resource named {@code key} in the app, else the text of
     * {@code defaultResId}; with {@code capitalize} the first letter is made upper case.
     */
    public static String getStringOrDefault(String key, int defaultResId, Context context, boolean capitalize) {
        // getIdentifier returns 0 when no string has that name, so 0 means fall back to
        // defaultResId.
        int resId = 0;
        if (key != null && !key.isEmpty()) {
            resId = context.getResources().getIdentifier(key, "string", context.getPackageName());
        }
        String text = context.getString(resId != 0 ? resId : defaultResId);
        if (capitalize && !text.isEmpty()) {
            // Only the first character changes, e.g. "hello" becomes "Hello"; empty text is
            // skipped because substring(0, 1) would throw.
            text = text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
        }
        return text;
    }

    /** The same lookup as getStringOrDefault, through the given (localized) context. */
    public static String getLocalizedString(String key, int defaultResId, Context context, boolean capitalize) {
        return getStringOrDefault(key, defaultResId, context, capitalize);
    }

    /** Deletes the file or folder and everything in it; true when nothing is left. */
    public static boolean deleteDirectory(File file) {
        // Null or missing counts as already deleted.
        if (file == null || !file.exists()) {
            return true;
        }
        // listFiles is null for a plain file or an unreadable folder; then only delete() is tried.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Child results are ignored; if a child stays, the folder's delete() fails and
                // false is returned.
                deleteDirectory(child);
            }
        }
        return file.delete();
    }

    /**
     * True when the JSON object has at least one key and every key is a field of the class (by its
     * name or its Gson serialized name), so the object can be read back as that class.
     */
    public static boolean matchesClass(JSONObject json, Class<?> clazz) {
        // An empty object would match every class, so it is refused.
        if (json.length() == 0) {
            return false;
        }
        Set<String> names = new HashSet<>();
        // Walks up the superclasses so inherited fields count; Object's fields are never added.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                names.add(field.getName());
                SerializedName serialized = field.getAnnotation(SerializedName.class);
                if (serialized != null) {
                    // A key may use either the field's own name or its serialized name.
                    names.add(serialized.value());
                }
            }
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            if (!names.contains(keys.next())) {
                return false;
            }
        }
        return true;
    }

    /** The alpha of an ARGB colour, from 0 to 1. */
    public static float getAlpha(int color) {
        // e.g. alpha 128 gives about 0.502.
        return Color.alpha(color) / 255f;
    }

    /** The RGB part of a colour as "#RRGGBB". */
    public static String getHexColor(int color) {
        // The mask drops alpha and %06X pads to six digits, e.g. 0xFF00FF00 gives "#00FF00".
        return String.format(Locale.ROOT, "#%06X", color & 0xFFFFFF);
    }

    /** This month's name in the default locale, first letter upper case, e.g. "December". */
    public static String getCurrentMonthName() {
        // "LLLL" is the stand-alone month name, the form used without a day in languages that
        // inflect month names.
        String name = new SimpleDateFormat("LLLL", Locale.getDefault()).format(Calendar.getInstance().getTime());
        return name.isEmpty() ? name : name.substring(0, 1).toUpperCase(Locale.getDefault()) + name.substring(1);
    }

    /** The current monthly ranking period: from the 1st to the last day of this month, e.g. "1 - 31 December 2026". */
    public static String getRankingPeriodText() {
        Calendar now = Calendar.getInstance();
        // getActualMaximum follows month length and leap years, e.g. 29 for February 2024.
        return String.format(Locale.getDefault(), "1 - %d %s %d",
                now.getActualMaximum(Calendar.DAY_OF_MONTH), getCurrentMonthName(), now.get(Calendar.YEAR));
    }

    /** Lower-case ASCII words joined by '-': accents dropped, every other character a separator. */
    public static String toSlug(String text) {
        // NFD splits accented letters into base letter plus mark, and \p{M} removes the marks;
        // e.g. "Café au Lait!" gives "cafe-au-lait".
        String plain = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return plain.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-+|-+$", "");
    }
}
