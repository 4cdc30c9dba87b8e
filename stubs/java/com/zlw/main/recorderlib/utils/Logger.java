// Stand-in for ZlwAudioRecorder's Logger (not served here); written from this app's call sites.
package com.zlw.main.recorderlib.utils;

import android.util.Log;

/**
 * Logcat with String.format messages; info lines only when RecordManager.init asked for logs.
 */
public class Logger {
    private static boolean showLog = true;

    public static void setShowLog(boolean show) {
        showLog = show;
    }

    public static void i(String tag, String format, Object... args) {
        if (showLog) {
            Log.i(tag, String.format(format, args));
        }
    }

    public static void e(String tag, String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }
}
