// Stand-in for the app's modified NewbieGuide RelativeGuide (not served here); written from this app's call sites.
package com.app.hubert.guide.model;

import android.view.View;

/**
 * A layout placed next to a highlighted view: on the side given by gravity (Gravity.TOP, BOTTOM,
 * LEFT or RIGHT), margin pixels away from it, and, with useMarginLeft, lined up with the view's
 * left edge (otherwise it starts at the left of the screen).
 */
public class RelativeGuide {

    public interface OnInflaterSuccessListener {
        void onInflaterSuccessListener(View rootView);
    }

    public final int layoutId;
    public final int gravity;
    public final int margin;
    public final boolean useMarginLeft;
    private OnInflaterSuccessListener onInflaterSuccessListener;

    public RelativeGuide(int layoutId, int gravity, int margin, boolean useMarginLeft) {
        this.layoutId = layoutId;
        this.gravity = gravity;
        this.margin = margin;
        this.useMarginLeft = useMarginLeft;
    }

    /** Called with the inflated layout, e.g. to fill in its texts. */
    public void setOnInflaterSuccessListener(OnInflaterSuccessListener listener) {
        onInflaterSuccessListener = listener;
    }

    public void onInflated(View view) {
        if (onInflaterSuccessListener != null) {
            onInflaterSuccessListener.onInflaterSuccessListener(view);
        }
    }
}
