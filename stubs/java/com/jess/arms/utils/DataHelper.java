// Stand-in for the MVPArms fork's DataHelper (not served here); written from this app's call sites.
package com.jess.arms.utils;

import java.util.List;

public final class DataHelper {

    private DataHelper() {
    }

    /**
     * True for a null or empty list.
     */
    public static boolean isListNull(List<?> list) {
        return list == null || list.isEmpty();
    }
}
