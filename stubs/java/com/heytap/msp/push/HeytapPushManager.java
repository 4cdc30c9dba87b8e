// Stand-in for OPPO/Heytap push's HeytapPushManager (vendor AAR only); written from this app's call sites.
package com.heytap.msp.push;

import android.content.Context;
import android.util.Log;

/**
 * OPPO push. No Heytap push service exists on this host, so init only records that it ran.
 */
public class HeytapPushManager {
    private static boolean initialized;

    public static void init(Context context, boolean debug) {
        initialized = true;
        if (debug) {
            Log.d("HeytapPushManager", "init: no Heytap push service on this device");
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
