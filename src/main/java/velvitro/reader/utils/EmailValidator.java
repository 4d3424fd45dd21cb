package velvitro.reader.utils;

import android.util.Patterns;

/**
 * Checks that a text has the form of an email address.
 */
public final class EmailValidator {

    private EmailValidator() {
    }

    public static boolean isValid(String email) {
        // matches() requires the whole text to be an address; a null email throws.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
