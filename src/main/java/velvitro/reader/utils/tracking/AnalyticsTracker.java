package velvitro.reader.utils.tracking;

import android.util.Log;

/**
 * The app's analytics events. No analytics service is part of this build, so each event is written
 * to the log under the tag "Analytics".
 */
public final class AnalyticsTracker {

    private static AnalyticsTracker instance;

    private AnalyticsTracker() {
    }

    /**
     * Lazy singleton; synchronized so concurrent first calls share one instance.
     */
    public static synchronized AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    public void trackEvent(String event) {
        // Each event is one info line; it is not sent anywhere.
        Log.i("Analytics", event);
    }
}
