package com.fennovel.portalapp.mvp.ui.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.jess.arms.base.EventBusMessage;

import org.simple.eventbus.EventBus;

/**
 * Scroll view whose head view can be pulled open. At the top of the page, dragging down stretches
 * the zoom view; let go past a third of its height and it opens to fill the screen, otherwise it
 * springs back. While it is open the page does not scroll, a drag up or replyView() closes it.
 * Opening posts event 8 with View.GONE (the home screen hides its tab bar and the head view turns to
 * its full-screen look), closing posts event 8 with View.VISIBLE.
 */
public class HeadZoomScrollView extends NestedScrollView {

    private static final float DRAG_RATIO = 0.5f;
    private static final long ANIM_MILLIS = 250;

    private Activity mActivity;
    private View mZoomView;
    private int mOriginHeight;
    private float mDownY;
    private boolean mDragging;
    private boolean mIsScalingFull;
    private final int mTouchSlop;
    private ValueAnimator mAnimator;

    public HeadZoomScrollView(Context context) {
        this(context, null);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The view that stretches; it should be the first view of the page. Its height is read again
     * at the start of each drag, so later changes to its content are kept.
     */
    public void setZoomView(Activity activity, View zoomView) {
        mActivity = activity;
        mZoomView = zoomView;
    }

    public boolean ismIsScalingFull() {
        return mIsScalingFull;
    }

    /**
     * Closes the opened zoom view back to the height it had before the drag.
     */
    public void replyView() {
        if (!mIsScalingFull) {
            return;
        }
        mIsScalingFull = false;
        animateHeight(mZoomView.getHeight(), mOriginHeight);
        EventBus.getDefault().post(new EventBusMessage(8, View.VISIBLE));
    }

    private boolean canZoom() {
        return mZoomView != null && mZoomView.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (canZoom()) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = ev.getY() - mDownY;
                    if (mIsScalingFull && Math.abs(dy) > mTouchSlop) {
                        return true;
                    }
                    if (getScrollY() == 0 && dy > mTouchSlop) {
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canZoom()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mDownY;
                if (mIsScalingFull) {
                    return true;
                }
                if (!mDragging && getScrollY() == 0 && dy > mTouchSlop) {
                    mDragging = true;
                    if (mAnimator != null && mAnimator.isRunning()) {
                        mAnimator.cancel();
                    } else {
                        mOriginHeight = mZoomView.getHeight();
                    }
                }
                if (mDragging) {
                    setZoomHeight(mOriginHeight + (int) (Math.max(dy, 0) * DRAG_RATIO));
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float dy = ev.getY() - mDownY;
                if (mIsScalingFull) {
                    if (dy < -mTouchSlop) {
                        replyView();
                    }
                    return true;
                }
                if (mDragging) {
                    mDragging = false;
                    if (mZoomView.getHeight() - mOriginHeight > mOriginHeight / 3) {
                        scaleFull();
                    } else {
                        animateHeight(mZoomView.getHeight(), mOriginHeight);
                    }
                    return true;
                }
                break;
            }
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void scaleFull() {
        int full = mActivity != null ? mActivity.getWindow().getDecorView().getHeight() : getHeight();
        mIsScalingFull = true;
        scrollTo(0, 0);
        animateHeight(mZoomView.getHeight(), Math.max(full, mOriginHeight));
        EventBus.getDefault().post(new EventBusMessage(8, View.GONE));
    }

    private void animateHeight(int from, int to) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        mAnimator = animator;
        animator.setDuration(ANIM_MILLIS);
        animator.addUpdateListener(animation -> setZoomHeight((int) animation.getAnimatedValue()));
        animator.start();
    }

    private void setZoomHeight(int height) {
        ViewGroup.LayoutParams lp = mZoomView.getLayoutParams();
        lp.height = height;
        mZoomView.setLayoutParams(lp);
    }
}
