package com.fennovel.portalapp.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that can keep touches away from its children. With intercept on, every touch is
 * taken by the layout itself, so a click listener on the layout fires instead of the children's.
 */
public class InterceptRelativeLayout extends RelativeLayout {

    private boolean mIntercept = false;

    public InterceptRelativeLayout(Context context) {
        super(context);
    }

    public InterceptRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
}
