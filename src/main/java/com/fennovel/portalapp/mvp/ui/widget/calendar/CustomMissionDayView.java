/*
 * Draws one day's tasks as rounded blocks and turns a quick tap on a block into a callback. Each
 * block is placed by how far the task's start is from mStartTime, counted in 15-minute slots of
 * 33dp. onMeasure stores mWidth and sizes the view to the mStartTime–mEndTime span. onDraw paints
 * each task in mData at that width and records each block's vertical range, and onTouchEvent
 * hit-tests taps against those ranges. Callers fill the list that getmData returns in place.
 */
package com.fennovel.portalapp.mvp.ui.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.TimeUtils;
import com.nirvana.tools.core.AppUtils;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.ScheduleDayBean;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CustomMissionDayView extends View {
    /**
     * Each entry supplies start and end time strings, a status, a label and an edit flag, all read
     * in onDraw.
     */
    private List<ScheduleDayBean.RetBean.OrderDailyTaskListBean> mData = new ArrayList<>();
    private TextPaint mEventTextPaint;
    private Paint mBackPaint;

    private String mSelectedDate;

    private String mStartTime = "6:00";
    private String mEndTime = "23:00";

    private int mHorizontalPadding = 8;
    private int mVerticalPadding = 5;
    private double mFullHeight = 33;

    private int mContentHeight = 28;
    private int mItemHeightMinutes = 15;
    private int mWidth;

    /**
     * Top and bottom pixel edges of each drawn block, kept in mData order; onDraw clears and
     * refills both lists on every pass.
     */
    private List<Integer> mPosTops = new ArrayList<>();
    private List<Integer> mPosBottoms = new ArrayList<>();
    /**
     * Static, so one down time is shared by all instances of this view.
     */
    private static long lastClickTime;
    private static final int MIN_DELAY_TIME = 500;
    private Context mContext;

    private OnClickListener onClickListener;

    public interface  OnClickListener {
        void showDailyTaskDialog(ScheduleDayBean.RetBean.OrderDailyTaskListBean task);
    }

    public CustomMissionDayView(Context context) {
        this(context, null);
    }

    public CustomMissionDayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMissionDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        mBackPaint = new Paint();
        mBackPaint.setStyle(Paint.Style.FILL);
        mBackPaint.setAntiAlias(true);

        mEventTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        mEventTextPaint.setStyle(Paint.Style.FILL);
        mEventTextPaint.setTextSize(AutoSizeUtils.sp2px(mContext, 13));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPosTops.clear();
        mPosBottoms.clear();

        for (ScheduleDayBean.RetBean.OrderDailyTaskListBean entry : mData) {
            String missionStartTime = entry.getServiceStartDate();
            String missionEndTime = entry.getServiceEndDate();

            // Integer division runs before multiplying by the 33dp slot height, so a gap of 100
            // gives 100 / 15 = 6 slots, and the other 10 are dropped.
            int top = (TimeUtils.getGapMinutes(mStartTime, missionStartTime) / mItemHeightMinutes * (AppUtils.dp2px(mContext, (float) mFullHeight)));
            int left = 0;
            int serviceStatus = entry.getServiceStatus();
            // Status 0 gives a light block with grey text, 1 an orange block with white text, and
            // any other value a light block with dark text.
            switch(serviceStatus) {
                case 0:
                    mBackPaint.setColor(Color.parseColor("#F8F8F8"));
                    mEventTextPaint.setColor(Color.parseColor("#999999"));
                    break;
                case 1:
                    mBackPaint.setColor(Color.parseColor("#FF8F1F"));
                    mEventTextPaint.setColor(Color.parseColor("#FFFFFF"));
                    break;
                default:
                    mBackPaint.setColor(Color.parseColor("#F8F8F8"));
                    mEventTextPaint.setColor(Color.parseColor("#333333"));
                    break;
            }
            // 背景矩形
            canvas.drawRoundRect(left, top, mWidth,
                    (TimeUtils.getGapMinutes(missionStartTime, missionEndTime) / mItemHeightMinutes * (AppUtils.dp2px(mContext, (float) mFullHeight)) + top - AppUtils.dp2px(mContext, 5)),
                    8, 8, mBackPaint);
            //文本内容
            StaticLayout staticLayout = new StaticLayout(
                    TextUtils.ellipsize(entry.getServiceItem(), mEventTextPaint, mWidth * (TimeUtils.getGapMinutes(missionStartTime, missionEndTime) / mItemHeightMinutes) - AppUtils.dp2px(mContext, mHorizontalPadding) * 2 - AppUtils.dp2px(mContext, 49), TextUtils.TruncateAt.END),
                    mEventTextPaint,
                    mWidth - AppUtils.dp2px(mContext, mHorizontalPadding) * 2 - AppUtils.dp2px(mContext, 49),
                    Layout.Alignment.ALIGN_NORMAL, 1, 1, false);
            // The state saved here is restored after the text, so the translate below does not
            // shift the next task.
            canvas.save();
            // A flag of 2 draws the edit icon 34dp in from the right edge and 4dp below the block
            // top, in view coordinates because it comes before the translate. The text width above
            // leaves out 49dp besides both 8dp paddings.
            if (entry.getHasEdit() == 2) {
                canvas.drawBitmap(ArmsUtils.drawable2Bitmap(getResources().getDrawable(R.drawable.ic_schedule_edit)), mWidth + left - AppUtils.dp2px(mContext, 34), top + AppUtils.dp2px(mContext, 4), null);
            }
            // Moves the origin 8dp in and 5dp below the block top, because the StaticLayout draws
            // from its own origin.
            canvas.translate(AppUtils.dp2px(mContext, mHorizontalPadding) + left, AppUtils.dp2px(mContext, mVerticalPadding) + top);
            staticLayout.draw(canvas);
            canvas.restore();
            mPosTops.add(top);
            // Records the same bottom as the drawn block: the top plus the task's own slot count
            // times 33dp, less 5dp. For gaps of 90 and 60 this gives a top at 6 slots and a bottom
            // 4 slots lower, less 5dp.
            mPosBottoms.add(TimeUtils.getGapMinutes(missionStartTime, missionEndTime) / mItemHeightMinutes * (AppUtils.dp2px(mContext, (float) mFullHeight)) + top - AppUtils.dp2px(mContext, 5));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the view receiving the rest of the gesture, including the up
        // checked below.
        if (event.getAction() == MotionEvent.ACTION_DOWN ){
            lastClickTime = System.currentTimeMillis();
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            long curClickTime = System.currentTimeMillis();
            if (curClickTime - lastClickTime <= MIN_DELAY_TIME) {
                // Every block whose stored range contains the tap's y fires the listener, so
                // overlapping blocks each get a call.
                for (int i = 0; i < mData.size(); i++) {
                    int y = (int) event.getY();
                    if (y >= mPosTops.get(i) && (y <= mPosBottoms.get(i))) {
                        // show window
                        if (onClickListener != null ) {
                            onClickListener.showDailyTaskDialog(mData.get(i));
                        }
                    }
                }
                // A quick tap returns false even after calling the listener, while a slower press
                // falls through to the base handling.
                return false;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Height is the mStartTime–mEndTime span in whole 15-minute slots of 33dp, so a
        // 1020-minute gap gives 68 slots.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (TimeUtils.getGapMinutes(mStartTime, mEndTime) / 15 * AppUtils.dp2px(mContext, (float) mFullHeight)));
    }

    /**
     * Only stores the value, which is read at the next measure and draw.
     */
    public void setmStartTime(String mStartTime) {
        this.mStartTime = mStartTime;
    }

    public void setmEndTime(String mEndTime) {
        this.mEndTime = mEndTime;
    }

    public List<ScheduleDayBean.RetBean.OrderDailyTaskListBean> getmData() {
        return this.mData;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }
}
