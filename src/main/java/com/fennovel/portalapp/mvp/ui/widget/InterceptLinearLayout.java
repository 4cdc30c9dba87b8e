package com.fennovel.portalapp.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.portalapp.mvp.ui.widget.layoutmanager.NoScrollerLinearLayoutManager;

/**
 * LinearLayout that can keep touches away from its children. With intercept on, every touch is
 * taken by the layout itself, so a click listener on the layout fires instead of the children's.
 * The home cards built on it also share setRecyclerviewLinearLayoutManager for their lists.
 */
public class InterceptLinearLayout extends LinearLayout {

    private boolean mIntercept = false;

    public InterceptLinearLayout(Context context) {
        super(context);
    }

    public InterceptLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIntercept(boolean intercept) {
        mIntercept = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mIntercept) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Gives the list a vertical layout manager that does not scroll, so all rows are laid out and
     * the page around the card does the scrolling.
     */
    protected void setRecyclerviewLinearLayoutManager(RecyclerView recyclerView) {
        NoScrollerLinearLayoutManager linearLayoutManager = new NoScrollerLinearLayoutManager(getContext());
        linearLayoutManager.setCanVerticalScroll(false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }
}
