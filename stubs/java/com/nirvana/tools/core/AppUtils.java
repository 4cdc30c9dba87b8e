// Stand-in for the nirvana tools AppUtils bundled with UMVerify (not served here); written from this app's call sites.
package com.nirvana.tools.core;

import android.content.Context;

public class AppUtils {
    /** dp to pixels, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
