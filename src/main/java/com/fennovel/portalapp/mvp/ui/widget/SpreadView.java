/*
 * Draws an animated ripple. start() creates an endless linear ValueAnimator whose value, from 0 to
 * 1, is stored in mProgress and triggers a redraw. onDraw turns that progress into RING_COUNT
 * filled circles. The animator also acts as the running flag: onDraw draws nothing while it is
 * null. stop() therefore clears it, and a detached view stops itself.
 */
package com.fennovel.portalapp.mvp.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Ripple shown around the record button while recording: rings grow out from the centre point and
 * fade as they grow. start() runs it until stop().
 */
public class SpreadView extends View {

    /**
     * Rings drawn at once, evenly spaced over one cycle.
     */
    private static final int RING_COUNT = 3;
    /**
     * This is the time one ring takes to grow from the centre to full size. With three rings, a
     * new one starts every 600 ms.
     */
    private static final long CYCLE_MILLIS = 1800;

    /**
     * onDraw resets this paint's alpha for each ring, so the colour's own alpha is replaced every
     * frame.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means the centre is not set, and onDraw then uses the view's centre. Any negative value
     * is treated the same way.
     */
    private float mCenterX = -1;
    private float mCenterY = -1;
    private float mProgress;
    private ValueAnimator mAnimator;

    public SpreadView(Context context) {
        this(context, null);
    }

    public SpreadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpreadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor("#FF8F1F"));
    }

    /**
     * Centre of the rings in this view's coordinates. Until it is set, the view's own centre is
     * used.
     */
    public void setCenterXY(int centerX, int centerY) {
        mCenterX = centerX;
        mCenterY = centerY;
        invalidate();
    }

    public void start() {
        // A second call while the animation is running keeps the current animator, so the phase is
        // not reset and no extra listener is added.
        if (mAnimator != null && mAnimator.isRunning()) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(CYCLE_MILLIS);
        // Each repeat starts again from 0. Together with the linear interpolator, this makes the
        // rings grow at a constant speed.
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mProgress = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public void stop() {
        if (mAnimator != null) {
            // Setting the animator to null makes onDraw skip the rings and lets a later start()
            // build a new one.
            mAnimator.cancel();
            mAnimator = null;
        }
        mProgress = 0;
        // This redraws once with no rings, because mAnimator is now null.
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animator so it no longer invalidates a view that has left the window.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mAnimator == null) {
            return;
        }
        float cx = mCenterX >= 0 ? mCenterX : getWidth() / 2f;
        float cy = mCenterY >= 0 ? mCenterY : getHeight() / 2f;
        // The radius comes from the shorter side of the view, even when a custom centre has been
        // set.
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < RING_COUNT; i++) {
            // Each ring is offset by i/3 of a cycle and wrapped back into the range 0 to 1. For
            // example, when mProgress is 0.8, the three rings are at 0.8, 0.133 and 0.467.
            float p = (mProgress + (float) i / RING_COUNT) % 1f;
            // Alpha falls linearly from 120 at the centre to 0 at full radius. For example, p =
            // 0.5 gives an alpha of 60.
            mPaint.setAlpha((int) (120 * (1 - p)));
            canvas.drawCircle(cx, cy, maxRadius * p, mPaint);
        }
    }
}
