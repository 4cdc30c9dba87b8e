/*
 * A ListView that, on every intercept check, asks its ancestors to allow or block their own touch
 * interception according to a flag set from outside, then applies normal ListView interception.
 */
package com.fennovel.portalapp.mvp.ui.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.BaseAdapter;
import android.widget.ListView;

public final class ScrollInnerListView extends ListView {
    PointF downP = new PointF();
    PointF curP = new PointF();

    private BaseAdapter mAdapter;

    /**
     * Passed straight to requestDisallowInterceptTouchEvent, so true blocks the parent from
     * intercepting and the default false leaves it free.
     */
    private boolean parentInterceptTouchEvent=false;

    public ScrollInnerListView(Context context) {
        super(context);
    }

    public ScrollInnerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollInnerListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setParentInterceptTouchEvent(boolean parentInterceptTouchEvent) {
        this.parentInterceptTouchEvent = parentInterceptTouchEvent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Runs on each intercepted event, so a changed flag takes effect on the next event.
        getParent().requestDisallowInterceptTouchEvent(parentInterceptTouchEvent);
        return super.onInterceptTouchEvent(ev);
    }
}
