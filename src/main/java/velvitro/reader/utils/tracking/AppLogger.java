/*
 * Every method is a static wrapper over android.util.Log, and all of them share one tag. The
 * request and response methods take OkHttp objects and write the method, the URL and, for
 * responses, the status code. The token methods receive the token itself but write only whether it
 * is non-null.
 */
package velvitro.reader.utils.tracking;

import android.util.Log;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's log: requests and responses, errors, device checks and token events, written to
 * Android's log under the tag "AppLogger". Token values themselves are never written.
 */
public final class AppLogger {

    private static final String TAG = "AppLogger";

    private AppLogger() {
    }

    public static void logRequest(Request request) {
        Log.d(TAG, "--> " + request.method() + " " + request.url());
    }

    public static void logResponse(Response response) {
        Log.d(TAG, "<-- " + response.code() + " " + response.request().method() + " " + response.request().url());
    }

    public static void logInfo(String tag, String message) {
        Log.i(TAG, tag + ": " + message);
    }

    public static void logError(Throwable error) {
        // String.valueOf turns a missing message into the text "null", so the entry always has a
        // message, and the stack trace goes with it.
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    public static void logRootedDevice() {
        Log.w(TAG, "Rooted device");
    }

    public static void logRefreshTokenExpiry(long date) {
        Log.i(TAG, "Refresh token expires at " + date);
    }

    public static void logToken(Object token) {
        // For example, a non-null token logs "Token received: true" and null logs "Token received:
        // false".
        Log.i(TAG, "Token received: " + (token != null));
    }

    public static void logStoredToken(Object token) {
        Log.i(TAG, "Token stored before: " + (token != null));
    }

    public static void logTokenEvent(Object token, String event) {
        Log.i(TAG, event + (token == null ? ": no token" : ": token"));
    }
}
