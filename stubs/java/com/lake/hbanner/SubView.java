// Stand-in for HBanner's SubView (not served here); written from this app's call sites.
package com.lake.hbanner;

import android.content.Context;
import android.view.View;

/**
 * One banner item. It has its page view, and makes extra copies for the banner's loop ends.
 * While its page is current it runs (an image waits, a video plays) and then calls done.
 */
public abstract class SubView {
    protected final Context context;
    private View view;

    protected SubView(Context context) {
        this.context = context;
    }

    abstract View createView();

    View getView() {
        if (view == null) {
            view = createView();
        }
        return view;
    }

    abstract void start(Runnable done);

    abstract void stop();

    void release() {
        stop();
    }
}
