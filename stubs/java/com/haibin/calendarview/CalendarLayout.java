// Stand-in for the CalendarView library's CalendarLayout (a modified fork, not served here);
// written from this app's call sites (NewCalendarLayout and NewCalendarLayout1 extend it and use
// its package-private members).
package com.haibin.calendarview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fennovel.portalapp.R;

/**
 * A vertical layout holding a CalendarView and a content view ({@code app:calendar_content_view_id}).
 * {@link #shrink()} slides the content up over the month until one row is left and then shows the
 * week page of the selected day; {@link #expand()} brings the month back and slides the content
 * down. {@code app:calendar_show_mode} can fix it to the week or the month, and
 * {@code app:default_status="shrink"} starts it shrunk. The fork's top view
 * ({@code app:calendar_top_view_id}) is only moved by the subclasses. Dragging is left to the
 * subclasses too.
 */
public class CalendarLayout extends LinearLayout {

    static final int STATUS_SHRINK = 1;
    static final int MODE_BOTH = 0;
    static final int MODE_ONLY_WEEK = 1;
    static final int MODE_ONLY_MONTH = 2;

    CalendarViewDelegate mDelegate;
    CalendarView mCalendarView;
    MonthViewPager mMonthView;
    WeekViewPager mWeekPager;
    ViewGroup mContentView;
    /** (fork) The view above the calendar; a detached placeholder when the layout names none. */
    View mViewTop;
    /** How far the content moves up when shrunk. */
    int mContentViewTranslateY;
    int mItemHeight;
    float mLastY;
    float downY;
    int mActivePointerId;
    VelocityTracker mVelocityTracker;
    int mGestureMode;
    int mCalendarShowMode;
    boolean isAnimating;
    boolean isWeekView;
    boolean isShrink;
    /** The row (from 1) of the index day in its month. */
    int mSelectWeek = 1;
    private final int mDefaultStatus;
    private final int mContentViewId;
    private final int mViewTopId;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarLayout);
        mContentViewId = a.getResourceId(R.styleable.CalendarLayout_calendar_content_view_id, 0);
        mViewTopId = a.getResourceId(R.styleable.CalendarLayout_calendar_top_view_id, 0);
        mCalendarShowMode = a.getInt(R.styleable.CalendarLayout_calendar_show_mode, MODE_BOTH);
        mDefaultStatus = a.getInt(R.styleable.CalendarLayout_default_status, 0);
        mGestureMode = a.getInt(R.styleable.CalendarLayout_gesture_mode, 0);
        a.recycle();
        mVelocityTracker = VelocityTracker.obtain();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mCalendarView = findCalendarView(this);
        View content = mContentViewId != 0 ? findViewById(mContentViewId) : null;
        mContentView = content instanceof ViewGroup ? (ViewGroup) content : null;
        mViewTop = mViewTopId != 0 ? findViewById(mViewTopId) : null;
        if (mViewTop == null) {
            mViewTop = new View(getContext());
        }
        if (mCalendarView == null) {
            return;
        }
        mDelegate = mCalendarView.mDelegate;
        mMonthView = mCalendarView.mMonthPager;
        mWeekPager = mCalendarView.mWeekPager;
        mCalendarView.mParentLayout = this;
        updateCalendarItemHeight();
        if (mCalendarShowMode == MODE_ONLY_WEEK) {
            isShrink = true;
            showWeek();
        } else if (mDefaultStatus == STATUS_SHRINK && mCalendarShowMode != MODE_ONLY_MONTH && mContentView != null) {
            isShrink = true;
            showWeek();
            mContentView.setTranslationY(-mContentViewTranslateY);
        }
    }

    private static CalendarView findCalendarView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
            if (child instanceof ViewGroup) {
                CalendarView found = findCalendarView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * With an exact height, the content is made as tall as the layout less the week bar and one
     * row, so that it fills the layout once shrunk.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mContentView == null || mCalendarView == null || mCalendarShowMode == MODE_ONLY_WEEK
                || MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            return;
        }
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom()
                - mCalendarView.getWeekBarHeight() - mItemHeight;
        if (height > 0) {
            mContentView.measure(MeasureSpec.makeMeasureSpec(mContentView.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    /** Called by the CalendarView when the index day (and maybe its month) changed. */
    void onIndexChanged(boolean monthChanged) {
        updateSelectWeek(CalendarUtil.getWeekFromDayInMonth(mDelegate.mIndexCalendar, mDelegate.getWeekStart()));
        if (monthChanged) {
            updateContentViewTranslateY();
        }
        if (mWeekPager.getVisibility() != VISIBLE) {
            translationViewPager();
        }
    }

    void updateSelectWeek(int week) {
        mSelectWeek = week;
    }

    /** Works out how far the content moves up, and puts it there while the week page shows. */
    void updateContentViewTranslateY() {
        Calendar calendar = mDelegate.mIndexCalendar;
        if (mDelegate.getMonthViewShowMode() == CalendarViewDelegate.MODE_ALL_MONTH) {
            mContentViewTranslateY = mItemHeight * 5;
        } else {
            mContentViewTranslateY = CalendarUtil.getMonthViewHeight(calendar.getYear(), calendar.getMonth(),
                    mItemHeight, mDelegate.getWeekStart()) - mItemHeight;
        }
        if (mContentView != null && mWeekPager.getVisibility() == VISIBLE && mCalendarShowMode != MODE_ONLY_WEEK) {
            mContentView.setTranslationY(-mContentViewTranslateY);
        }
    }

    void updateCalendarItemHeight() {
        mItemHeight = mDelegate.getCalendarItemHeight();
        updateSelectWeek(CalendarUtil.getWeekFromDayInMonth(mDelegate.mIndexCalendar, mDelegate.getWeekStart()));
        updateContentViewTranslateY();
    }

    /**
     * Moves the month page up with the content, so the index day's row stays in view while the
     * content slides over the month.
     */
    void translationViewPager() {
        if (mContentView == null || mContentViewTranslateY == 0) {
            mMonthView.setTranslationY(0);
            return;
        }
        float percent = -mContentView.getTranslationY() / mContentViewTranslateY;
        mMonthView.setTranslationY(-(mSelectWeek - 1) * mItemHeight * percent);
    }

    /** The month page is about to show again: it follows the index day. */
    void onShowMonthView() {
        mMonthView.update();
    }

    /** Shows the week page of the index day in place of the month. */
    void showWeek() {
        mWeekPager.update();
        mWeekPager.setVisibility(VISIBLE);
        mMonthView.setVisibility(mCalendarShowMode == MODE_ONLY_WEEK ? GONE : INVISIBLE);
        isWeekView = true;
    }

    public boolean isShrink() {
        return isShrink;
    }

    public boolean shrink() {
        return shrink(240);
    }

    public boolean shrink(int duration) {
        if (isAnimating || mContentView == null || mCalendarView == null || mCalendarShowMode == MODE_ONLY_MONTH) {
            return false;
        }
        isAnimating = true;
        isShrink = true;
        ObjectAnimator animator = ObjectAnimator.ofFloat(mContentView, "translationY",
                mContentView.getTranslationY(), -mContentViewTranslateY);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                translationViewPager();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                showWeek();
            }
        });
        animator.start();
        return true;
    }

    public boolean expand() {
        return expand(240);
    }

    public boolean expand(int duration) {
        if (isAnimating || mContentView == null || mCalendarView == null || mCalendarShowMode == MODE_ONLY_WEEK) {
            return false;
        }
        if (mMonthView.getVisibility() != VISIBLE) {
            mWeekPager.setVisibility(GONE);
            onShowMonthView();
            isWeekView = false;
            mMonthView.setVisibility(VISIBLE);
        }
        isAnimating = true;
        isShrink = false;
        ObjectAnimator animator = ObjectAnimator.ofFloat(mContentView, "translationY", mContentView.getTranslationY(), 0f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                translationViewPager();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
            }
        });
        animator.start();
        return true;
    }

    /** The index of the pointer, or 0 when it is no longer down. */
    protected static int getPointerIndex(MotionEvent event, int id) {
        int index = event.findPointerIndex(id);
        return index == -1 ? 0 : index;
    }
}
