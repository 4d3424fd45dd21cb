package velvitro.reader.utils;

/**
 * String helpers of the response classes.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * True when both are null or both hold the same text.
     */
    public static boolean areEqual(String first, String second) {
        // Null-safe: null equals only null.
        return first == null ? second == null : first.equals(second);
    }
}
