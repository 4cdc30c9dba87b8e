/*
 * Drives a calendar whose top view, calendar view and content view all move by translationY: a
 * one-finger drag slides the three together, and shrink and expand animate them between a
 * collapsed week state and the last dragged position. onTouchEvent moves the views only while
 * canSlideUp is true. It records the content offset of upward drags in alreadyTranslatey, which
 * expand later uses as the target for all three views. shrink chains shrink1 and shrink2, and
 * expand chains expand1 and expand2, so each set of animations starts together with one duration.
 * mContentViewTranslateY, shared with the inherited layout, is the collapse distance; it is
 * recomputed from the item height and grows by the top view's height once that height has been
 * read after inflation.
 */
package com.haibin.calendarview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class NewCalendarLayout extends CalendarLayout {
    private String TAG = "NewCalenderLayout";
    private MyScrollerListener myScrollerListener;
    private ShrinkListener shrinkListener;
    private boolean canSlideUp;//是否可以上滑 为true可以上滑 false ：不能上滑
    /**
     * Content offset reached by the last accepted upward drag; it is zero until one happens, and
     * expand animates the content, calendar and top views back to this value.
     */
    private float alreadyTranslatey;
    /**
     * Height of the top view, read once after inflation; while it is zero, recomputed collapse
     * distances leave the top view out.
     */
    private int viewTopHeight;
    private int screenHeight;
    int mViewTopTranslateY;

    public NewCalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Full display height in pixels from the resources' metrics, used as the reference for how far
     * an upward drag may go.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e(TAG, "onTouchEvent1111: " + getScreenHeight(getContext()));
        Log.e(TAG, "onTouchEvent1122: " + getHeight());

        // gesture mode 2, show mode 1 (week only) and 2 (month only) are not handled here
        if (mGestureMode == 2 || mCalendarShowMode == 2 || mCalendarShowMode == 1) {
            return false;
        }

        if (mDelegate == null) {
            return false;
        }

        if (mDelegate.isShowYearSelectedLayout) {
            return false;
        }

        // Dragging needs both the content and a visible calendar; otherwise the event is left to
        // other views.
        if (mContentView == null || (mCalendarView == null || mCalendarView.getVisibility() == View.GONE)) {
            return false;
        }
        final int action = event.getAction();
        float y = event.getY();
        mVelocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                final int index = event.getActionIndex();
                mActivePointerId = event.getPointerId(index);
                downY = y;
                mLastY = y;
                // Returning true makes this view the target for the rest of the gesture, so later
                // MOVE events still arrive even though they return false.
                return true;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                final int index = event.getActionIndex();
                mActivePointerId = event.getPointerId(index);
                //有多个手指按下时，直接过滤掉除第一个按下手指之外的其他手指的滑动事件
                if (mActivePointerId == 0) {
                    mLastY = event.getY(mActivePointerId);
                }
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                getPointerIndex(event, mActivePointerId);
                // With no tracked pointer, the current y becomes the baseline, so this first move
                // gives a dy of zero instead of a jump.
                if (mActivePointerId == -1) {
                    mLastY = y;
                    mActivePointerId = 1;
                }
                // dy is measured from the y of the previous MOVE, so each event applies only its
                // own step; a negative value means the finger went up.
                float dy = y - mLastY;

                Log.e(TAG, "onTouchEvent: " + isCanSlideUp());
                // canSlideUp starts false, so drags do nothing until expand finishes or a caller
                // enables it; shrink switches it off, and expand keeps it off until its content
                // animation ends.
                if (!isCanSlideUp())
                    return false;

                float newContentViewTranslateY = mContentView.getTranslationY() + dy;

                // Upward drags stop at minus (screen height minus layout height), both in pixels.
                // Example: heightPixels 1920, getHeight 1600 gives a gap of 320, so the content
                // can rise to -320.
                if (dy < 0 && newContentViewTranslateY > -(getScreenHeight(getContext()) - getHeight())) {
                    // Only upward steps update the remembered offset that expand returns to.
                    alreadyTranslatey = newContentViewTranslateY;
                    mContentView.setTranslationY(newContentViewTranslateY);

                    float newViewTopTranslateY = mViewTop.getTranslationY() + dy;
                    mViewTop.setTranslationY(newViewTopTranslateY);
                    mCalendarView.setTranslationY(mCalendarView.getTranslationY() + dy);

                } else if (dy > 0 && newContentViewTranslateY <= 0) {

                    Log.e(TAG, "onTouchEvent222: y5： " + newContentViewTranslateY);
                    mContentView.setTranslationY(newContentViewTranslateY);

                    float newViewTopTranslateY = mViewTop.getTranslationY() + dy;
                    mViewTop.setTranslationY(newViewTopTranslateY);
                    mCalendarView.setTranslationY(mCalendarView.getTranslationY() + dy);

                }
                // The baseline advances even when a step was rejected, so a blocked drag does not
                // build up a backlog of distance.
                mLastY = y;
                break;
            }
            // On cancel or when a finger lifts, the baseline is reset to the tracked pointer's y
            // so the next move does not jump.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerIndex = getPointerIndex(event, mActivePointerId);
                if (mActivePointerId != -1) {
                    mLastY = event.getY(pointerIndex);
                }
                break;
            }
        }

        return false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The top view's height is zero until it has been laid out, so it is read after a 300 ms
        // delay and then added once to the current collapse distance.
        mViewTop.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewTopHeight = mViewTop.getHeight();
                Log.e(TAG, "updateContentViewTranslateY 22221: " + viewTopHeight);
                mContentViewTranslateY += viewTopHeight;
                Log.e(TAG, "updateContentViewTranslateY 22223: " + mContentViewTranslateY);
            }
        }, 300);


    }

    @Override
    public boolean shrink() {
        // Default shrink runs for 240 ms.
        return shrink(240);
    }

    @Override
    void translationViewPager() {
        Log.e(TAG, "translationViewPager: ");
    }

    @Override
    void updateContentViewTranslateY() {
        Log.e(TAG, "updateContentViewTranslateY 111: " + mContentViewTranslateY);
        Calendar calendar = mDelegate.mIndexCalendar;
        // Month show mode 0 collapses by five rows, so an item height of 100 gives 500; other
        // modes use the indexed month's view height minus one row.
        if (mDelegate.getMonthViewShowMode() == 0) {
            mContentViewTranslateY = mItemHeight * 5;
            Log.e(TAG, "updateContentViewTranslateY 333: " + mContentViewTranslateY);
        } else {
            mContentViewTranslateY = CalendarUtil.getMonthViewHeight(calendar.getYear(), calendar.getMonth(),
                    mItemHeight, mDelegate.getWeekStart()) - mItemHeight;
            Log.e(TAG, "updateContentViewTranslateY 444: " + mContentViewTranslateY);
        }

        // Once the top view's height is known it is added on top, because the top view also slides
        // away when collapsed.
        if (viewTopHeight != 0) {
            mContentViewTranslateY += mViewTop.getHeight();
        }

        // While the week pager shows, the content is kept at the new collapsed offset so it lines
        // up with the changed distance.
        if (mWeekPager.getVisibility() == View.VISIBLE) {
            if (mContentView == null) {
                return;
            }

            mContentView.setTranslationY(-mContentViewTranslateY);
        }

        Log.e(TAG, "updateContentViewTranslateY 5555: " + mContentViewTranslateY);
    }

    @Override
    void updateCalendarItemHeight() {
        Log.e(TAG, "updateContentViewTranslateY 7777: " + mContentViewTranslateY);
        // The item height is taken from the delegate first, since both the week selection and the
        // collapse distance depend on it.
        mItemHeight = mDelegate.getCalendarItemHeight();

        if (mContentView == null) {
            return;
        }
        Calendar calendar = mDelegate.mIndexCalendar;
        updateSelectWeek(CalendarUtil.getWeekFromDayInMonth(calendar, mDelegate.getWeekStart()));

        //重新计算高度
        if (mDelegate.getMonthViewShowMode() == 0) {
            mContentViewTranslateY = mItemHeight * 5;
        } else {
            mContentViewTranslateY = CalendarUtil.getMonthViewHeight(calendar.getYear(), calendar.getMonth(),
                    mItemHeight, mDelegate.getWeekStart()) - mItemHeight;
        }

        translationViewPager();

        if (viewTopHeight != 0) {
            mContentViewTranslateY += mViewTop.getHeight();
        }

        if (mWeekPager.getVisibility() == View.VISIBLE) {
            mContentView.setTranslationY(-mContentViewTranslateY);
        }
    }

    @Override
    public boolean shrink(int duration) {
        if (mGestureMode == 2) requestLayout();

        // Starting is refused while an animation is flagged or the content view is missing, and
        // false tells the caller nothing moved.
        if (!isAnimating && mContentView != null) {

            isShrink = true;
            // Drags are switched off for the collapsed state; only expand turns them back on, when
            // its content animation ends.
            setCanSlideUp(false);

            Log.e(TAG, "shrink 11: " +mContentView.getTranslationY());
            Log.e(TAG, "shrink 222: " +-mContentViewTranslateY);
            // The content animates from where it stands now to minus the collapse distance, so a
            // shrink that starts mid-drag still lands on the same offset.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mContentView, "translationY", new float[]{mContentView.getTranslationY(), -mContentViewTranslateY});
            objectAnimator.setDuration(duration);
            objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The listener is told on every frame of the content animation, not of the
                    // calendar or top view animations.
                    if (shrinkListener != null) {
                        shrinkListener.shrinkingListener();
                    }
                }
            });
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    // Each of the three shrink animations ends by switching to the week view, so
                    // showWeek can run up to three times per shrink; this content end is the only
                    // one that notifies the listener.
                    isAnimating = false;
                    showWeek();
                    isWeekView = true;

                    if (shrinkListener != null) {
                        shrinkListener.shrinkEndListener();
                    }

                }
            });

            // shrink1 starts its own animation and shrink2's before this one starts, so all three
            // begin together with the same duration.
            shrink1(duration);

            objectAnimator.start();

            return true;
        } else {
            return false;
        }
    }


    /**
     * Animates the calendar view up by the top view's bottom coordinate in this layout, running
     * alongside the content and top view animations.
     */
    public boolean shrink1(int duration) {
        if (mGestureMode == 2) requestLayout();

        if (!isAnimating && mContentView != null) {


            Log.e(TAG, "shrink1  11: " +mCalendarView.getTranslationY());
            Log.e(TAG, "shrink1  22: " +-mViewTop.getBottom());
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mCalendarView, "translationY"
                    , new float[]{mCalendarView.getTranslationY(), -mViewTop.getBottom()});
            objectAnimator.setDuration(duration);
            objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                }
            });
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    isAnimating = false;
                    showWeek();
                    isWeekView = true;

                }
            });

            shrink2(duration);

            objectAnimator.start();

            return true;
        } else {
            return false;
        }
    }

    /**
     * Animates the top view up by its own bottom coordinate, which puts its bottom edge at this
     * layout's top edge.
     */
    public boolean shrink2(int duration) {
        if (mGestureMode == 2) requestLayout();

        if (!isAnimating && mContentView != null) {


            Log.e(TAG, "shrink1  11: " +mCalendarView.getTranslationY());
            Log.e(TAG, "shrink1  22: " +-mViewTop.getBottom());
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mViewTop, "translationY"
                    , new float[]{mViewTop.getTranslationY(), -mViewTop.getBottom()});
            objectAnimator.setDuration(duration);
            objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                }
            });
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    isAnimating = false;
                    showWeek();
                    isWeekView = true;

                }
            });

            objectAnimator.start();

            return true;
        } else {
            return false;
        }
    }


    @Override
    public boolean expand(int duration) {

        Log.e(TAG, "expand 11: " + alreadyTranslatey);

        // Show mode 1 is refused here as it is in onTouchEvent, and a running animation or missing
        // content also stops the expand.
        if (isAnimating || mCalendarShowMode == 1 || mContentView == null) return false;

        // When collapsed, the week pager is showing, so it is hidden and the month view is brought
        // back before the views slide down.
        if (mMonthView.getVisibility() != View.VISIBLE) {
            mWeekPager.setVisibility(View.GONE);
            onShowMonthView();
            isWeekView = false;
            mMonthView.setVisibility(View.VISIBLE);
        }

        isShrink = false;
        // Drags stay off while the views move and are turned back on only when the content
        // animation ends.
        setCanSlideUp(false);
        if (shrinkListener != null) {
            shrinkListener.expandListener();
        }
        // The target is the offset of the last upward drag rather than zero, so expand returns the
        // views to where the user left them; with no upward drag yet it is zero.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mContentView, "translationY", new float[]{mContentView.getTranslationY(), alreadyTranslatey});
        objectAnimator.setDuration(duration);
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setCanSlideUp(true);

            }
        });


        objectAnimator.start();

        // expand1 starts after the content animation and starts expand2 before its own, so the
        // start order is content, top view, calendar view, all with the same duration.
        expand1(duration);

        return true;
    }


    /**
     * Moves the calendar view to the same remembered offset as the content; unlike expand, it has
     * no guard of its own.
     */
    public boolean expand1(int duration) {

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mCalendarView, "translationY",
                new float[]{mCalendarView.getTranslationY(), alreadyTranslatey});
        objectAnimator.setDuration(duration);
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

            }
        });

        expand2(duration);


        objectAnimator.start();

        return true;
    }


    /**
     * Moves the top view to the remembered offset, so after expand all three views share one
     * translation.
     */
    public boolean expand2(int duration) {

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mViewTop, "translationY",
                new float[]{mViewTop.getTranslationY(), alreadyTranslatey});
        objectAnimator.setDuration(duration);
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

            }
        });

        objectAnimator.start();

        return true;
    }

    public void setMyScrollerListener(MyScrollerListener myScrollerListener) {
        this.myScrollerListener = myScrollerListener;
    }

    public void setShrinkListener(ShrinkListener shrinkListener) {
        this.shrinkListener = shrinkListener;
    }

    public boolean isCanSlideUp() {
        return canSlideUp;
    }

    public void setCanSlideUp(boolean canSlideUp) {
        this.canSlideUp = canSlideUp;
    }

    public interface MyScrollerListener {
        void onSlideUp();
    }


    /**
     * Callbacks for the animations: every frame of the content shrink, the end of that shrink, and
     * the start of expand before any view moves.
     */
    public interface ShrinkListener {
        void shrinkingListener();

        void shrinkEndListener();

        void expandListener();

    }

    /**
     * Converts dp to pixels by screen density, rounding by adding 0.5 before truncation: 10 dp at
     * density 2.75 gives 27.5, and adding 0.5 gives 28.
     */
    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
