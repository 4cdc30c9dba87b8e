package com.fennovel.portalapp.mvp.ui.widget.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager whose vertical scrolling can be turned off, so a grid placed inside an outer
 * scroll view lays out all its rows and leaves vertical drags to the outer view.
 */
public class NoScrollerGridLayoutManager extends GridLayoutManager {

    private boolean mScrollEnabled = true;

    public NoScrollerGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        mScrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return mScrollEnabled && super.canScrollVertically();
    }
}
