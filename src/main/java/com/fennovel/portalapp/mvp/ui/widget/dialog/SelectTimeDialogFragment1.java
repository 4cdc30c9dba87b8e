/*
 * Builds a bottom dialog with three pages: a single time point, a start-to-end time slot and an
 * all-day page, switched by a radio group with swiping turned off. The constructor sets isFuture,
 * inflates the layout and builds the pages through initView, then wraps the view in a BaseDialog,
 * and show and dismiss delegate to that dialog. Hour wheels list whole hours and minute wheels
 * list 0, 15, 30 and 45. On the slot page, moving a start wheel rebuilds the end wheels from the
 * start selection. Confirm reads the wheels into the fields for the current type, then hands the
 * listener that type.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.MyWheelView;
import com.jess.arms.utils.LogUtils;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.base.BaseDialog;
import com.fennovel.portalapp.app.utils.TimeUtil;
import com.fennovel.portalapp.mvp.ui.adapter.MyPagerAdapter;
import com.fennovel.portalapp.mvp.ui.widget.NoScrollViewPager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 时间切换的dialog
 */
public class SelectTimeDialogFragment1 implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * The values equal the page indexes in the pager and are also used with
     * viewPager.setCurrentItem(type). onCheckedChanged assigns them as the literals 0, 1 and 2.
     */
    public static final int TYPE_TIME_POINT = 0;
    public static final int TYPE_TIME_SLOT = 1;
    public static final int TYPE_TIME_ALL = 2;

    private RadioGroup radioGroup;
    private List<View> viewList;
    private NoScrollViewPager viewPager;
    private TextView tvTitle;
    /**
     * Wheels 1 and 2 are the point page's hour and minute. Wheels 3 to 6 are the slot page's start
     * hour, start minute, end hour and end minute.
     */
    private MyWheelView myWheelView1, myWheelView2, myWheelView3, myWheelView4, myWheelView5, myWheelView6;
    /**
     * These hold the lists the slot wheels were first filled with. startHourData and
     * startMinuteData also turn point-page wheel positions into values in onClick.
     */
    private List<Integer> startHourData, startMinuteData, endHourData, endMinuteData;
    private BaseDialog dialog;
    private BaseDialog.Builder builder;
    private Context context;
    /**
     * Each result stays -1 until confirm fills it for the matching type, so -1 means the value was
     * not picked. type starts at TYPE_TIME_SLOT, which also selects the opening page.
     */
    private int hour = -1, minute = -1, startHour = -1, startMinute = -1, endHour = -1, endMinute = -1, type = TYPE_TIME_SLOT;
    private OnClickListener onClickListener;
    private int currentType;
    private boolean isFuture;
    private String mdate;

    /**
     * @param isFuture 是否显示未来时间
     */
    public SelectTimeDialogFragment1(Context context, boolean isFuture, String date) {
        this.context = context;
        this.mdate = date;
        builder = new BaseDialog.Builder(context).setCancelTouchout(true);
        // isFuture has to be set before initView runs, because getHourData and getLinkEndHourDate
        // read it while the wheels are filled.
        setFuture(isFuture);
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_time_select, null);
        initView(inflate);
        dialog = builder.setView(inflate).setGravity(Gravity.BOTTOM).build();
        dialog.getWindow().setBackgroundDrawableResource(R.color.color_73ffffff);
    }


    public void initView(View view) {
        viewList = new ArrayList<>();
        tvTitle = view.findViewById(R.id.tv_title);
        radioGroup = view.findViewById(R.id.rg);
        viewPager = view.findViewById(R.id.view_pager);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        radioGroup.setOnCheckedChangeListener(this);
        // Pages are added to viewList in this order, which gives indexes 0, 1 and 2 to match the
        // TYPE_ constants and the radio cases.
        initTimePoint();
        initTimeSlot();
        initTimeAll();
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(viewList);
        viewPager.setAdapter(myPagerAdapter);
        viewPager.setCurrentItem(type);
        // A limit of 3 keeps all three inflated pages alive while switching.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setScroll(false);


        if (TextUtils.isEmpty(mdate)) {
            String time = TimeUtil.getMonthText() + "/" + TimeUtil.getDayText() + "周" + TimeUtil.getWeekText();
            tvTitle.setText(time);
        } else {
            // The string is parsed as midnight in GMT+8 and the calendar is read in the same zone,
            // so the month, day and weekday belong to that date whatever the device's zone is.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            Calendar c = Calendar.getInstance();
            try {
                Date date = dateFormat.parse(mdate);
                c.setTime(date);
                c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
                // Calendar.MONTH counts from 0, hence the +1.
                int month = c.get(Calendar.MONTH) + 1;
                int day = c.get(Calendar.DATE);
                String time = TimeUtil.getFormat(month) + "/" + TimeUtil.getFormat(day) + "周" + TimeUtil.getCalendarWeekText(c.get(Calendar.DAY_OF_WEEK));
                tvTitle.setText(time);
            } catch (ParseException e) {
                // When parsing fails, the stack trace is printed and the title keeps whatever text
                // the layout gave it.
                e.printStackTrace();
            }
        }
    }


    private void initData() {
        startHourData = getHourData();

        startMinuteData = getMinuteData();
    }


    /**
     * The all-day page has no wheels and only shows TimeUtil's month/day and weekday text. Confirm
     * with this type leaves all six result fields as they were.
     */
    private void initTimeAll() {
        @SuppressLint("InflateParams") View timeAllView = LayoutInflater.from(context).inflate(R.layout.fragment_time_all, null);
        TextView tvMonthDay = timeAllView.findViewById(R.id.tv_month_day);
        TextView tvWeek = timeAllView.findViewById(R.id.tv_week);


        tvMonthDay.setText(TimeUtil.getMonthText() + "/" + TimeUtil.getDayText());
        tvWeek.setText("周" + TimeUtil.getWeekText());

        viewList.add(timeAllView);
    }

    /**
     * All four slot wheels start from full lists. The two listeners below then narrow the end
     * wheels whenever a start wheel changes.
     */
    private void initTimeSlot() {
        @SuppressLint("InflateParams") View timeSlotView = LayoutInflater.from(context).inflate(R.layout.fragment_time_slot, null);
        myWheelView3 = timeSlotView.findViewById(R.id.options1);
        myWheelView4 = timeSlotView.findViewById(R.id.options2);
        myWheelView5 = timeSlotView.findViewById(R.id.options3);
        myWheelView6 = timeSlotView.findViewById(R.id.options4);


        // endHourData and endMinuteData keep these first contents even after the listeners give
        // the end wheels other lists.
        startHourData = getHourData();
        startMinuteData = getMinuteData();
        endHourData = getHourData();
        endMinuteData = getMinuteData();

        setWheelViewData(myWheelView3, new ArrayWheelAdapter<>(startHourData));
        setWheelViewData(myWheelView4, new ArrayWheelAdapter<>(startMinuteData));
        setWheelViewData(myWheelView5, new ArrayWheelAdapter<>(endHourData));
        setWheelViewData(myWheelView6, new ArrayWheelAdapter<>(endMinuteData));

        viewList.add(timeSlotView);

        myWheelView3.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                LogUtils.debugInfo("选择时间", "onItemSelected: " + index);
                // Last start hour plus last minute (23:45 in both modes, since every hour list
                // ends at 23) leaves no later slot. Both end wheels are then reduced to the single
                // value 0, which means an end of 00:00.
                if (index == startHourData.size() - 1 && myWheelView4.getCurrentItem() == startMinuteData.size() - 1) {
                    List<Integer> linkEndHourData = new ArrayList<>();
                    linkEndHourData.add(0);
                    setWheelViewData(myWheelView5, new ArrayWheelAdapter<>(linkEndHourData));
                    setWheelViewData(myWheelView6, new ArrayWheelAdapter<>(linkEndHourData));
                    myWheelView5.setCurrentItem(0);
                    myWheelView6.setCurrentItem(0);
                } else {
                    // End hours begin at the start index, or the next one when the start minute is
                    // 45. With isFuture the index equals the hour,
                    // e.g. index 9 gives 9..23. Without it the index is ignored and the list
                    // starts at the current hour.
                    List<Integer> linkEndHourDate = getLinkEndHourDate(myWheelView4.getCurrentItem() == startMinuteData.size() - 1 ? index + 1 : index);
                    setWheelViewData(myWheelView5, new ArrayWheelAdapter<>(linkEndHourDate));
                    // The end-minute wheel gets the full 0–45 list back, replacing the single-0
                    // list the 23:45 case may have set. Its position is not reset here.
                    setWheelViewData(myWheelView6, new ArrayWheelAdapter<>(endMinuteData));
                    myWheelView5.setCurrentItem(0);
                }

            }
        });
        myWheelView4.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                LogUtils.debugInfo("选择时间", "onItemSelected: " + index);
                // A start minute of 45 pushes the end into the next hour, so the end-hour list
                // begins one index later. At the last hour there is no next hour, so the end
                // becomes 0 and 0.
                if (index == startMinuteData.size() - 1) {
                    if (myWheelView3.getCurrentItem() == startHourData.size() - 1) {
                        List<Integer> linkEndHourData = new ArrayList<>();
                        linkEndHourData.add(0);
                        setWheelViewData(myWheelView5, new ArrayWheelAdapter<>(linkEndHourData));
                        setWheelViewData(myWheelView6, new ArrayWheelAdapter<>(linkEndHourData));
                        myWheelView5.setCurrentItem(0);
                        myWheelView6.setCurrentItem(0);
                    } else {
                        List<Integer> linkEndHourDate = getLinkEndHourDate(myWheelView3.getCurrentItem() + 1);
                        // Only the end-hour wheel is rebuilt in this branch. The end-minute wheel
                        // keeps its current list and is moved to its first item.
                        setWheelViewData(myWheelView5, new ArrayWheelAdapter<>(linkEndHourDate));
                        myWheelView5.setCurrentItem(0);
                        myWheelView6.setCurrentItem(0);
                    }
                } else {
                    // For any other minute, the end hours begin at the start-hour index and the
                    // end minute is preset to the start's index. For example, minute index 2 of 0,
                    // 15, 30, 45 gives an end minute of 30.
                    List<Integer> linkEndHourDate = getLinkEndHourDate(myWheelView3.getCurrentItem());
                    setWheelViewData(myWheelView5, new ArrayWheelAdapter<>(linkEndHourDate));
                    setWheelViewData(myWheelView6, new ArrayWheelAdapter<>(startMinuteData));
                    myWheelView5.setCurrentItem(0);
                    myWheelView6.setCurrentItem(index);
                }


            }
        });
    }

    private void initTimePoint() {
        @SuppressLint("InflateParams") View timePointView = LayoutInflater.from(context).inflate(R.layout.fragment_time_point, null);
        myWheelView1 = timePointView.findViewById(R.id.options1);
        myWheelView2 = timePointView.findViewById(R.id.options3);

        List<Integer> hourData = getHourData();
        List<Integer> minuteData = getMinuteData();
        setWheelViewData(myWheelView1, new ArrayWheelAdapter<>(hourData));
        setWheelViewData(myWheelView2, new ArrayWheelAdapter<>(minuteData));

        viewList.add(timePointView);
    }

    /**
     * Steps of 15 from 0 through 45 give four entries, so index 3 is always minute 45, which the
     * listeners test as size() - 1.
     */
    private List<Integer> getMinuteData() {
        ArrayList<Integer> minuteData = new ArrayList<>();
        for (int i = 0; i <= 45; i = i + 15) {
            minuteData.add(i);
        }
        return minuteData;
    }

    /**
     * With isFuture the list is 0 to 23. Otherwise it runs from the current hour to 23, so at hour
     * 14 index 0 means 14. Wheel index and hour are equal only when isFuture is true.
     */
    private List<Integer> getHourData() {
        ArrayList<Integer> hourData = new ArrayList<>();
        String currentHour = TimeUtil.getCurrentHour();
        Integer currentHourNum = Integer.valueOf(currentHour);
        for (int i = 0; i < 24; i++) {
            if (isFuture) {
                hourData.add(i);
            } else {
                if (i >= currentHourNum) {
                    hourData.add(i);
                }
            }
        }
        return hourData;
    }

    /**
     * With isFuture the list keeps hours from index to 23, and the argument is read as an hour. An
     * index of 24 would give an empty list, but both callers route that case (start 23:45) to the
     * single-0 branch first. Without isFuture the argument is ignored and the list matches
     * getHourData.
     */
    private List<Integer> getLinkEndHourDate(int index) {
        ArrayList<Integer> hourData = new ArrayList<>();
        String currentHour = TimeUtil.getCurrentHour();
        Integer currentHourNum = Integer.valueOf(currentHour);
        for (int i = 0; i < 24; i++) {
            if (isFuture) {
                if (i >= index) {
                    hourData.add(i);
                }
            } else {
                if (i >= currentHourNum) {
                    hourData.add(i);
                }
            }
        }
        return hourData;
    }


    /**
     * The wheel's current index is reapplied after the adapter swap so the position carries over
     * to the new list. Size 26, seven visible rows and no wrap-around are set on every call.
     */
    public void setWheelViewData(MyWheelView myWheelView, ArrayWheelAdapter<Integer> arrayWheelAdapter) {
        myWheelView.setAdapter(arrayWheelAdapter);
        myWheelView.setCurrentItem(myWheelView.getCurrentItem());
        myWheelView.setTextSize(26);
        myWheelView.setItemsVisibleCount(7);
        myWheelView.setCyclic(false);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismissDialog();
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The page index is stored in type as well as shown, so onClick fills the fields for the
        // page the user sees. Ids outside the three cases change neither.
        switch (checkedId) {
            case R.id.rb_time1:
                type = 0;
                viewPager.setCurrentItem(0);
                break;
            case R.id.rb_time2:
                type = 1;
                viewPager.setCurrentItem(1);
                break;
            case R.id.rb_time_all:
                type = 2;
                viewPager.setCurrentItem(2);
                break;
        }
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }


    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // The point page's wheels are decoded with the slot's start lists. Both sets come
                // from getHourData and getMinuteData, so their values line up.
                if (type == TYPE_TIME_POINT) {
                    hour = startHourData.get(myWheelView1.getCurrentItem());
                    minute = startMinuteData.get(myWheelView2.getCurrentItem());
                } else if (type == TYPE_TIME_SLOT) {
                    // The start wheels can be read through the original lists because the
                    // listeners only ever swap the adapters of the end wheels.
                    startHour = startHourData.get(myWheelView3.getCurrentItem());
                    startMinute = startMinuteData.get(myWheelView4.getCurrentItem());
                    // the end wheels get their data replaced on selection, so read from their own adapters
                    endHour = getEndHour1();
                    endMinute = getEndMinute1();
                }
                // The listener runs for every type, including all-day, where no field was filled.
                // Confirm does not dismiss here.
                if (onClickListener != null)
                    onClickListener.onClickListener(type);
                break;
            case R.id.tv_cancel:
                // Cancel dismisses without changing any result or calling the listener.
                dismiss();
                break;
        }
    }

    public interface OnClickListener {
        void onClickListener(int type);
    }

    public void setCurrentType(int current_page_type_service_plan) {
        this.currentType = current_page_type_service_plan;
    }

    /**
     * Each string is split on ':' and its first two parts are parsed, so "9:30" gives hour 9 and
     * minute 30. A value without a colon throws ArrayIndexOutOfBoundsException, and non-digits
     * throw NumberFormatException. Only the slot wheels are moved, and end positions are looked up
     * in endHourData and endMinuteData.
     */
    public void setStartTimeAndEndTime(String startTime, String endTime) {

        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime))
            return;
        String[] split_start = startTime.split(":");
        String[] split_end = endTime.split(":");

        int startHour = Integer.parseInt(split_start[0]);
        int startMinute = Integer.parseInt(split_start[1]);
        int endHour = Integer.parseInt(split_end[0]);
        int endMinute = Integer.parseInt(split_end[1]);

        setWheelViewCurrentPosition(startHour, myWheelView3, startHourData);

        setWheelViewCurrentPosition(startMinute, myWheelView4, startMinuteData);

        setWheelViewCurrentPosition(endHour, myWheelView5, endHourData);

        setWheelViewCurrentPosition(endMinute, myWheelView6, endMinuteData);
    }

    /**
     * A value at or below the first entry selects index 0. Otherwise the index of an equal entry
     * is selected, and a value with no exact match, such as minute 20, leaves the wheel where it
     * was. Integer == int unboxes, so entries compare by value, and an empty list changes nothing.
     */
    private void setWheelViewCurrentPosition(int startHour, MyWheelView myWheelView, List<Integer> wheelViewList) {
        if (wheelViewList.size() > 0) {
            Integer integer = wheelViewList.get(0);
            if (startHour <= integer) {
                myWheelView.setCurrentItem(0);
                Log.e("", "setStartTimeAndEndTime: 333");
            } else {
                for (int i = 0; i < wheelViewList.size(); i++) {
                    Integer integer1 = wheelViewList.get(i);
                    if (integer1 == startHour) {
                        Log.e("", "setStartTimeAndEndTime: 111");
                        myWheelView.setCurrentItem(i);
                    }
                }
            }

        }
    }

    public void setFuture(boolean future) {
        isFuture = future;
    }

    /**
     * Each of these four getters reads the value a wheel shows through its current adapter's
     * items, through a raw cast of the adapter.
     */
    public int getStartHour1() {
        ArrayWheelAdapter adapter = (ArrayWheelAdapter) myWheelView3.getAdapter();
        List<Integer> items = adapter.getItems();
        int startHour = items.get(myWheelView3.getCurrentItem());
        return startHour;
    }

    public int getStartMinute1() {
        ArrayWheelAdapter adapter = (ArrayWheelAdapter) myWheelView4.getAdapter();
        List<Integer> items = adapter.getItems();
        int startHour = items.get(myWheelView4.getCurrentItem());
        return startHour;
    }

    public int getEndHour1() {
        ArrayWheelAdapter adapter = (ArrayWheelAdapter) myWheelView5.getAdapter();
        List<Integer> items = adapter.getItems();
        int startHour = items.get(myWheelView5.getCurrentItem());
        return startHour;
    }

    public int getEndMinute1() {
        ArrayWheelAdapter adapter = (ArrayWheelAdapter) myWheelView6.getAdapter();
        List<Integer> items = adapter.getItems();
        int startHour = items.get(myWheelView6.getCurrentItem());
        return startHour;
    }
}
