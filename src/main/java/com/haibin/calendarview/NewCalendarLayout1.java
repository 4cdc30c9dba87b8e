/*
 * Lets a calendar and the content below it be collapsed into a week row by a vertical finger drag
 * or by timed animations, shifting the content view, the top view (`mViewTop`) and the calendar
 * view together. Touch handling moves all three views by each drag step, but only while
 * `canSlideUp` is set. That flag becomes true only when an `expand` animation finishes.
 * `shrink`/`expand` each start a pair of animators: one for the content view and one for the
 * calendar view. They share `isAnimating`, `alreadyTranslatey` and `mContentViewTranslateY` (the
 * distance the content must rise to collapse), and they report progress through `ShrinkListener`.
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

public class NewCalendarLayout1 extends CalendarLayout {
    /**
     * Notified on every frame of the content animation in `shrink`, when that animation ends, and
     * when `expand` begins.
     */
    private ShrinkListener shrinkListener;
    private MyScrollerListener myScrollerListener;
    private String TAG = "NewCalenderLayout";
    /**
     * Gates drag moves in `onTouchEvent`; it is false until an `expand` animation finishes.
     */
    private boolean canSlideUp;
    /**
     * Re-read from the display on every touch event and only written to the log.
     */
    private int screenHeight;
    /**
     * Stays 0 until the delayed measurement in `onFinishInflate` runs; the two update methods add
     * the top view's height only once it is non-zero.
     */
    private int viewTopHeight;
    int mViewTopTranslateY;

    /**
     * Height in pixels of the current display, read from the resources' `DisplayMetrics` rather
     * than from this view's size.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
    public NewCalendarLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        screenHeight=NewCalendarLayout1.getScreenHeight(getContext());
        Log.e(TAG, "onTouchEvent1111: "+screenHeight );
        Log.e(TAG, "onTouchEvent1122: "+getHeight() );
        // Dragging is refused in gesture mode 2 and in calendar show modes 1 and 2, so the touch
        // passes on unconsumed.
        if(mGestureMode==2 ||mCalendarShowMode==2||mCalendarShowMode==1){
            return false;
        }
        if (mDelegate == null) {
            return false;
        }
        if (mDelegate.isShowYearSelectedLayout) {
            return false;
        }
        if (null==mContentView ||null ==mCalendarView||mCalendarView.getVisibility()==GONE) {
            return false;
        }
        final int action = event.getAction();
        final float y = event.getY();
        mVelocityTracker.addMovement(event);

        switch (action) {

            // Returning true on DOWN is what makes the framework deliver the following MOVE events
            // to this view.
            case MotionEvent.ACTION_DOWN: {

                final int index = event.getActionIndex();
                mActivePointerId =  event.getPointerId(index);
                downY = y;
                mLastY = y;
                return true;
            }

            case MotionEvent.ACTION_POINTER_DOWN: {
                final int index = event.getActionIndex();
                mActivePointerId = event.getPointerId(index);
                // `mActivePointerId` is passed to `getY` as a pointer index, so `mLastY` is only
                // refreshed when the new pointer's id is 0.
                if (mActivePointerId == 0) {
                    mLastY = event.getY( mActivePointerId );
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerIndex = getPointerIndex(event, mActivePointerId);
                if (mActivePointerId != -1) {
                    mLastY = event.getY( pointerIndex );
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:
                final int pointerIndex = getPointerIndex(event, mActivePointerId);
                // If no pointer is being tracked, the current y becomes the reference, so this
                // first move gives dy = 0 and causes no jump.
                if (mActivePointerId == -1) {
                    mLastY = y;
                    mActivePointerId = 1;
                }
                float dy = y - mLastY;
                Log.e(TAG, "onTouchEvent: "+isCanSlideUp());

                // Returns before `mLastY` is updated, so finger travel made while sliding is
                // blocked is not applied later.
                if (!isCanSlideUp()) {
                    return false;
                }
                float translationY =mContentView.getTranslationY() + dy;
                Log.e(TAG, "onTouchEvent: "+translationY);
                // Upward drags move all three views by dy until the content passes a fixed bound
                // of -673. For example, content at -100 and a finger moving from 500 to 480 gives
                // dy = -20, so the content goes to -120 and `alreadyTranslatey` becomes -120.
                if (dy < 0 && translationY > -673) {
                    alreadyTranslatey = translationY;
                    mContentView.setTranslationY(translationY);
                    float viewTopY = mViewTop.getTranslationY() + dy;
                    mViewTop.setTranslationY(viewTopY);
                    mCalendarView.setTranslationY(mCalendarView.getTranslationY()+dy);
                } else if (dy > 0 && translationY <= 0) {
                    //手指滑动该拉伸去
                    Log.e(TAG, "onTouchEvent222: y5： " + translationY);
                    mContentView.setTranslationY(translationY);
                    float viewTopY = mViewTop.getTranslationY() + dy;
                    mViewTop.setTranslationY(viewTopY);
                    mCalendarView.setTranslationY(mCalendarView.getTranslationY()+dy);
                }

                mLastY = y;
                break;
        }
        // Every path after DOWN returns false, and ACTION_UP has no case of its own, so lifting
        // the finger starts no settling animation here.
        return false;

    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The 300 ms delay lets the top view be laid out so `getHeight` is non-zero. Its height is
        // then added once to the collapse distance, and setting `viewTopHeight` switches on the
        // same addition in later recalculations.
        mViewTop.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewTopHeight = mViewTop.getHeight();
                Log.e(TAG, "updateContentViewTranslateY 22221: " + viewTopHeight);
                mContentViewTranslateY = mContentViewTranslateY + viewTopHeight;
                Log.e(TAG, "updateContentViewTranslateY 22223: " + mContentViewTranslateY);
            }
        }, 300);

    }

    @Override
    public boolean shrink() {
        // Both no-argument forms use a fixed 240 ms duration.
        return shrink(240);
    }

    @Override
    public boolean expand() {
        Log.e(TAG, "expand: ");
        return expand(240);
    }


    @Override
    void translationViewPager() {
        Log.e(TAG, "translationViewPager: ");
    }


    @Override
    void updateContentViewTranslateY() {
        Log.e(TAG, "updateContentViewTranslateY 111: " + mContentViewTranslateY);
        final Calendar calendar = mDelegate.mIndexCalendar;
        // Mode 0 always collapses five rows (item height 100 gives 500). Other modes use the real
        // month height minus the one row that stays visible. Once the top view is measured, its
        // current height is added, so a 150 px top view makes the first case 650.
        if (mDelegate.getMonthViewShowMode() == 0) {
            mContentViewTranslateY = mItemHeight * 5;
            Log.e(TAG, "updateContentViewTranslateY 333: " + mContentViewTranslateY);
        } else {
            mContentViewTranslateY = CalendarUtil.getMonthViewHeight(calendar.getYear(), calendar.getMonth(), mItemHeight, mDelegate.getWeekStart()) - mItemHeight;
            Log.e(TAG, "updateContentViewTranslateY 444: " + mContentViewTranslateY);
        }
        if (viewTopHeight != 0) {
            mContentViewTranslateY += mViewTop.getHeight();
        }
        // A visible week pager means the layout is already collapsed, so the content is moved to
        // the new position at once instead of waiting for the next `shrink`.
        if (mWeekPager.getVisibility() == VISIBLE) {
            if (null == mContentView) return;
            mContentView.setTranslationY(-mContentViewTranslateY);
        }
        Log.e(TAG, "updateContentViewTranslateY 5555: " + mContentViewTranslateY);
    }

    @Override
    void updateCalendarItemHeight() {
        Log.e(TAG, "updateContentViewTranslateY 7777: " + mContentViewTranslateY);
        // 修改了日历的item高度之后
        mItemHeight = mDelegate.getCalendarItemHeight();
        if (null == mContentView) return;
        final Calendar calendar = mDelegate.mIndexCalendar;
        updateSelectWeek(CalendarUtil.getWeekFromDayInMonth(calendar, mDelegate.getWeekStart()));

        if (mDelegate.getMonthViewShowMode() == 0) {
            mContentViewTranslateY = mItemHeight * 5;
        } else {
            mContentViewTranslateY = CalendarUtil.getMonthViewHeight(calendar.getYear(), calendar.getMonth(), mItemHeight, mDelegate.getWeekStart()) - mItemHeight;
        }

        translationViewPager();

        if (viewTopHeight != 0) {
            mContentViewTranslateY += mViewTop.getHeight();
        }
        if (mWeekPager.getVisibility() == VISIBLE) {
            mContentView.setTranslationY(-mContentViewTranslateY);
        }
    }

    /**
     * 渐变收起日历
     */
    @Override
    public boolean shrink(int time) {
        // `isAnimating` is set only after `shrink1` is called, because `shrink1` checks the same
        // flag and would refuse to start if it were already true.
        if (mGestureMode==2) {
            requestLayout();
        }
        if (isAnimating || null == mContentView) return false;
        isShrink=true;
        // Zeroing the drag offset makes the next `expand` start both animators from the views'
        // actual positions.
        alreadyTranslatey = 0;
        Log.e(TAG, "shrink 11: "+mContentView.getTranslationY() );
        Log.e(TAG, "shrink 222: "+-mContentViewTranslateY );
        // The content is animated from wherever a drag left it to minus the full collapse
        // distance. When it ends, the week view is shown and `shrinkEndListener` fires.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mContentView, "translationY", mContentView.getTranslationY(),  -mContentViewTranslateY);
        objectAnimator.setDuration(time);
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if(shrinkListener!=null){
                    shrinkListener.shrinkingListener();
                }
            }
        });
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimating = false;
                showWeek();
                isWeekView = true;
                if(shrinkListener!=null){
                    shrinkListener.shrinkEndListener();
                }
            }
        });
        shrink1(time);
        isAnimating = true;
        objectAnimator.start();
        return true;
    }
    /**
     * Content translation recorded by the last upward drag step, and 0 after a `shrink`. `expand`
     * subtracts it from the content view's start value and `expand1` adds it to the calendar
     * view's start value.
     */
    private float alreadyTranslatey;
    /**
     * Slides the calendar view up by the top view's bottom edge over the same duration. It can
     * also end the animating state and show the week view when it finishes.
     */
    public boolean shrink1(int time) {
        if (mGestureMode==2) {
            requestLayout();
        }
        if (isAnimating || null == mContentView) return false;
        Log.e(TAG, "shrink1  11: "+mCalendarView.getTranslationY() );
        Log.e(TAG, "shrink1  22: "+-mViewTop.getBottom() );
        // The target comes from `getBottom`, so it follows the top view's laid-out position rather
        // than `mContentViewTranslateY`.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mCalendarView, "translationY",mCalendarView.getTranslationY(),-mViewTop.getBottom());
        objectAnimator.setDuration(time);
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
    }

    /**
     * 渐变展开日历
     */
    @Override
    public boolean expand(int time) {
        // Show mode 1 never expands. If the month view is hidden, the week pager is swapped out
        // for it before animating, so the month grid is what gets revealed.
        if (isAnimating || mCalendarShowMode==1 || null == mContentView) {
            return false;
        }
        if (mMonthView.getVisibility() != VISIBLE) {
            mWeekPager.setVisibility(GONE);
            onShowMonthView();
            isWeekView = false;
            mMonthView.setVisibility(VISIBLE);
        }
        isShrink=false;
        if(shrinkListener!=null){
            // Notified before the animation starts, not when it ends.
            shrinkListener.expandListener();
        }
        Log.e(TAG, "expand 22: "+mContentView.getTranslationY() );
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mContentView, "translationY", mContentView.getTranslationY()-alreadyTranslatey, 0);
        objectAnimator.setDuration(time);
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

            }
        });
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Drags are enabled only from this point, so a drag before the first full expand
                // does nothing.
                setCanSlideUp(true);
                isAnimating = false;
            }
        });
        isAnimating = true;
        objectAnimator.start();
        // Started after `isAnimating` is set; `expand1` has no busy check of its own, so it always
        // runs alongside the content animation.
        expand1(time);
        return true;
    }
    /**
     * Returns the calendar view to 0, starting from its translation plus the recorded drag offset.
     * It always returns true.
     */
    public boolean expand1(int time) {

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mCalendarView, "translationY",mCalendarView.getTranslationY()+alreadyTranslatey,0);
        objectAnimator.setDuration(time);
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
    /**
     * Animates the top view back to its resting translation of 0, with no busy check and no effect
     * on shared state.
     */
    public boolean expand2(int time) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mViewTop, "translationY",mViewTop.getTranslationY(), 0);
        objectAnimator.setDuration(time);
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

    /**
     * 设置手动滑动改变
     */
    public void setMyScrollerListener(MyScrollerListener myScrollerListener) {
        this.myScrollerListener = myScrollerListener;
    }

    /**
     * One callback for a manual upward slide; the listener is only stored on this layout.
     */
    public interface MyScrollerListener {
        void onSlideUp();
    }

    public void setShrinkListener(ShrinkListener shrinkListener) {
        this.shrinkListener = shrinkListener;
    }

    /**
     * `shrinkingListener` fires on each frame of the shrink content animation and
     * `shrinkEndListener` fires at its end. `expandListener` fires when `expand` passes its
     * guards, before its animation starts.
     */
    public interface ShrinkListener {
        void shrinkingListener();

        void shrinkEndListener();

        void expandListener();
    }

    public boolean isCanSlideUp() {
        return canSlideUp;
    }

    public void setCanSlideUp(boolean canSlideUp) {
        this.canSlideUp = canSlideUp;
    }
}
