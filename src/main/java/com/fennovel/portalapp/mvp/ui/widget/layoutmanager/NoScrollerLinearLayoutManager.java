/*
 * A vertical list layout manager whose vertical scrolling can be switched off at run time, while
 * otherwise behaving as LinearLayoutManager.
 */
package com.fennovel.portalapp.mvp.ui.widget.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NoScrollerLinearLayoutManager extends LinearLayoutManager {

    /**
     * Defaults to true, so the list scrolls normally until this is turned off.
     */
    private boolean mCanVerticalScroll = true;

    public NoScrollerLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        // When scrolling is turned off, the answer is false regardless of orientation; otherwise
        // the parent class decides.
        if (!mCanVerticalScroll) {
            return false;
        }
        return super.canScrollVertically();
    }

    /**
     * 设置是否允许上下滑动
     */
    public void setCanVerticalScroll(boolean canVerticalScroll) {
        mCanVerticalScroll = canVerticalScroll;
    }
}
