// Stand-in for the NewbieGuide library (not served here); written from this app's call sites.
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

/**
 * Entry point: NewbieGuide.with(activity)...show() lays guide pages over the activity.
 */
public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
