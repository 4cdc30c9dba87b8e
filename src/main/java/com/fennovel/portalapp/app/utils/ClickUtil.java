package com.fennovel.portalapp.app.utils;

import android.os.SystemClock;

/**
 * Click debounce for list rows that open a screen: isFastClick() answers true when the click may go
 * ahead (at least 1 s since the last accepted one) and false when it comes too soon and is dropped.
 */
public class ClickUtil {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
