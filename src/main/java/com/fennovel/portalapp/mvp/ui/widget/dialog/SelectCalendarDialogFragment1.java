/*
 * Builds a bottom-sheet dialog for choosing dates: a radio group sets the mode, and a non-swiping
 * pager shows either a weekday page or an every-day page. Views for month-day cells and a
 * multi-select month calendar are built alongside those pages. The constructor inflates everything
 * once and registers this object as the listener for clicks, radio changes, checkbox changes and
 * calendar selection. The shared startDate and endDate strings are reset to TimeUtil defaults
 * while each view is built. They are then edited through one shared date picker whose target field
 * is recorded in showTimeType, and reloaded from the active tab's text when the radio selection
 * changes.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.ToastUtil;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.base.BaseDialog;
import com.fennovel.portalapp.app.utils.TimeUtil;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.mvp.model.SelectWeekBean;
import com.fennovel.portalapp.mvp.model.entity.SelectMonthBean;
import com.fennovel.portalapp.mvp.model.entity.SelectedCalendarBean;
import com.fennovel.portalapp.mvp.ui.adapter.MonthAdapter;
import com.fennovel.portalapp.mvp.ui.adapter.MyPagerAdapter;
import com.fennovel.portalapp.mvp.ui.widget.NoScrollViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Implements all four listener interfaces itself, so each handler switches on the view id to tell
 * controls apart; ids with no case are ignored by that handler.
 */
