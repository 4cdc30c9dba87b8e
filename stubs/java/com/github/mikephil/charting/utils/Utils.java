// Stand-in for the MPAndroidChart library's Utils (not served here); written from this app's call sites.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Paint;

/**
 * Unit and text measuring helpers shared by the charts and renderers.
 */
public final class Utils {

    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float calcTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }
}
