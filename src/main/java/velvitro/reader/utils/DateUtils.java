package velvitro.reader.utils;

import android.content.Context;

import velvitro.reader.base.view.App;

/** Dates the app keeps: the time of the server's last reply, and request timestamps. */
public final class DateUtils {

    private DateUtils() {
    }

    /** Keeps the time (epoch ms) at which the server last answered. */
    public static void saveServerDate(long date) {
        // apply() writes in the background; readers must use file "dates" and key "serverDate".
        App.getAppContext().getSharedPreferences("dates", Context.MODE_PRIVATE).edit().putLong("serverDate", date).apply();
    }

    /** The current time in epoch seconds, as sent with signed requests. */
    public static String getTimestamp() {
        // Integer division drops the milliseconds, e.g. 1700000000999 gives "1700000000".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
