// Stand-in for the MVPArms fork's ApkUtils (not served here); written from this app's call sites.
package com.jess.arms.download;

import android.content.Context;

public final class ApkUtils {

    private ApkUtils() {
    }

    /**
     * Whether the file is a complete APK the package manager can read (so it can be installed).
     */
    public static boolean isInStallApk(Context context, String filePath) {
        return context.getPackageManager().getPackageArchiveInfo(filePath, 0) != null;
    }
}