public class SelectCalendarDialogFragment1 implements RadioGroup.OnCheckedChangeListener, View.OnClickListener,
        CalendarView.OnCalendarMultiSelectListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Receives every clicked id before this class handles it; onClick calls it without a null
     * check, so it must be set before the dialog can be tapped.
     */
    private OnClickListener onClickListener;

    BaseDialog.Builder builder;
    RadioGroup radioGroup;
    NoScrollViewPager viewPager;

    /**
     * Mode values stored in type; TYPE_WEEK and TYPE_DAY pair with pager pages 0 and 1, while
     * TYPE_MONTH and TYPE_CUSTOM only change type.
     */
    public static final int TYPE_CUSTOM = 1;
    /**
     * 选择星期
     */
    public static final int TYPE_WEEK = 2;
    /**
     * 选择月
     */
    public static final int TYPE_MONTH = 3;

    /**
     * 选择日
     */
    public static final int TYPE_DAY = 4;

    /**
     * Tell showSelectTimeText which of the six start/end fields the shared picker is editing; even
     * values are start fields, odd values end fields.
     */
    public static final int TYPE_SHOW_TIME_START_DAY = 0;
    public static final int TYPE_SHOW_TIME_END_DAY = 1;
    public static final int TYPE_SHOW_TIME_START_WEEK = 2;
    public static final int TYPE_SHOW_TIME_END_WEEK = 3;
    public static final int TYPE_SHOW_TIME_START_MONTH = 4;
    public static final int TYPE_SHOW_TIME_END_MONTH = 5;

    TextView tvTitle;

    private MyPagerAdapter myPagerAdapter;
    private CheckBox cb1;
    private CheckBox cb2;
    private CheckBox cb3;
    private CheckBox cb4;
    private CheckBox cb5;
    private CheckBox cb6;
    private CheckBox cb7;

    private CheckBox cbDay1;
    private CheckBox cbDay2;
    private CheckBox cbDay3;
    private CheckBox cbDay4;
    private CheckBox cbDay5;
    private CheckBox cbDay6;
    private CheckBox cbDay7;
    /**
     * Weekday checkboxes in cb_1..cb_7 order, so index n-1 belongs to weekday number n as used by
     * setWeekEnabled and setWeekSelect.
     */
    private CheckBox[] checkBoxes = new CheckBox[7];
    /**
     * Every-day checkboxes in cb_day_1..cb_day_7 order, indexed the same 1-based way by
     * setDayEnabled.
     */
    private CheckBox[] checkDayBoxes = new CheckBox[7];
    private TextView tvStartTimeWeek;
    private TextView tvEndTimeWeek;
    private TextView tvStartTimeDay;
    private TextView tvEndTimeDay;

    /**
     * 月时间控件
     */
    private TextView tvStartTimeMonth;
    private TextView tvEndTimeMonth;


    private CalendarView calendarView;
    private TextView tvCalendarTitle;
    /**
     * Dates picked in the month calendar, toggled by onCalendarMultiSelect and sorted in place by
     * getCalendarList.
     */
    private List<SelectedCalendarBean> calendarList;
    /**
     * Seven beans with index 1..7 labelled Monday..Sunday, whose selected flag follows checkboxes
     * cb_1..cb_7.
     */
    private List<SelectWeekBean> selectWeekList;

    /**
     * Filled by getData with 32 cells, days 1 to 31 plus a final "last" cell, and shown by
     * MonthAdapter.
     */
    private List<SelectMonthBean> selectMonthBeanList = new ArrayList<>();
    private List<View> viewList;
    private Context context;
    /**
     * Starts as TYPE_WEEK because the pager opens on page 0, the week page.
     */
    public int type = TYPE_WEEK;

    /**
     * Shared yyyy-MM-dd range for whichever tab is active; the picker checks new values against
     * these, and a radio change reloads them from that tab's TextViews.
     */
    private String startDate;
    private String endDate;
    /**
     * Set by onClick just before the picker opens and read when a date is picked, so it decides
     * which TextView receives the pick.
     */
    public int showTimeType;
    /**
     * One picker shared by all six date fields, built in initEveryday during construction.
     */
    private TimePickerView pvTime;
    private BaseDialog dialog;

    /**
     * Cancel and confirm both go through onClick; confirm has no case there, so it reaches the
     * caller only through OnClickListener.
     */
    public SelectCalendarDialogFragment1(Context context) {
        this.context = context;
        builder = (new BaseDialog.Builder(context)).setCancelTouchout(true);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_calendar_select, null);
        tvTitle = view.findViewById(R.id.tv_title);
        radioGroup = view.findViewById(R.id.rg);
        viewPager = view.findViewById(R.id.view_pager);

        // Must follow the findViewById calls above, since initView attaches listeners and an
        // adapter to radioGroup and viewPager.
        initView();

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);


        dialog = builder.
                setView(view).setGravity(Gravity.BOTTOM).
                build();
    }

    /**
     * Creates every view and its fields, and gives the pager two pages: index 0 weekdays and index
     * 1 every day, matching rb_2 and rb_4. Each builder resets startDate and endDate to the
     * defaults.
     */
    private void initView() {

        radioGroup.setOnCheckedChangeListener(this);

        viewList = new ArrayList<>();
        initMonthFragment();
        View view2 = initWeekCalendarFragment();
        initMonthCalendarFragment();
        View view4 = initEveryday();

        viewList.add(view2);
        viewList.add(view4);


        myPagerAdapter = new MyPagerAdapter(viewList);
        viewPager.setAdapter(myPagerAdapter);
        // An offscreen limit of 2 covers both pages, so neither page view is destroyed when the
        // radio group switches between them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setScroll(false);

        // Header shows today's month/day, then 周 and the weekday text from TimeUtil.
        String week = TimeUtil.getMonthText() + "/" + TimeUtil.getDayText() + "周" + TimeUtil.getWeekText();
        tvTitle.setText(week);

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Forwarded first for every clicked id, including ids with no case below.
        onClickListener.onClickListener(v.getId());
        switch (v.getId()) {
            case R.id.iv_year_pre:
                // Year arrows keep the selected month and day and move the year by one; after the
                // backward jump multi-select mode is set again.
                Calendar yearPre = calendarView.getSelectedCalendar();
                calendarView.scrollToCalendar(yearPre.getYear() - 1, yearPre.getMonth(), yearPre.getDay());
                calendarView.setSelectMultiMode();
                break;
            case R.id.iv_month_pre:
                calendarView.scrollToPre();
                break;
            case R.id.iv_month_next:
                calendarView.scrollToNext();
                break;
            case R.id.iv_year_next:
                Calendar yearNext = calendarView.getSelectedCalendar();
                calendarView.scrollToCalendar(yearNext.getYear() + 1, yearNext.getMonth(), yearNext.getDay());
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_start_time_week:
                showTimeType = TYPE_SHOW_TIME_START_WEEK;
                showTimeDialog();
                break;
            case R.id.tv_end_time_week:
                showTimeType = TYPE_SHOW_TIME_END_WEEK;
                showTimeDialog();
                break;
            case R.id.tv_start_time_day:
                showTimeType = TYPE_SHOW_TIME_START_DAY;
                showTimeDialog();
                break;
            case R.id.tv_end_time_day:
                showTimeType = TYPE_SHOW_TIME_END_DAY;
                showTimeDialog();
                break;
            case R.id.tv_start_time_month:
                showTimeType = TYPE_SHOW_TIME_START_MONTH;
                showTimeDialog();
                break;
            case R.id.tv_end_time_month:
                showTimeType = TYPE_SHOW_TIME_END_MONTH;
                showTimeDialog();
                break;
            case R.id.tv_start_time:
                pvTime.show();
                break;
        }
        // Runs after every click, so the calendar header's year and month follow the arrow
        // navigation.
        setTitleTime();
    }

    /**
     * Opens the shared picker; the field it writes is whatever showTimeType was set to just
     * before.
     */
    private void showTimeDialog() {
        if (pvTime != null) {
            pvTime.show();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Week and day move the pager. All three date modes copy their displayed yyyy/MM/dd text
        // into startDate and endDate with slashes turned into dashes, so later picks are checked
        // against that tab's range.
        switch (checkedId) {
            case R.id.rb_2:
                viewPager.setCurrentItem(0);
                type = TYPE_WEEK;
                startDate = tvStartTimeWeek.getText().toString().replaceAll("/", "-");
                endDate = tvEndTimeWeek.getText().toString().replaceAll("/", "-");
                break;
            case R.id.rb_4:
                viewPager.setCurrentItem(1);
                type = TYPE_DAY;
                startDate = tvStartTimeDay.getText().toString().replaceAll("/", "-");
                endDate = tvEndTimeDay.getText().toString().replaceAll("/", "-");
                break;
            // Month mode changes type and dates only; no pager page is selected.
            case R.id.rb_3:
                type = TYPE_MONTH;
                startDate = tvStartTimeMonth.getText().toString().replaceAll("/", "-");
                endDate = tvEndTimeMonth.getText().toString().replaceAll("/", "-");
                break;
            // Custom mode keeps whatever range the previous mode left in startDate and endDate.
            case R.id.rb_1:
                type = TYPE_CUSTOM;
                break;
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override

    public void onCalendarMultiSelectOutOfRange(Calendar calendar) {
    }

    @Override
    public void onMultiSelectOutOfSize(Calendar calendar, int maxSize) {

    }

    /**
     * Toggles the tapped date. A date already in calendarList, matched by comparing the calendar's
     * toString with each bean's getTime, is removed; otherwise a new bean is added, so a second
     * tap undoes the first.
     */
    @Override
    public void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize) {
        String time = calendar.toString();
        boolean isHas = isHas(time);
        if (isHas) {
            removeCalendar(time);
        } else {
            addCalendar(calendar);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Mirrors checkbox state into selectWeekList, with cb_n updating index n-1; programmatic
        // setChecked calls from setWeekSelect also arrive here.
        switch (buttonView.getId()) {
            case R.id.cb_1:
                selectWeekList.get(0).setSelect(isChecked);
                break;
            case R.id.cb_2:
                selectWeekList.get(1).setSelect(isChecked);
                break;
            case R.id.cb_3:
                selectWeekList.get(2).setSelect(isChecked);
                break;
            case R.id.cb_4:
                selectWeekList.get(3).setSelect(isChecked);
                break;
            case R.id.cb_5:
                selectWeekList.get(4).setSelect(isChecked);
                break;
            case R.id.cb_6:
                selectWeekList.get(5).setSelect(isChecked);
                break;
            case R.id.cb_7:
                selectWeekList.get(6).setSelect(isChecked);
                break;
        }
    }

    /**
     * 显示
     */
    public void show() {
        dialog.show();
    }

    /**
     * 消失
     */
    public void dismiss() {
        dialog.dismissDialog();
    }

    public int getType() {
        return type;
    }

    public int getShowTimeType() {
        return showTimeType;
    }

    /**
     * Builds the month-day grid with its own start and end fields, both starting at
     * TimeUtil.getNextDay values.
     */
    private View initMonthFragment() {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_month, null);

        RecyclerView recyclerView = view.findViewById(R.id.rv);

        addOnClick(view, R.id.tv_start_time_month, R.id.tv_end_time_month);
        tvStartTimeMonth = view.findViewById(R.id.tv_start_time_month);
        tvEndTimeMonth = view.findViewById(R.id.tv_end_time_month);
        // getNextDay returns a two-element array; "/" gives the display form, while
        // setDefaultStartEndDate asks for "-" for the stored values.
        String[] days = TimeUtil.getNextDay("/");
        tvStartTimeMonth.setText(days[0]);
        tvEndTimeMonth.setText(days[1]);
        setDefaultStartEndDate();

        // Fills the 32 cells before the adapter is created around the same list.
        getData();
        initRecyclerview(recyclerView);
        return view;
    }

    /**
     * Listeners are attached before selectWeekList exists, but no checkbox is changed inside this
     * method, so a change can only arrive once the list is built.
     */
    private View initWeekCalendarFragment() {
        View fragmentView = LayoutInflater.from(context).inflate(R.layout.fragment_week_calendar, null);

        addOnCheckedChangeListener(fragmentView, R.id.cb_1, R.id.cb_2,
                R.id.cb_3, R.id.cb_4, R.id.cb_5, R.id.cb_6, R.id.cb_7);
        cb1 = fragmentView.findViewById(R.id.cb_1);
        cb2 = fragmentView.findViewById(R.id.cb_2);
        cb3 = fragmentView.findViewById(R.id.cb_3);
        cb4 = fragmentView.findViewById(R.id.cb_4);
        cb5 = fragmentView.findViewById(R.id.cb_5);
        cb6 = fragmentView.findViewById(R.id.cb_6);
        cb7 = fragmentView.findViewById(R.id.cb_7);

        checkBoxes[0] = cb1;
        checkBoxes[1] = cb2;
        checkBoxes[2] = cb3;
        checkBoxes[3] = cb4;
        checkBoxes[4] = cb5;
        checkBoxes[5] = cb6;
        checkBoxes[6] = cb7;

        addOnClick(fragmentView, R.id.tv_start_time_week, R.id.tv_end_time_week);
        tvStartTimeWeek = fragmentView.findViewById(R.id.tv_start_time_week);
        tvEndTimeWeek = fragmentView.findViewById(R.id.tv_end_time_week);

        String[] days = TimeUtil.getNextDay("/");
        tvStartTimeWeek.setText(days[0]);
        tvEndTimeWeek.setText(days[1]);
        setDefaultStartEndDate();

        selectWeekList = new ArrayList<>();
        // i runs 1..7: the bean index is 1-based and its label comes from getWeekText(i - 1), so i
        // = 1 gives index 1 and 周一.
        for (int i = 1; i < 8; i++) {
            SelectWeekBean selectWeekBean = new SelectWeekBean();
            selectWeekBean.setText(getWeekText(i - 1));
            selectWeekBean.setIndex(i);
            selectWeekList.add(selectWeekBean);
        }

        return fragmentView;
    }

    /**
     * calendarView is found before setTitleTime, which reads its selected calendar; the four arrow
     * buttons are routed through onClick.
     */
    private View initMonthCalendarFragment() {
        View fragmentView = LayoutInflater.from(context).inflate(R.layout.fragment_month_canledar, null);
        calendarView = fragmentView.findViewById(R.id.calendarView);
        tvCalendarTitle = fragmentView.findViewById(R.id.tv_title);

        ImageView ivYearPre = fragmentView.findViewById(R.id.iv_year_pre);
        ImageView ivMonthPre = fragmentView.findViewById(R.id.iv_month_pre);
        ImageView ivMonthNext = fragmentView.findViewById(R.id.iv_month_next);
        ImageView ivYearNext = fragmentView.findViewById(R.id.iv_year_next);

        ivYearPre.setOnClickListener(this);
        ivMonthPre.setOnClickListener(this);
        ivMonthNext.setOnClickListener(this);
        ivYearNext.setOnClickListener(this);

        setTitleTime();

        calendarList = new ArrayList<>();
        calendarView.setOnCalendarMultiSelectListener(this);

        return fragmentView;
    }

    /**
     * Writes the selected calendar's year and month as year + 年 + month + 月, without zero padding,
     * so month 3 appears as 3月.
     */
    public void setTitleTime() {
        int year = calendarView.getSelectedCalendar().getYear();
        int month = calendarView.getSelectedCalendar().getMonth();

        tvCalendarTitle.setText(year + "年" + month + "月");
    }

    /**
     * Seven columns; every cell spans one except the last (position 31, the "last" cell), which
     * spans two. Rows one to four hold days 1–28, and row five holds 29–31 plus the double-width
     * cell, using five of seven columns.
     */
    private void initRecyclerview(RecyclerView recyclerView) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == selectMonthBeanList.size() - 1) {
                    return 2;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        MonthAdapter monthAdapter = new MonthAdapter(selectMonthBeanList);
        // Tapping a cell flips its select flag and redraws the whole grid; the selection lives
        // only in the beans returned by getSelectMonthBeanList.
        monthAdapter.setOnItemClickListener((adapter, view, position) -> {
            SelectMonthBean monthBean = selectMonthBeanList.get(position);
            monthBean.setSelect(!monthBean.isSelect());
            monthAdapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(monthAdapter);

    }

    /**
     * Callback that receives the id of each clicked view before the dialog reacts to it.
     */
    public interface OnClickListener {
        void onClickListener(int id);
    }

    private void getData() {
        // i = 1..31 label the day numbers and i = 32 labels the extra "last" cell, giving 32
        // beans.
        for (int i = 1; i < 33; i++) {
            SelectMonthBean selectMonthBean = new SelectMonthBean();
            if (i == 32) {
                selectMonthBean.setText("最后一个");
            } else {
                selectMonthBean.setText(i + "");
            }

            selectMonthBeanList.add(selectMonthBean);
        }


    }

    /**
     * Builds the every-day page and then the shared date picker; its two date fields open the
     * picker through onClick.
     */
    private View initEveryday() {
        View fragmentView = LayoutInflater.from(context).inflate(R.layout.fragment_every_day, null);

        cbDay1 = fragmentView.findViewById(R.id.cb_day_1);
        cbDay2 = fragmentView.findViewById(R.id.cb_day_2);
        cbDay3 = fragmentView.findViewById(R.id.cb_day_3);
        cbDay4 = fragmentView.findViewById(R.id.cb_day_4);
        cbDay5 = fragmentView.findViewById(R.id.cb_day_5);
        cbDay6 = fragmentView.findViewById(R.id.cb_day_6);
        cbDay7 = fragmentView.findViewById(R.id.cb_day_7);

        checkDayBoxes[0] = cbDay1;
        checkDayBoxes[1] = cbDay2;
        checkDayBoxes[2] = cbDay3;
        checkDayBoxes[3] = cbDay4;
        checkDayBoxes[4] = cbDay5;
        checkDayBoxes[5] = cbDay6;
        checkDayBoxes[6] = cbDay7;

        tvStartTimeDay = fragmentView.findViewById(R.id.tv_start_time_day);
        tvEndTimeDay = fragmentView.findViewById(R.id.tv_end_time_day);
        String[] days = TimeUtil.getNextDay("/");
        tvStartTimeDay.setText(days[0]);
        tvEndTimeDay.setText(days[1]);
        setDefaultStartEndDate();

        tvStartTimeDay.setOnClickListener(this);
        tvEndTimeDay.setOnClickListener(this);
        initTimeDialog();
        return fragmentView;
    }


    /**
     * Only year, month and day wheels are shown, and picks go to showSelectTimeText. Calendar
     * months are zero-based, so month 11 below is December, and the range ends on its 31st.
     */
    public void initTimeDialog() {
        java.util.Calendar selectedDate = java.util.Calendar.getInstance();

        java.util.Calendar endDate = java.util.Calendar.getInstance();
        endDate.set(2050, 11, 31);

        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                showSelectTimeText(date);
            }
        })
                //年月日时分秒的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener((View view) -> {

                })

                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .setCancelColor(UIUtils.getColor(R.color.color_ffff8f1f))
                .setSubmitColor(UIUtils.getColor(R.color.color_ffff8f1f))
                .setRangDate(selectedDate, endDate)
                .build();
        // In dialog mode the picker content is laid out full width at the bottom with no side
        // margins. Its window slides in over a 0.3 dim, and both null checks cover a builder that
        // yields no dialog or window.
        Dialog mDialog = pvTime.getDialog();

        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                //修改动画样式
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                //改成Bottom,底部显示
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Date.getYear counts from 1900 and getMonth from 0, so both are shifted; getMonth() = 2
     * becomes month 3, shown as "03" in the yyyy/MM/dd text.
     */
    private void showSelectTimeText(Date date) {
        int year = date.getYear() + 1900;
        int month = date.getMonth() + 1;
        int day = date.getDate();
        String time = year + "/" + getFormat(month) + "/" + getFormat(day);

        // Only the check for the field being edited runs, so a pick updates only the date whose
        // TextView changes.
        boolean isStart = showTimeType == TYPE_SHOW_TIME_START_DAY || showTimeType == TYPE_SHOW_TIME_START_WEEK
                || showTimeType == TYPE_SHOW_TIME_START_MONTH;
        boolean isSetStartDate = isStart && setStartDate(year, month, day);
        boolean isSetEndDate = !isStart && setEndDate(year, month, day);

        // On success the edited field shows the slash form. A rejected start-day, start-week or
        // end-week pick toasts that the start may not be later than the end; other rejected picks
        // leave the field unchanged without a message.
        if (showTimeType == TYPE_SHOW_TIME_START_DAY) {
            if (isSetStartDate) {
                tvStartTimeDay.setText(time);
            } else {
                ToastUtil.showShort(context, "开始日期不能晚于结束日期");
            }
        } else if (showTimeType == TYPE_SHOW_TIME_END_DAY) {
            if (isSetEndDate) {
                tvEndTimeDay.setText(time);
            }
        } else if (showTimeType == TYPE_SHOW_TIME_START_MONTH) {
            if (isSetStartDate) {
                tvStartTimeMonth.setText(time);
            }
        } else if (showTimeType == TYPE_SHOW_TIME_END_MONTH) {
            if (isSetEndDate) {
                tvEndTimeMonth.setText(time);
            }

        } else if (showTimeType == TYPE_SHOW_TIME_START_WEEK) {
            if (isSetStartDate) {
                tvStartTimeWeek.setText(time);
            } else {
                ToastUtil.showShort(context, "开始日期不能晚于结束日期");
            }
        } else if (showTimeType == TYPE_SHOW_TIME_END_WEEK) {
            if (isSetEndDate) {
                tvEndTimeWeek.setText(time);
            } else {
                ToastUtil.showShort(context, "开始日期不能晚于结束日期");
            }
        }
    }

    /**
     * Stores TimeUtil's two default dates in dash form; it is called once per page build, so the
     * last page built sets the initial range.
     */
    private void setDefaultStartEndDate() {
        String[] days = TimeUtil.getNextDay("-");
        startDate = days[0];
        endDate = days[1];
    }

    /**
     * Accepts a new start only when TimeUtil.isDate2Bigger(candidate, current endDate) returns
     * true, and otherwise keeps the stored value. Zero padding keeps the candidate in the same
     * yyyy-MM-dd shape as the stored dates.
     */
    private boolean setStartDate(int year, int month, int day) {
        String startDate = year + "-" + getFormat(month) + "-" + getFormat(day);
        boolean result = TimeUtil.isDate2Bigger(startDate, endDate);
        if (result) {
            this.startDate = startDate;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Mirror of setStartDate: the candidate end is passed as the second argument, with the current
     * start as the first.
     */
    private boolean setEndDate(int year, int month, int day) {
        String endDate = year + "-" + getFormat(month) + "-" + getFormat(day);
        boolean result = TimeUtil.isDate2Bigger(startDate, endDate);
        if (result) {
            this.endDate = endDate;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Pads to two digits, so 3 becomes "03" and 12 stays "12".
     */
    private String getFormat(int monthDay) {
        return String.format("%02d", monthDay);
    }

    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    /**
     * Linear scan that returns true at the first bean whose getTime equals the given string.
     */
    private boolean isHas(String time) {
        for (int i = 0; i < calendarList.size(); i++) {
            if (time.equals(calendarList.get(i).getTime())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes every matching bean, not only the first.
     */
    private void removeCalendar(String time) {
        Iterator iterator = calendarList.iterator();
        while (iterator.hasNext()) {
            SelectedCalendarBean calendarBean = (SelectedCalendarBean) iterator.next();
            if (time.equals(calendarBean.getTime())) {
                iterator.remove();
            }
        }
    }

    private void addCalendar(Calendar calendar) {
        SelectedCalendarBean calendarBean = new SelectedCalendarBean();
        calendarBean.setCalendar(calendar);
        calendarList.add(calendarBean);
    }

    /**
     * Sorts the live list in place by Calendar.compareTo before returning it, so the caller
     * receives this dialog's own list in date order.
     */
    public List<SelectedCalendarBean> getCalendarList() {
        getSortCalendarList();
        return calendarList;
    }

    private void getSortCalendarList() {
        Collections.sort(calendarList, new Comparator<SelectedCalendarBean>() {
            @Override
            public int compare(SelectedCalendarBean o1, SelectedCalendarBean o2) {
                return o1.getCalendar().compareTo(o2.getCalendar());
            }
        });

    }

    /**
     * Returns the live bean list, whose selected flags follow the current checkbox state.
     */
    public List<SelectWeekBean> getSelectWeekList() {
        return selectWeekList;
    }

    /**
     * Indexes 0..6 map to Monday..Sunday; any other index yields an empty string.
     */
    private String getWeekText(int index) {
        String text = "";

        switch (index) {
            case 0:
                text = "周一";
                break;
            case 1:
                text = "周二";
                break;
            case 2:
                text = "周三";
                break;
            case 3:
                text = "周四";
                break;
            case 4:
                text = "周五";
                break;
            case 5:
                text = "周六";
                break;
            case 6:
                text = "周日";
        }

        return text;
    }

    public List<SelectMonthBean> getSelectMonthBeanList() {
        return selectMonthBeanList;
    }

    /**
     * Dash-form dates last copied from the active tab or accepted by the picker.
     */
    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Every id must exist in fragmentView, because the findViewById result is used directly.
     */
    private void addOnClick(View fragmentView, int... ids) {
        for (int i = 0; i < ids.length; i++) {
            fragmentView.findViewById(ids[i]).setOnClickListener(this);
        }
    }

    /**
     * 设置CheckBox点击事件
     */
    private void addOnCheckedChangeListener(View fragmentView, int... ids) {
        for (int i = 0; i < ids.length; i++) {
            CheckBox checkBox = fragmentView.findViewById(ids[i]);
            checkBox.setOnCheckedChangeListener(this);
        }
    }

    /**
     * Each number is 1-based (1 is the first checkbox), and values outside 1..7 throw
     * ArrayIndexOutOfBoundsException. Disabled boxes get a grey background and text but keep their
     * checked state.
     */
    public void setWeekEnabled(List<Integer> weekNums) {
        for (int i = 0; i < weekNums.size(); i++) {
            int index = weekNums.get(i) - 1;
            checkBoxes[index].setEnabled(false);
            checkBoxes[index].setBackgroundResource(R.drawable.shape_bg_ffe5e5e5_corner_4dp);
            checkBoxes[index].setTextColor(ArmsUtils.getColor(context, R.color.color_FFACACAC));
        }
    }

    /**
     * Integer.valueOf throws NumberFormatException on non-numeric input before any box changes.
     * Each listed box is then disabled and checked, and setChecked fires onCheckedChanged, which
     * marks the matching selectWeekList entry.
     */
    public void setWeekSelect(String[] weeks) {
        int[] ints = new int[weeks.length];
        for (int i = 0; i < weeks.length; i++) {
            ints[i] = Integer.valueOf(weeks[i]);
        }

        for (int i = 0; i < ints.length; i++) {
            int index = ints[i] - 1;
            checkBoxes[index].setEnabled(false);
            checkBoxes[index].setChecked(true);
            checkBoxes[index].setTextColor(ArmsUtils.getColor(context, R.color.white));
        }
    }

    /**
     * 设置天不可用
     */
    public void setDayEnabled(List<Integer> dayNums) {
        // Uses the same 1-based mapping and grey styling as setWeekEnabled, applied to the
        // every-day checkboxes.
        for (int i = 0; i < dayNums.size(); i++) {
            int index = dayNums.get(i) - 1;
            checkDayBoxes[index].setEnabled(false);
            checkDayBoxes[index].setBackgroundResource(R.drawable.shape_bg_ffe5e5e5_corner_4dp);
            checkDayBoxes[index].setTextColor(ArmsUtils.getColor(context, R.color.color_FFACACAC));
        }
    }


}
