// Stand-in for GSYVideoPlayer's GSYVideoType (not served here); written from this app's call sites.
package com.shuyu.gsyvideoplayer.utils;

/**
 * The app-wide video display type the app picks at start-up.
 */
public class GSYVideoType {
    private static int showType;

    public static void setShowType(int type) {
        showType = type;
    }

    public static int getShowType() {
        return showType;
    }
}
