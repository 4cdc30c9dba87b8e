/*
 * A bottom-anchored dialog for picking a schedule: a weekly page of seven weekday checkboxes, a
 * monthly grid of days 1 to 31 plus a last-day cell, an every-day page with its own seven
 * checkboxes, and a month calendar, each range page carrying start and end date labels. The
 * constructor inflates every page and builds one year-month-day picker shared by all of them.
 * Clicking a range label records which label it was in showTimeType and opens the picker. The
 * picker callback then checks the date against the single startDate/endDate pair and updates the
 * matching label. Radio changes set type and reload that pair from the active page's labels, and
 * callers read results through the getters.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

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

public class SelectMissionDateDialog implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, CalendarView.OnCalendarMultiSelectListener, CalendarView.OnCalendarSelectListener {
    /**
     * Two separate constant groups share this block: TYPE_CUSTOM/WEEK/MONTH/DAY are values for
     * type, and TYPE_SHOW_TIME_* (0 to 5) are values for showTimeType. Their numbers overlap (1 is
     * both TYPE_CUSTOM and TYPE_SHOW_TIME_END_DAY), so compare each field only against its own
     * group.
     */
    public static final int TYPE_CUSTOM = 1;
    public static final int TYPE_DAY = 4;
    public static final int TYPE_MONTH = 3;
    public static final int TYPE_SHOW_TIME_END_DAY = 1;
    public static final int TYPE_SHOW_TIME_END_MONTH = 5;
    public static final int TYPE_SHOW_TIME_END_WEEK = 3;
    public static final int TYPE_SHOW_TIME_START_DAY = 0;
    public static final int TYPE_SHOW_TIME_START_MONTH = 4;
    public static final int TYPE_SHOW_TIME_START_WEEK = 2;
    public static final int TYPE_WEEK = 2;


    TextView tvTitle;
    NoScrollViewPager viewPager;

    private MyPagerAdapter myPagerAdapter;
    private List<View> viewList;
    private CheckBox cbDay1;
    private CheckBox cbDay2;
    private CheckBox cbDay3;
    private CheckBox cbDay4;
    private CheckBox cbDay5;
    private CheckBox cbDay6;
    private CheckBox cbDay7;
    private TextView tvEndTimeDay;
    private TextView tvEndTimeMonth;
    private TextView tvStartTimeDay;
    private TextView tvStartTimeMonth;
    private TextView tvEndTimeWeek;
    private TextView tvStartTimeWeek;
    private CheckBox cb1;
    private CheckBox cb2;
    private CheckBox cb3;
    private CheckBox cb4;
    private CheckBox cb5;
    private CheckBox cb6;
    private CheckBox cb7;
    /**
     * Weekday boxes indexed by day number minus one, so day 1 is checkBoxes[0]; setWeekEnabled and
     * setWeekSelect rely on this mapping.
     */
    private CheckBox[] checkBoxes = new CheckBox[7];
    /**
     * Every-day page boxes with the same one-based-to-index mapping, used by setDayEnabled.
     */
    private CheckBox[] checkDayBoxes = new CheckBox[7];
    private CalendarView calendarView;
    private TextView tvCalendarTitle;
    /**
     * Year and month shown in the calendar page; the year arrows pass them to scrollToCalendar,
     * and the CalendarView change listeners keep them in step.
     */
    private int currentYear;
    private int currentMonth;
    /**
     * Dates toggled through multi-select; sorted in place by getCalendarList.
     */
    private List<SelectedCalendarBean> calendarList;
    private List<SelectWeekBean> selectWeekList;
    /**
     * Initialized here rather than in a method because getData appends to it during construction,
     * before the adapter is created.
     */
    private List<SelectMonthBean> selectMonthBeanList = new ArrayList<>();

    public static interface OnClickListener {
        void onClickListener(int viewId);
    }

    /**
     * Defaults to 2, which equals TYPE_WEEK.
     */
    public int type = 2;
    // 展示的选择时间类型
    public int showTimeType;
    private TimePickerView pvTime;
    /**
     * Both hold yyyy-MM-dd text with dashes, while the labels show slashes. One pair serves the
     * day, week and month pages, so a picker choice on one page is checked against whatever the
     * other field last held.
     */
    private String startDate;
    private String endDate;
    private OnClickListener onClickListener;
    private Context context;
    /**
     * Both stay null until onCalendarSelect runs.
     */
    private String selectDate;
    private String dateText;


    BaseDialog.Builder builder;
    private BaseDialog dialog;

    /**
     * Inflates the dialog layout and finds tvTitle and viewPager before initView, because initView
     * fills both. It then routes cancel and confirm clicks to onClick and builds a bottom-gravity
     * BaseDialog that closes on an outside touch.
     */
    public SelectMissionDateDialog(Context context) {
        this.context = context;
        builder = new BaseDialog.Builder(context)
                .setCancelTouchout(true);

        // Inflated with a null parent; the view gets its window layout from
        // BaseDialog.Builder.setView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_date_select, null);
        tvTitle = view.findViewById(R.id.tv_title);
        viewPager = view.findViewById(R.id.view_pager);
        initView();
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        dialog = builder.setView(view)
                .setGravity(Gravity.BOTTOM)
                .build();

    }

    /**
     * Inflates the page views, setting the label, checkbox, calendar and picker fields as a side
     * effect, then builds the pager and the header text. Only the month-calendar view is added to
     * viewList, so the adapter receives a single page here. initEveryday runs last among the page
     * initializers and is the one that builds pvTime.
     */
    private void initView() {
        viewList = new ArrayList<>();
        initMonthFragment();
        initWeekCalendarFragment();
        View monthCalendarFragment = initMonthCalendarFragment();
        initEveryday();
        viewList.add(monthCalendarFragment);
        myPagerAdapter = new MyPagerAdapter(viewList);
        viewPager.setAdapter(myPagerAdapter);
        // Swiping is turned off, so pages change only through setCurrentItem in onCheckedChanged.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setScroll(false);
        // Header is month/day followed by 周 and the weekday text, all taken from TimeUtil.
        String s = TimeUtil.getMonthText() + "/" + TimeUtil.getDayText() + "周" + TimeUtil.getWeekText();
        tvTitle.setText(s);
    }

    /**
     * Handles clicks from cancel, confirm, every range label and the four calendar arrows. Confirm
     * has no case, so it neither closes the dialog nor stores anything; the caller acts on it
     * through the forwarded id.
     */
    @Override
    public void onClick(View v) {
        // The registered listener is called before the switch for every click, so
        // setOnClickListener must be called before the dialog can receive one.
        onClickListener.onClickListener(v.getId());
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_start_time_day:
                showTimeType = TYPE_SHOW_TIME_START_DAY;
                showTimeDialog();
                break;
            case R.id.tv_end_time_day:
                showTimeType = TYPE_SHOW_TIME_END_DAY;
                showTimeDialog();
                break;
            // Opens the picker without setting showTimeType, so the callback writes to whichever
            // label was chosen last (START_DAY, value 0, if none was).
            case R.id.tv_start_time:
                pvTime.show();
                break;
            case R.id.tv_start_time_month:
                showTimeType = TYPE_SHOW_TIME_START_MONTH;
                showTimeDialog();
                break;
            case R.id.tv_end_time_month:
                showTimeType = TYPE_SHOW_TIME_END_MONTH;
                showTimeDialog();
                break;
            case R.id.tv_start_time_week:
                showTimeType = TYPE_SHOW_TIME_START_WEEK;
                showTimeDialog();
                break;
            case R.id.tv_end_time_week:
                showTimeType = TYPE_SHOW_TIME_END_WEEK;
                showTimeDialog();
                break;
            case R.id.iv_month_pre:
                calendarView.scrollToPre();
                break;
            case R.id.iv_month_next:
                calendarView.scrollToNext();
                break;
            // Year arrows change currentYear by one and jump to day 1 of currentMonth in that
            // year. The month arrows instead scroll one page and let onMonthChange update
            // currentMonth.
            case R.id.iv_year_pre:
                currentYear--;
                calendarView.scrollToCalendar(currentYear, currentMonth, 1);
                break;
            case R.id.iv_year_next:
                currentYear++;
                calendarView.scrollToCalendar(currentYear, currentMonth, 1);
                break;
            default:
                break;
        }
        // setTitleTime has an empty body, so this call changes nothing.
        setTitleTime();
    }

    private void showTimeDialog() {
        if (pvTime != null) {
            pvTime.show();
        }
    }

    /**
     * Sets type from the checked radio button. For week, month and day it copies that page's two
     * labels into startDate/endDate, turning slashes into dashes so the later isDate2Bigger checks
     * compare like-formatted strings. rb_1 sets only type and leaves the date pair untouched.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_1:
                type = TYPE_CUSTOM;
                break;
            case R.id.rb_2:
                // Week goes to pager index 0 and day to index 1; month changes neither the page
                // nor the pager.
                viewPager.setCurrentItem(0);
                type = TYPE_WEEK;
                startDate = tvStartTimeWeek.getText().toString().replaceAll("/", "-");
                endDate = tvEndTimeWeek.getText().toString().replaceAll("/", "-");
                break;
            case R.id.rb_3:
                type = TYPE_MONTH;
                startDate = tvStartTimeMonth.getText().toString().replaceAll("/", "-");
                endDate = tvEndTimeMonth.getText().toString().replaceAll("/", "-");
                break;
            case R.id.rb_4:
                viewPager.setCurrentItem(1);
                type = TYPE_DAY;
                startDate = tvStartTimeDay.getText().toString().replaceAll("/", "-");
                endDate = tvEndTimeDay.getText().toString().replaceAll("/", "-");
                break;
            default:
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
     * Toggles the tapped date. If a bean whose getTime equals calendar.toString() is already
     * stored, every such bean is removed; otherwise a new bean is added. The size arguments are
     * ignored.
     */
    @Override
    public void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize) {
        String currentTime = calendar.toString();
        boolean has = isHas(currentTime);
        if (has) {
            removeCalendar(currentTime);
        } else {
            addCalendar(calendar);
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * Stores the tapped date twice: as dash-separated text in selectDate and as 年/月/日 text in
     * dateText. Month and day pass through TimeUtil.getFormatText in both.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        selectDate = calendar.getYear() + "-" + TimeUtil.getFormatText(calendar.getMonth()) + "-" + TimeUtil.getFormatText(calendar.getDay());
        dateText = calendar.getYear() + "年" + TimeUtil.getFormatText(calendar.getMonth()) + "月" + TimeUtil.getFormatText(calendar.getDay()) + "日";
        Log.e("TAG", "onCalendarSelect: " + calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
    }

    public void show() {
        dialog.show();
    }

    /**
     * Closes through BaseDialog.dismissDialog; cancel reaches it from onClick.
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
     * Builds the monthly page: wires its two range labels to onClick, fills both labels from the
     * TimeUtil.getNextDay pair, fills the 32 grid items and attaches the grid. getData must run
     * before initRecyclerview, since the span lookup and adapter both read the list size.
     */
    private View initMonthFragment() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.fragment_month, null);
        RecyclerView rv = inflate.findViewById(R.id.rv);
        addOnClick(inflate, R.id.tv_start_time_month, R.id.tv_end_time_month);
        tvStartTimeMonth = (TextView) inflate.findViewById(R.id.tv_start_time_month);
        tvEndTimeMonth = (TextView) inflate.findViewById(R.id.tv_end_time_month);

        // Index 0 of the pair fills the start label and index 1 the end label. The slash separator
        // matches the text showSelectTimeText writes.
        String[] nextDay = TimeUtil.getNextDay("/");
        tvStartTimeMonth.setText(nextDay[0]);
        tvEndTimeMonth.setText(nextDay[1]);
        // Resets the shared dash-form pair to the same default range, so the fields and the labels
        // start in agreement.
        setDefaultStartEndDate();
        getData();
        initRecyclerview(rv);
        return inflate;
    }


    /**
     * Builds the weekly page: collects cb_1 to cb_7 into checkBoxes, wires the week range labels
     * and fills them with the default range. It also builds selectWeekList with seven beans whose
     * index runs 1 to 7.
     */
    private View initWeekCalendarFragment() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.fragment_week_calendar, null);
        cb1 = (CheckBox) inflate.findViewById(R.id.cb_1);
        cb2 = (CheckBox) inflate.findViewById(R.id.cb_2);
        cb3 = (CheckBox) inflate.findViewById(R.id.cb_3);
        cb4 = (CheckBox) inflate.findViewById(R.id.cb_4);
        cb5 = (CheckBox) inflate.findViewById(R.id.cb_5);
        cb6 = (CheckBox) inflate.findViewById(R.id.cb_6);
        cb7 = (CheckBox) inflate.findViewById(R.id.cb_7);
        checkBoxes[0] = cb1;
        checkBoxes[1] = cb2;
        checkBoxes[2] = cb3;
        checkBoxes[3] = cb4;
        checkBoxes[4] = cb5;
        checkBoxes[5] = cb6;
        checkBoxes[6] = cb7;
        addOnClick(inflate, R.id.tv_start_time_week, R.id.tv_end_time_week);
        tvStartTimeWeek = (TextView) inflate.findViewById(R.id.tv_start_time_week);
        tvEndTimeWeek = (TextView) inflate.findViewById(R.id.tv_end_time_week);

        String[] nextDay = TimeUtil.getNextDay("/");
        tvStartTimeWeek.setText(nextDay[0]);
        tvEndTimeWeek.setText(nextDay[1]);
        setDefaultStartEndDate();
        selectWeekList = new ArrayList<>();
        // i runs 1 to 7, so getWeekText receives 0 to 6 and each bean gets a weekday label from
        // Monday (index 1) to Sunday (index 7).
        for (int i = 1; i < 8; i++) {
            SelectWeekBean bean = new SelectWeekBean();
            // getWeekText 的下标从 0 开始
            bean.setText(getWeekText(i - 1));
            bean.setIndex(i);
            selectWeekList.add(bean);
        }
        return inflate;
    }


    /**
     * Builds the calendar page with year and month arrows routed to onClick and a single-date
     * select listener. The title starts from the current year and month, and the year and month
     * change listeners keep currentYear, currentMonth and the title in step as the calendar
     * scrolls.
     */
    private View initMonthCalendarFragment() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.fragment_month_canledar, null);
        calendarView = inflate.findViewById(R.id.calendarView);
        tvCalendarTitle = inflate.findViewById(R.id.tv_title);
        ImageView ivYearPre = inflate.findViewById(R.id.iv_year_pre);
        ImageView ivMonthPre = inflate.findViewById(R.id.iv_month_pre);
        ImageView ivMonthNext = inflate.findViewById(R.id.iv_month_next);
        ImageView ivYearNext = inflate.findViewById(R.id.iv_year_next);
        ivYearPre.setOnClickListener(this);
        ivMonthPre.setOnClickListener(this);
        ivMonthNext.setOnClickListener(this);
        ivYearNext.setOnClickListener(this);
        setTitleTime();
        calendarList = new ArrayList<>();
        currentMonth = TimeUtil.getMonth();
        currentYear = TimeUtil.getYear();
        tvCalendarTitle.setText(currentYear + "年" + currentMonth + "月");
        calendarView.setOnCalendarSelectListener(this);
        // On a year change only the year is taken from the callback; the title reuses the stored
        // currentMonth.
        calendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int year) {
                currentYear = year;
                Log.e("TAG", "onYearChange: year:" + year);
                tvCalendarTitle.setText(year + "年" + currentMonth + "月");
            }
        });
        // On a month change only currentMonth is stored; the title is built from the callback's
        // year and month.
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                currentMonth = month;
                Log.e("TAG", "onYearChange: month:" + month);
                tvCalendarTitle.setText(year + "年" + month + "月");
            }
        });
        return inflate;
    }

    public void setTitleTime() {
    }

    /**
     * Lays the 32 month items in a 7-column grid. Days 1 to 28 fill four full rows, and days 29,
     * 30 and 31 take one column each on the fifth row. The final item takes two, so that row uses
     * 5 of 7 columns.
     */
    private void initRecyclerview(RecyclerView rv) {
        GridLayoutManager layout = new GridLayoutManager(context, 7);
        layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            //设置上面recycleView的每个item所占用的网格数(每行)
            @Override
            public int getSpanSize(int position) {
                // Checked against the live list size, so the last item is always the wide one,
                // whatever the list holds.
                if (position == selectMonthBeanList.size() - 1) {
                    return 2;
                }
                return 1;
            }
        });
        rv.setLayoutManager(layout);
        MonthAdapter adapter = new MonthAdapter(selectMonthBeanList);
        // A tap flips the bean's select flag and redraws the whole grid; callers read the flags
        // later through getSelectMonthBeanList.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            SelectMonthBean selectMonthBean = selectMonthBeanList.get(position);
            selectMonthBean.setSelect(!selectMonthBean.isSelect());
            adapter.notifyDataSetChanged();
        });
        rv.setAdapter(adapter);

    }

    /**
     * Appends 32 beans: texts "1" to "31" for i = 1 to 31, and the last-day label for i = 32.
     * Calling it again would append another 32, since the list is never cleared.
     */
    private void getData() {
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
     * Builds the every-day page: collects its seven checkboxes into checkDayBoxes, sets both range
     * labels to the default range with click handling, and builds the shared picker.
     */
    private View initEveryday() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.fragment_every_day, null);
        cbDay1 = (CheckBox) inflate.findViewById(R.id.cb_day_1);
        cbDay2 = (CheckBox) inflate.findViewById(R.id.cb_day_2);
        cbDay3 = (CheckBox) inflate.findViewById(R.id.cb_day_3);
        cbDay4 = (CheckBox) inflate.findViewById(R.id.cb_day_4);
        cbDay5 = (CheckBox) inflate.findViewById(R.id.cb_day_5);
        cbDay6 = (CheckBox) inflate.findViewById(R.id.cb_day_6);
        cbDay7 = (CheckBox) inflate.findViewById(R.id.cb_day_7);
        checkDayBoxes[0] = cbDay1;
        checkDayBoxes[1] = cbDay2;
        checkDayBoxes[2] = cbDay3;
        checkDayBoxes[3] = cbDay4;
        checkDayBoxes[4] = cbDay5;
        checkDayBoxes[5] = cbDay6;
        checkDayBoxes[6] = cbDay7;
        tvStartTimeDay = (TextView) inflate.findViewById(R.id.tv_start_time_day);
        tvEndTimeDay = (TextView) inflate.findViewById(R.id.tv_end_time_day);
        String[] nextDay = TimeUtil.getNextDay("/");
        tvStartTimeDay.setText(nextDay[0]);
        tvEndTimeDay.setText(nextDay[1]);
        setDefaultStartEndDate();
        tvStartTimeDay.setOnClickListener(this);
        tvEndTimeDay.setOnClickListener(this);
        // The picker is created here, so showTimeDialog's null check passes only after this step
        // of construction has run.
        initTimeDialog();
        return inflate;
    }


    /**
     * Builds the shared date picker showing only year, month and day. Its range runs from the
     * current moment to the last day of 2050, and each confirmed choice goes to
     * showSelectTimeText. When the picker runs as a dialog, its content is stretched to full width
     * at the bottom, and the window slides in from below and dims what lies behind it.
     */
    public void initTimeDialog() {

        // This local Calendar named startDate shadows the String field, so the field is not
        // touched here.
        java.util.Calendar startDate = java.util.Calendar.getInstance();
        java.util.Calendar endData = java.util.Calendar.getInstance();
        // java.util.Calendar months are zero-based, so 11 is December and the range ends on 31
        // December 2050.
        endData.set(2050, 11, 31);
        Dialog mDialog = null;
        //时间选择器
        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                showSelectTimeText(date);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .setCancelColor(UIUtils.getColor(R.color.color_ffff8f1f))
                .setSubmitColor(UIUtils.getColor(R.color.color_ffff8f1f))
                .setRangDate(startDate, endData)
                .build();
        // getDialog is null-checked before any window settings are applied to it.
        mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * 展示选中的时间
     *
     * @param date 选中的日期
     */
    private void showSelectTimeText(Date date) {
        // Date's old getters return the year minus 1900 and a zero-based month, hence the +1900
        // and +1; getMonth() of 2 becomes month 3, written "03" by getFormat.
        int year = date.getYear() + 1900;
        int month = date.getMonth() + 1;
        int day = date.getDate();
        String text = year + "/" + getFormat(month) + "/" + getFormat(day);
        boolean isStartLabel = showTimeType == TYPE_SHOW_TIME_START_DAY
                || showTimeType == TYPE_SHOW_TIME_START_MONTH
                || showTimeType == TYPE_SHOW_TIME_START_WEEK;
        // Because && short-circuits, only the setter for the picked side runs, and it updates
        // startDate or endDate only when the check passes. A start pick never touches endDate, and
        // an end pick never touches startDate.
        boolean isValidStartDate = isStartLabel && setStartDate(year, month, day);
        boolean isValidEndDate = !isStartLabel && setEndDate(year, month, day);
        // A rejected pick leaves the label unchanged. The start-day, start-week and end-week cases
        // also show a warning toast, while end-day, start-month and end-month give no feedback.
        if (showTimeType == TYPE_SHOW_TIME_START_DAY) {
            if (isValidStartDate) {
                tvStartTimeDay.setText(text);
            } else {
                ToastUtil.showShort(context, "开始日期不能晚于结束日期");
            }
        } else if (showTimeType == TYPE_SHOW_TIME_END_DAY) {
            if (isValidEndDate) {
                tvEndTimeDay.setText(text);
            }
        } else if (showTimeType == TYPE_SHOW_TIME_START_MONTH) {
            if (isValidStartDate) {
                tvStartTimeMonth.setText(text);
            }
        } else if (showTimeType == TYPE_SHOW_TIME_END_MONTH) {
            if (isValidEndDate) {
                tvEndTimeMonth.setText(text);
            }
        } else if (showTimeType == TYPE_SHOW_TIME_START_WEEK) {
            if (isValidStartDate) {
                tvStartTimeWeek.setText(text);
            } else {
                ToastUtil.showShort(context, "开始日期不能晚于结束日期");
            }
        } else if (showTimeType == TYPE_SHOW_TIME_END_WEEK) {
            if (isValidEndDate) {
                tvEndTimeWeek.setText(text);
            } else {
                ToastUtil.showShort(context, "开始日期不能晚于结束日期");
            }
        }
    }

    /**
     * Sets the shared pair from TimeUtil.getNextDay with dashes; it is called once by each range
     * page during construction.
     */
    private void setDefaultStartEndDate() {
        String[] nextDay = TimeUtil.getNextDay("-");
        startDate = nextDay[0];
        endDate = nextDay[1];
    }

    /**
     * Builds the dash-form candidate and accepts it only when TimeUtil.isDate2Bigger(candidate,
     * endDate) is true. On rejection it returns false and keeps the previous startDate.
     */
    private boolean setStartDate(int year, int month, int day) {
        String s = year + "-" + getFormat(month) + "-" + getFormat(day);
        if (!TimeUtil.isDate2Bigger(s, endDate)) {
            return false;
        }
        this.startDate = s;
        return true;
    }

    /**
     * Mirror of setStartDate: the candidate is checked as the second argument against the current
     * startDate, and endDate changes only when the check passes.
     */
    private boolean setEndDate(int year, int month, int day) {
        String s = year + "-" + getFormat(month) + "-" + getFormat(day);
        if (!TimeUtil.isDate2Bigger(startDate, s)) {
            return false;
        }
        this.endDate = s;
        return true;
    }


    /**
     * Pads to two digits, so 3 becomes "03" and 12 stays "12"; used for months and days alike.
     */
    private String getFormat(int day) {
        return String.format("%02d", day);
    }

    /**
     * 将日期格式化为字符串
     *
     * @return yyyy-MM-dd 格式的日期
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Linear scan comparing the given text with each stored bean's getTime; an empty list yields
     * false.
     */
    private boolean isHas(String currentTime) {
        for (int i = 0; i < calendarList.size(); i++) {
            if (currentTime.equals(calendarList.get(i).getTime())) {
                return true;
            }
        }
        return false;
    }

    private void removeCalendar(String currentTime) {
        // Uses the iterator's own remove, so duplicates can be dropped during the loop without a
        // ConcurrentModificationException.
        for (Iterator<SelectedCalendarBean> iterator = calendarList.iterator(); iterator.hasNext(); ) {
            SelectedCalendarBean selectedCalendarBean = iterator.next();
            if (currentTime.equals(selectedCalendarBean.getTime())) {
                iterator.remove();
            }
        }
    }

    /**
     * Wraps the calendar in a new bean; no duplicate check is made here, because
     * onCalendarMultiSelect calls isHas first.
     */
    private void addCalendar(Calendar calendar) {
        SelectedCalendarBean selectedCalendarBean = new SelectedCalendarBean();
        selectedCalendarBean.setCalendar(calendar);
        calendarList.add(selectedCalendarBean);
    }

    /**
     * Sorts the live list in place by CalendarView Calendar order and returns that same list, so
     * the caller's changes affect this dialog's state.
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

    public List<SelectWeekBean> getSelectWeekList() {
        return selectWeekList;
    }

    /**
     * Maps 0 to 6 onto 周一 through 周日; any other value yields an empty string.
     */
    private String getWeekText(int tag) {
        String string = "";
        switch (tag) {
            case 0:
                string = "周一";
                break;
            case 1:
                string = "周二";
                break;
            case 2:
                string = "周三";
                break;
            case 3:
                string = "周四";
                break;
            case 4:
                string = "周五";
                break;
            case 5:
                string = "周六";
                break;
            case 6:
                string = "周日";
                break;
            default:
                break;
        }
        return string;
    }

    public List<SelectMonthBean> getSelectMonthBeanList() {
        return selectMonthBeanList;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Attaches this dialog as the click listener for each id found under the given view; every id
     * must exist in that view, or findViewById returns null and the call throws.
     */
    private void addOnClick(View view, int... viewIds) {
        for (int i = 0; i < viewIds.length; i++) {
            view.findViewById(viewIds[i]).setOnClickListener(this);
        }
    }

    /**
     * Each entry is a one-based weekday: 1 greys out checkBoxes[0] and 7 greys out checkBoxes[6].
     * A value outside 1 to 7 throws ArrayIndexOutOfBoundsException, and an empty list changes
     * nothing.
     */
    public void setWeekEnabled(List<Integer> list) {
        for (int i = 0; i < list.size(); i++) {
            int days = list.get(i) - 1;
            checkBoxes[days].setEnabled(false);
            checkBoxes[days].setBackgroundResource(R.drawable.shape_bg_ffe5e5e5_corner_4dp);
            checkBoxes[days].setTextColor(ArmsUtils.getColor(context, R.color.color_FFACACAC));
        }
    }

    /**
     * Parses each string as an int with Integer.valueOf, so non-numeric text throws
     * NumberFormatException before any box changes. Each parsed day, one-based as in
     * setWeekEnabled, is checked, locked and given white text.
     */
    public void setWeekSelect(String[] list) {
        int[] ints = new int[list.length];
        for (int i = 0; i < list.length; i++) {
            ints[i] = Integer.valueOf(list[i]);
        }
        for (int i = 0; i < ints.length; i++) {
            int days = ints[i] - 1;
            checkBoxes[days].setEnabled(false);
            checkBoxes[days].setChecked(true);
            checkBoxes[days].setTextColor(ArmsUtils.getColor(context, R.color.white));
        }
    }

    /**
     * Same one-based rule as setWeekEnabled, applied to the every-day page's checkboxes.
     */
    public void setDayEnabled(List<Integer> list) {
        for (int i = 0; i < list.size(); i++) {
            int days = list.get(i) - 1;
            checkDayBoxes[days].setEnabled(false);
            checkDayBoxes[days].setBackgroundResource(R.drawable.shape_bg_ffe5e5e5_corner_4dp);
            checkDayBoxes[days].setTextColor(ArmsUtils.getColor(context, R.color.color_FFACACAC));
        }
    }

    public String getSelectDate() {
        return selectDate;
    }

    public String getDateText() {
        return dateText;
    }
}
