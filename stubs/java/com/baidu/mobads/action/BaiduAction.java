// Stand-in for the Baidu ActionSDK's BaiduAction (vendor download only); written from this app's call sites.
package com.baidu.mobads.action;

import android.content.Context;
import android.util.Log;

/**
 * Ad-conversion reporting. No ad network is reachable from here, so nothing is sent; the calls are
 * logged when logging is on, and the user's privacy choice is kept.
 */
public class BaiduAction {
    private static final String TAG = "BaiduAction";
    private static boolean printLog;
    private static int privacyStatus;

    public static void setPrintLog(boolean print) {
        printLog = print;
    }

    public static void init(Context context, long userActionSetId, String appSecretKey) {
        log("init " + userActionSetId);
    }

    public static void setActivateInterval(Context context, int days) {
        log("activate interval " + days);
    }

    public static void logAction(String type) {
        log("action " + type);
    }

    /** 1: the user agreed to the privacy policy, -1: refused, 0: not asked yet. */
    public static void setPrivacyStatus(int status) {
        privacyStatus = status;
        log("privacy status " + status);
    }

    public static int getPrivacyStatus() {
        return privacyStatus;
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        log("permissions result " + requestCode);
    }

    private static void log(String msg) {
        if (printLog) {
            Log.d(TAG, msg);
        }
    }
}
