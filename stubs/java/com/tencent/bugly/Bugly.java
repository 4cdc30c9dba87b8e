// Stand-in for Bugly's Bugly entry point (the served crashreport_upgrade cannot reach an upgrade service here); written from this app's call sites.
package com.tencent.bugly;

import android.content.Context;

import com.tencent.bugly.beta.Beta;

/**
 * Starts Bugly's upgrade module (when Beta.autoInit). Crash reporting is not part of this
 * stand-in: the app installs its own CrashHandler.
 */
public class Bugly {
    public static void init(Context context, String appId, boolean isDebug) {
        if (Beta.autoInit) {
            Beta.init(context, appId);
        }
    }
}
