package com.fennovel.portalapp.app.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.fennovel.portalapp.app.base.BaseApp;

/**
 * Resource, unit and click helpers that work from the application context.
 */
public class UIUtils {

    /**
     * Two calls closer together than this count as one fast double click.
     */
    private static final long FAST_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    public static Context getContext() {
        return BaseApp.getInstance();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(getContext(), colorId);
    }

    public static Drawable getDrawable(int drawableId) {
        return ContextCompat.getDrawable(getContext(), drawableId);
    }

    public static int dp2px(float dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static float px2dp(int px) {
        float density = getResources().getDisplayMetrics().density;
        return px / density;
    }

    /**
     * Colours the characters from start (inclusive) to end (exclusive) of text.
     */
    public static SpannableString changeTextColor(String text, int color, int start, int end) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * True when this call comes within 500 ms of the previous one (a fast double tap). The first
     * call, and any call after a pause, gives false.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now - lastClickTime < FAST_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
