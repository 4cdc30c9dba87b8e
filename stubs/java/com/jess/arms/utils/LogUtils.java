// Stand-in for the MVPArms framework's LogUtils (not served here); written from this app's call sites.
package com.jess.arms.utils;

import android.text.TextUtils;
import android.util.Log;

import com.jess.arms.BuildConfig;

/**
 * Debug logging that can be switched on and off (on in debug builds).
 */
public final class LogUtils {
    private static final String DEFAULT_TAG = "MVPArms";
    private static boolean isLog = BuildConfig.DEBUG;

    private LogUtils() {
    }

    public static void setLog(boolean log) {
        isLog = log;
    }

    public static void debugInfo(String msg) {
        debugInfo(DEFAULT_TAG, msg);
    }

    public static void debugInfo(String tag, String msg) {
        if (!isLog || TextUtils.isEmpty(msg)) {
            return;
        }
        Log.d(tag, msg);
    }
}
