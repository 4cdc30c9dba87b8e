package com.fennovel.portalapp.app.utils;

import android.util.Log;

import com.fennovel.portalapp.BuildConfig;

/**
 * Logcat output that is only written in debug builds.
 */
public class LogUtil {

    private static final String TAG = "portalapp";

    public static boolean isDeBug() {
        return BuildConfig.DEBUG;
    }

    public static void v(String message) {
        if (isDeBug()) {
            Log.v(TAG, String.valueOf(message));
        }
    }
}
