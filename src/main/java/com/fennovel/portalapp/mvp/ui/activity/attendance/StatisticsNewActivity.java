package com.fennovel.portalapp.mvp.ui.activity.attendance;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.google.android.material.tabs.TabLayout;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.NewCalendarLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.app.utils.TimeUtil;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.di.component.DaggerStatisticsNewComponent;
import com.fennovel.portalapp.mvp.contract.attendance.StatisticsNewContract;
import com.fennovel.portalapp.mvp.model.entity.MonthlyReportBean;
import com.fennovel.portalapp.mvp.model.entity.TargetBean;
import com.fennovel.portalapp.mvp.presenter.attendance.StatisticsNewPresenter;
import com.fennovel.portalapp.mvp.ui.fragment.WebViewFragment;
import com.fennovel.portalapp.mvp.ui.widget.dialog.SelectYearMonthDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * 考勤统计（数据统计）
 */

public class StatisticsNewActivity extends BaseActivity<StatisticsNewPresenter> implements StatisticsNewContract.View, CalendarView.OnCalendarInterceptListener {

    @BindView(R.id.calendarLayout)
    NewCalendarLayout calendarLayout;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.tv_month_title)
    TextView tvMonthTitle;
    @BindView(R.id.tv_surplus_day)
    TextView tbSurplusDay;
    @BindView(R.id.tv_attendance_num)
    TextView tvAttendanceNum;
    @BindView(R.id.tv_rest_num)
    TextView tvRestNum;
    @BindView(R.id.tv_leave_num)
    TextView tvLeaveNum;
    @BindView(R.id.tv_housekeeper_name)
    TextView tvHouseKeeperName;
    @BindView(R.id.tv_housekeeper_time)
    TextView tvHouseKeeperTime;
    @BindView(R.id.bar_chart)
    BarChart barChart;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rl_connect)
    RelativeLayout rlConnect;
    @BindView(R.id.tv_week1)
    TextView tvWeek1;
    @BindView(R.id.tv_week2)
    TextView tvWeek2;
    @BindView(R.id.tv_week3)
    TextView tvWeek3;
    @BindView(R.id.tv_week4)
    TextView tvWeek4;
    @BindView(R.id.tv_week5)
    TextView tvWeek5;
    @BindView(R.id.ll_line)
    LinearLayout llLine;
    @BindView(R.id.view_top)
    RelativeLayout viewTop;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Order number from the intent, sent unchanged with every report request, including those made
     * from the month dialog.
     */
    private String orderNo;
    /**
     * Month extra from the intent, split on "-" with the year first and the month second; it is
     * also the month argument of the first report request.
     */
    private String month;
    /**
     * Year and month parsed from the intent month in initData; postAttendanceMonthlyReportSuccess
     * works from its own local values taken from the report instead.
     */
    private int mMonth;
    private int mYear;
    /**
     * Days of the loaded report, null until the first success. The tab, select, shrink and
     * intercept handlers read the item for day d at index d-1, so the list order has to follow the
     * day of the month.
     */
    List<MonthlyReportBean.RetBean.ItemBean> items;
    /**
     * Parses each item's "yyyy-MM-dd" date, and instance then yields its day of the month when the
     * calendar marks are built.
     */
    SimpleDateFormat format;
    Calendar instance;
    private YAxis yAxis_left;
    /**
     * Today's day of the month, read once in initCalendar and not refreshed while the screen stays
     * open.
     */
    private int currentDay;
    /**
     * Last selected day, starting at 1; it picks the item whose page the tab listener, the select
     * handler and the shrink handler load.
     */
    private int selectDay;
    /**
     * Position counter for the bar value formatter. getFormattedValue receives only the value, so
     * this counter walks itemBeans in call order and wraps back to 0 after seven calls.
     */
    private int barChatValueIndex = 0;
    /**
     * The week slice of items that is drawn now; the bar value formatter and the x-axis formatter
     * both read it.
     */
    List<MonthlyReportBean.RetBean.ItemBean> itemBeans;
    /**
     * Last x value handed to the x-axis label formatter.
     */
    private float currentValueIndex;
    private String todoId;
    /**
     * currentMonth is today's month from TimeUtil, and selectMonth is the month of the last
     * calendar selection (0 until the first one); onCalendarIntercept compares the two.
     */
    private int currentMonth;
    private int selectMonth;
    /**
     * True from a report request until its response has been applied, which keeps onCalendarSelect
     * from shrinking the calendar or showing the no-report toast while data loads.
     */
    private boolean isLoadData = false;
    /**
     * The single page shown in container; each day or tab change calls update with a new URL
     * instead of replacing the fragment.
     */
    private WebViewFragment fragment;
    private ProgressDialogUtils mProgressDialogUtils;
    /**
     * URL of the last day opened from the shrunk calendar; comparing against it skips the loading
     * dialog when the same URL is requested again.
     */
    private String url = "";
    /**
     * Chat target taken from the report; a tap on rl_connect opens a NimUIKit P2P session when
     * sessionType equals "p2p" and a team session otherwise.
     */
    String sessionId;
    String sessionType;

    /**
     * 起始月份
     */
    private String startMonth, endMonth;
    /**
     * Renewal target from the report statistics; the tv_renew tap hands it to UIJump only when it
     * is non-null.
     */
    private TargetBean renewUrl;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view and injects this
        // activity, which supplies the mPresenter that initData calls.
        DaggerStatisticsNewComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Layout resource for this screen.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_statistics_new;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // One shared progress dialog serves showLoading and hideLoading for every loading path on
        // the screen.
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        StatusBarUtil.setTranStatusBar(this, true);
        Intent intent = getIntent();
        if (intent != null) {
            orderNo = intent.getStringExtra("orderNo");
            month = intent.getStringExtra("month");
            todoId = intent.getStringExtra("todoId");
        }
        // Splitting gives [year, month]; Integer.valueOf then drops leading zeros, so a month part
        // "05" becomes 5.
        String[] split = month.split("-");
        // Has to run before the report arrives, because setAxis, called from here, assigns
        // yAxis_left, and the success callback sets its maximum.
        initBarChart();
        mYear = Integer.valueOf(split[0]);
        mMonth = Integer.valueOf(split[1]);
        // Reads today's day and month and registers the calendar listeners before any data exists.
        initCalendar();
        // format and instance must exist before the response is handled, since the success
        // callback parses every item date with them.
        format = new SimpleDateFormat("yyyy-MM-dd");
        instance = Calendar.getInstance();
        // Marks the load as running; postAttendanceMonthlyReportSuccess clears the flag at its
        // end.
        isLoadData = true;
        mPresenter.postAttendanceMonthlyReport(month, orderNo, todoId);
        selectDay = 1;
        // After the activity is recreated, the fragment manager can already hold the restored page
        // in container; reusing it avoids stacking a second fragment there.
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof WebViewFragment) {
            fragment = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        } else {
            fragment = WebViewFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
        // The page stays hidden until a day is opened.
        container.setVisibility(View.GONE);
        initTabLayout();
        //初始化开启全月日历
        calendarLayout.setCanSlideUp(true);
    }

    /**
     * 考勤tab
     */
    List<String> titles = new ArrayList<>();

    /**
     * Adds two tabs, daily report and leave approval, each with a custom title view. Selecting tab
     * 0 loads the chosen day's target, and tab 1 loads the target URL of that day's leave entry.
     * The tab bar is only made visible after a day is opened, by which time items is set.
     */
    private void initTabLayout() {
        titles.add("服务师日报");
        titles.add("请假审批");

        tabLayout.addTab(tabLayout.newTab().setText(titles.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(1)));

        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Each tab gets the custom layout, and its tv_title carries the text.
            tab.setCustomView(R.layout.tab_item_agents_list);
            if (i == 0) {
                // The custom view's selected state is set by hand so that the first tab starts
                // highlighted.
                tab.getCustomView().setSelected(true);
                tab.getCustomView().findViewById(R.id.tv_title).setSelected(true);
            }
            TextView tv_title = tab.getCustomView().findViewById(R.id.tv_title);
            tv_title.setText(titles.get(i));
            tabLayout.setTabIndicatorFullWidth(false);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e(TAG, "onTabSelected: " + tab.getPosition());
                // Item for the day last chosen in the calendar, at index selectDay-1.
                MonthlyReportBean.RetBean.ItemBean itemBean = items.get(selectDay - 1);
                if (tab.getPosition() == 0) {//服务师日报
                    // The dialog stays up until the event bus message 52 reaches updateUser, which
                    // calls hideLoading.
                    showLoading();
                    fragment.update(itemBean.getTarget());
                } else {//请假审批
                    showLoading();

                    // The leave tab shows the URL of the leave entry's target rather than the
                    // day's own target.
                    fragment.update(itemBean.getLeave().getTarget().getUrl());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @OnClick({R.id.iv_line, R.id.tv_month, R.id.rl_connect, R.id.tv_week1, R.id.tv_week2, R.id.tv_week3, R.id.tv_week4, R.id.tv_week5, R.id.tv_renew})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_line:
                // Expanding the calendar fires expandListener, which hides the page and tabs
                // again.
                calendarLayout.expand();
                break;
            case R.id.tv_month:
                // Opens the month picker, which returns early until a report has supplied
                // startMonth.
                showDialog();
                break;
            case R.id.rl_connect:
                // Chooses between a one-to-one and a team chat by the session type from the
                // report.
                if (sessionType.equals("p2p")) {
                    NimUIKit.startP2PSession(mContext, sessionId);
                } else {
                    NimUIKit.startTeamSession(mContext, sessionId);
                }
                break;
            // Week button n charts items from 7(n-1) up to 7n, or up to the list end when the list
            // is shorter. With 30 items, week 4 charts indexes 21 to 27 and week 5 charts indexes
            // 28 and 29.
            case R.id.tv_week1:
                // Clears all five buttons first so that only the clicked one ends up highlighted.
                setTextUnSelect(tvWeek1, tvWeek2, tvWeek3, tvWeek4, tvWeek5);
                if (items.size() >= 7) {
                    setTextSelect(tvWeek1);
                    setData(items, 0, 7);
                } else {
                    setTextSelect(tvWeek1);
                    setData(items, 0, items.size());
                }
                break;
            case R.id.tv_week2:
                setTextUnSelect(tvWeek1, tvWeek2, tvWeek3, tvWeek4, tvWeek5);
                if (items.size() >= 14) {
                    setTextSelect(tvWeek2);
                    setData(items, 7, 14);
                } else {
                    setTextSelect(tvWeek2);
                    setData(items, 7, items.size());
                }
                break;
            case R.id.tv_week3:
                setTextUnSelect(tvWeek1, tvWeek2, tvWeek3, tvWeek4, tvWeek5);
                if (items.size() >= 21) {
                    setTextSelect(tvWeek3);
                    setData(items, 14, 21);
                } else {
                    setTextSelect(tvWeek3);
                    setData(items, 14, items.size());
                }
                break;
            case R.id.tv_week4:
                setTextUnSelect(tvWeek1, tvWeek2, tvWeek3, tvWeek4, tvWeek5);
                if (items.size() >= 28) {
                    setTextSelect(tvWeek4);
                    setData(items, 21, 28);
                } else {
                    setTextSelect(tvWeek4);
                    setData(items, 21, items.size());
                }
                break;
            case R.id.tv_week5:
                setTextUnSelect(tvWeek1, tvWeek2, tvWeek3, tvWeek4, tvWeek5);
                // Week 5 has no fixed end and takes every item from index 28 to the end of the
                // list.
                if (items.size() >= 28) {
                    setTextSelect(tvWeek5);
                    setData(items, 28, items.size());
                }
                break;
            case R.id.tv_renew:
                if (renewUrl != null) {
                    // UIJump opens whatever the renewal target describes.
                    UIJump.handleTargetBean(this, renewUrl);
                }
                break;
        }
    }


    private void initCalendar() {
        // Today's day and month are fixed here, and every today test in this class compares
        // against these values.
        currentDay = TimeUtil.getDay();
        currentMonth = TimeUtil.getMonth();

        Log.e(TAG, "initData: " + currentDay);
        // Starts with the status row shown and the line row hidden, matching an expanded calendar;
        // shrinkEndListener and expandListener swap them.
        llStatus.setVisibility(View.VISIBLE);
        llLine.setVisibility(View.GONE);
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {

            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // Stores the selection first, because onCalendarIntercept and the tab listener
                // read selectDay and selectMonth later.
                selectDay = calendar.getDay();
                selectMonth = calendar.getMonth();
                // Choosing today in the current month and year, when no load is running, shows a
                // toast that today's service is not finished and has no report yet, and then
                // re-expands the calendar instead of opening a page.
                if (selectDay == currentDay && !isLoadData && currentMonth == selectMonth && calendar.getYear() == Calendar.getInstance().get(Calendar.YEAR)) {
                    ToastUtil.showShort(StatisticsNewActivity.this, "今日的服务还未结束，暂无日报");
                    calendarLayout.expand();
                    return;
                }
                Log.e(TAG, "onCalendarSelect: " + selectDay);
                // In the expanded calendar a selection only shrinks it, and loading the page is
                // left to shrinkEndListener. While a report loads, the selection is left alone.
                if (!calendarLayout.isShrink()) {
                    if (!isLoadData) {
                        calendarLayout.shrink();
                        nestedScrollView.scrollTo(0, 0);
                        // The top view is hidden as the page takes over; expandListener shows it
                        // again.
                        viewTop.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // When the calendar is already shrunk, the page for the chosen day loads
                    // directly.
                    if (items != null) {
                        MonthlyReportBean.RetBean.ItemBean itemBean = items.get(selectDay - 1);


                        // The dialog appears only for a new URL; choosing the same day twice
                        // reloads the page without it.
                        if (!url.equals(itemBean.getTarget())) {
                            showLoading();
                        }
                        url = itemBean.getTarget();

                        fragment.update(url);

                        nestedScrollView.scrollTo(0, 0);
                        // The chat row gives way to the page, and container is made visible if a
                        // previous expand hid it.
                        rlConnect.setVisibility(View.GONE);
                        if (container.getVisibility() != View.VISIBLE) {
                            container.setVisibility(View.VISIBLE);
                        }
                        //出勤且有请假时显示tab栏，否则隐藏
                        if ((itemBean.getLeave() != null) && (itemBean.getGreen() == 2)) {
                            tabLayout.setVisibility(View.VISIBLE);
                        } else {
                            tabLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });


        //收缩动画结束
        calendarLayout.setShrinkListener(new NewCalendarLayout.ShrinkListener() {

            // Runs after the shrink animation ends. It loads the page for selectDay, always
            // showing the dialog, unlike the select handler, and then swaps the status row for the
            // line row. With no items loaded, only the rows are swapped.
            @Override
            public void shrinkEndListener() {
                if (items != null && items.size() > 0) {
                    // selectDay was set by the onCalendarSelect call that started the shrink.
                    MonthlyReportBean.RetBean.ItemBean itemBean = items.get(selectDay - 1);
                    showLoading();
                    url = itemBean.getTarget();
                    fragment.update(url);
                    nestedScrollView.scrollTo(0, 0);
                    rlConnect.setVisibility(View.GONE);
                    if (container.getVisibility() != View.VISIBLE) {
                        container.setVisibility(View.VISIBLE);
                    }
                    //出勤且有请假时显示tab栏，否则隐藏
                    if ((itemBean.getLeave() != null) && (itemBean.getGreen() == 2)) {
                        tabLayout.setVisibility(View.VISIBLE);
                    } else {
                        tabLayout.setVisibility(View.GONE);
                    }
                    nestedScrollView.scrollTo(0, 0);
                }
                llStatus.setVisibility(View.GONE);
                llLine.setVisibility(View.VISIBLE);
            }

            @Override
            public void shrinkingListener() {

            }

            // Undoes the shrunk layout: the top view and chat row come back and the page and tabs
            // are hidden, so the page is only visible while the calendar is shrunk.
            @Override
            public void expandListener() {
                viewTop.setVisibility(View.VISIBLE);
                rlConnect.setVisibility(View.VISIBLE);
                container.setVisibility(View.GONE);
                tabLayout.setVisibility(View.GONE);

                llStatus.setVisibility(View.VISIBLE);
                llLine.setVisibility(View.GONE);
            }
        });
        calendarLayout.setMyScrollerListener(new NewCalendarLayout.MyScrollerListener() {
            @Override
            public void onSlideUp() {
                if (container.getVisibility() != View.VISIBLE) {
                    container.setVisibility(View.VISIBLE);
                }
                if (rlConnect.getVisibility() != View.GONE) {
                    rlConnect.setVisibility(View.GONE);
                }
            }
        });

        //监听月份切换
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            // Month changes are not handled here; setRange limits the calendar to one month, and
            // other months are reached through the month dialog and a new report.
            @Override
            public void onMonthChange(int year, int month) {
            }
        });

        //设置日期拦截事件
        calendarView.setOnCalendarInterceptListener(this);
    }

    /**
     * Configures the chart once: no shadows, borders, legend, description, scaling or touch, and
     * values drawn above the bars. The data itself arrives later through setData.
     */
    private void initBarChart() {

        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.setDrawBorders(false);
        barChart.setScaleEnabled(false);
        barChart.setDragEnabled(true);
        barChart.setTouchEnabled(false);
        barChart.getDescription().setEnabled(false);
        setAxis();
        setLegend();
    }


    /**
     * Highlights one week button; callers clear all five with setTextUnSelect first.
     */
    private void setTextSelect(TextView tv) {
        tv.setBackgroundResource(R.drawable.shape_bg_ffffa400_corner_15dp);
        tv.setTextColor(UIUtils.getColor(R.color.white));
    }

    /**
     * Resets every given button to a white background with grey text.
     */
    private void setTextUnSelect(TextView... tv) {
        for (int i = 0; i < tv.length; i++) {
            TextView t = tv[i];
            t.setBackgroundColor(UIUtils.getColor(R.color.white));
            t.setTextColor(UIUtils.getColor(R.color.color_999999));
        }
    }

    /**
     * 刷新数据
     *
     * @param list
     */
    private void setData(List<MonthlyReportBean.RetBean.ItemBean> list, int start, int end) {
        // Charts list[start, end) with one bar per day at the height of getConsume(), padded with
        // zero-height bars up to seven x positions. For start 28 and end 30, real bars sit at x 0
        // and 1 and empty ones at x 2 to 6. Bars are 0.5 x-units wide.
        float space = 0.5f;//每条bar的宽度
        List<IBarDataSet> sets = new ArrayList<>();
        List<BarEntry> sets1 = new ArrayList<>();
        //某周为空
        if (list == null || list.size() == 0) {
            return;
        }
        // subList gives a view backed by items; the formatters read this slice.
        itemBeans = list.subList(start, end);
        if (itemBeans == null) {
            ToastUtil.showShort(this, "数据为空，请稍后再试");
            return;
        }
        for (int i = 0; i < itemBeans.size(); i++) {
            sets1.add(new BarEntry(i, itemBeans.get(i).getConsume()));
        }
        // Padding keeps seven bars per week, and the value formatter's reset at 7 depends on that
        // count.
        if (itemBeans.size() < 7) {
            for (int i = 0; i < 7 - itemBeans.size(); i++) {
                sets1.add(new BarEntry(itemBeans.size() + i, 0f));
            }
        }
        BarDataSet barDataSet1 = new BarDataSet(sets1, "");
        List<Integer> integers1 = new ArrayList<>();
        // Adds one value text color per real day, chosen by green: 1 and 3 each have their own
        // color and every other value gets the default. Padding bars add no color.
        for (int i = 0; i < itemBeans.size(); i++) {
            MonthlyReportBean.RetBean.ItemBean itemsBean = itemBeans.get(i);
            if (itemsBean != null) {
                int green = itemsBean.getGreen();
                switch (green) {
                    case 1:
                        //休息日 文字为灰色
                        integers1.add(Color.parseColor("#999999"));
                        break;
                    case 3:  //请假
                        //文字为橘色
                        integers1.add(Color.parseColor("#FF8E66"));
                        break;
                    default:
                        //蓝色
                        integers1.add(Color.parseColor("#55CBF2"));
                        break;
                }
            }
        }
        barDataSet1.setValueTextColors(integers1);
        barDataSet1.setValueTextSize(9f);
        // The label depends on the day, not the value, so the formatter maps each call to a day by
        // counting calls. A non-zero value for a day with green 1 shows "休息日", green 3 shows "请假",
        // and any other shows consume + "小时". A zero value, padding or a real day with no hours,
        // shows nothing but still advances the counter so the later bars stay aligned.
        barDataSet1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                Log.e(TAG, "getFormattedValue: " + value);
                // Each week has seven bars, so after the seventh call the count starts again for
                // the next pass over the chart.
                if (barChatValueIndex == 7) {
                    barChatValueIndex = 0;
                }
                if (value != 0) {
                    //每个柱子上面要显示的值，因为是bar chart，这个值就是高度值，根据高度值显示文字
                    Log.e(TAG, "getFormattedValue11: " + (int) value + "小时" + "   barChatValueIndex:" + barChatValueIndex);
                    // Guards the positions beyond the real days of a short week.
                    if (barChatValueIndex >= itemBeans.size()) {
                        return "";
                    }
                    MonthlyReportBean.RetBean.ItemBean itemsBean = itemBeans.get(barChatValueIndex);
                    if (itemsBean.getGreen() == 1) {    // 1表示是休息日
                        barChatValueIndex++;
                        return "休息日";
                    } else if (itemsBean.getGreen() == 3) {    // 3表示请假
                        barChatValueIndex++;
                        return "请假";
                    } else {    // 其他显示工作时长
                        barChatValueIndex++;
                        return itemsBean.getConsume() + "小时";
                    }
                } else {
                    barChatValueIndex++;
                    return "";
                }
            }
        });
        //设置bar的渐变颜色
        List<GradientColor> gradientColors = new ArrayList<>();
        for (int i = 0; i < itemBeans.size(); i++) {
            MonthlyReportBean.RetBean.ItemBean itemsBean = itemBeans.get(i);
            if (itemsBean != null) {
                int green = itemsBean.getGreen();
                String startC = "#54C8F1";
                String endC = "#41A3EF";
                switch (green) {
                    case 1:
                        //休息日 灰色
                        startC = "#ECECEC";
                        endC = "#ECECEC";
                        break;
                    case 3:  //请假 灰色
                        startC = "#ECECEC";
                        endC = "#ECECEC";
                        break;
                    default:
                        //蓝色渐变
                        startC = "#54C8F1";
                        endC = "#41A3EF";
                        break;
                }
                GradientColor gradientColor = new GradientColor(Color.parseColor(endC), Color.parseColor(startC));
                gradientColors.add(gradientColor);
            }
        }

        barDataSet1.setGradientColors(gradientColors);
        sets.add(barDataSet1);
        BarData data = new BarData(sets);
        barChart.setData(data);
        // The bar width can only be set after setData, because getBarData returns the data just
        // attached.
        barChart.getBarData().setBarWidth(space);
        barChart.invalidate();//刷新parChart,不然网格不显示
    }

    private void setLegend() {
        barChart.getLegend().setEnabled(false);
    }

    private XAxis xAxis;

    /**
     * The x-axis labels each bar with its day, as itemBeans[(int) value].getDates() + "日", and
     * padding positions get "". Granularity 1 gives one label per bar. Only the left y-axis is
     * drawn, starting at 0; its maximum comes from each report.
     */
    private void setAxis() {

        xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(11f);
        xAxis.setGranularity(1f); // only intervals of 1 day
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Records the last x value asked for before building the label.
                currentValueIndex = value;
                //保证数组不越界
                if (itemBeans != null) {
                    if ((int) value < itemBeans.size()) {
                        return itemBeans.get((int) value).getDates() + "日";
                    }
                }
                return "";
            }
        });

        YAxis yAxisRight = barChart.getAxisRight();
        //不显示右侧y轴
        yAxisRight.setEnabled(false);
        yAxis_left = barChart.getAxisLeft();
        //左侧是否画网格线
        yAxis_left.setDrawGridLines(true);
        //左边字的大小
        yAxis_left.setTextSize(13f);
        //y轴最小值
        yAxis_left.setAxisMinimum(0f);
        //左边显示多少条网格，只是显示的网格，并不是刻度，forced默认false
        yAxis_left.setLabelCount(4, false);
    }

    /**
     * 获取calendar
     *
     * @param year
     * @param month
     * @param day
     * @param color
     * @param text
     * @return
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text, int type) {
        // Builds one calendar mark for a day: the label becomes the scheme text, and addScheme
        // stores the green code as the scheme type together with a fixed color and the same label.
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme(text);
        calendar.addScheme(type, 0xFF008800, text);
        return calendar;
    }

    @Override
    public void showLoading() {
        // Opened on every day, tab and report load; hidden by the event bus message 52 through
        // updateUser.
        mProgressDialogUtils.show();
    }

    @Override
    public void hideLoading() {
        mProgressDialogUtils.dismiss();
    }

    @Override
    public void showMessage(String message) {
        // Rejects a null message before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showErrorMsg(String msg) {
        // Errors appear as a short toast rather than a snackbar.
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void launchActivity(Intent intent) {
        // Rejects a null intent before starting it through ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void postAttendanceMonthlyReportSuccess(MonthlyReportBean baseResponse) {
        //标记日期
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        // Replaces items with the new report, and setData below re-slices itemBeans from it.
        MonthlyReportBean.RetBean ret = baseResponse.getRet();
        items = ret.getItem();
        renewUrl = ret.getStatistics().getRenewUrl();

        // Appending "" turns the numeric counts into text.
        tvAttendanceNum.setText(ret.getStatistics().getAttendanceDay() + "");
        tvRestNum.setText(ret.getStatistics().getRest() + "");
        tvLeaveNum.setText(ret.getStatistics().getLeave() + "");
        tvMonthTitle.setText(ret.getStatistics().getMonth() + "考勤情况");
        // The year and month strings are joined as returned by the report.
        tvMonth.setText(ret.getStatistics().getYear() + ret.getStatistics().getMonth());

        // A double prints with a decimal, so 5 days left reads "5.0".
        double surplusDay = ret.getStatistics().getSurplusDay();   //剩余天
        tbSurplusDay.setText("您的包月服务还剩" + surplusDay + "天");
        // Every week of this month is drawn against the report's maximum duration, so the weeks
        // share one scale.
        yAxis_left.setAxisMaximum(ret.getMax_duration());

        // Kept for the rl_connect tap, which opens the chat.
        sessionId = ret.getBelongerAccount();
        sessionType = ret.getSessionType();

        tvHouseKeeperName.setText(ret.getManager_user_cname());
        tvHouseKeeperTime.setText(ret.getManager_title());


        // Strips the "月" and "年" suffixes so the parts parse as numbers, for example "7月" becomes
        // "7" and then 7. These locals shadow the fields of the same names.
        String mMonth = ret.getStatistics().getMonth().replace("月", "");
        String mYear = ret.getStatistics().getYear().replace("年", "");

        //显示几个周
        showTvWeek(items.size());



        //设置日历范围
        Integer monthInt = Integer.valueOf(mMonth);
        // The calendar is limited to this one month, from day 1 to the month length that
        // TimeUtil.getMonthOfDay gives for the month number.
        Integer yearInt = Integer.valueOf(mYear);
        int monthOfDay = TimeUtil.getMonthOfDay(monthInt);
        calendarView.setRange(yearInt, monthInt, 1, yearInt, monthInt, monthOfDay);

        // For a month other than the current one, the calendar scrolls to the first day whose
        // green is not 7, and does not scroll if every day is 7. For the current month it scrolls
        // to today.
        if (monthInt != currentMonth || yearInt != Calendar.getInstance().get(Calendar.YEAR)) {
            for (int j = 0; j < items.size(); j++) {
                int gree = items.get(j).getGreen();
                if (gree != 7) {
                    calendarView.scrollToCalendar(yearInt, monthInt, j + 1);
                    break;
                }
            }
        } else {
            calendarView.scrollToCalendar(yearInt, monthInt, currentDay);
        }
        // Opens the new month in the full calendar, which also hides any page through
        // expandListener.
        calendarLayout.expand();
        calendarView.update();

        setTextUnSelect(tvWeek1, tvWeek2, tvWeek3, tvWeek4, tvWeek5);
        setTextSelect(tvWeek1);

        // The chart starts on week 1: items 0 to 6, or all of them when the month has fewer than
        // seven.
        if (items.size() >= 7) {
            setTextSelect(tvWeek1);
            setData(items, 0, 7);
        } else {
            setTextSelect(tvWeek1);
            setData(items, 0, items.size());
        }

        // Makes one mark per item. Green 1, 3, 5, 6 and 7 get their own labels, and 7 gets an
        // empty one; any other value keeps the "出勤" default.
        for (int j = 0; j < items.size(); j++) {
            MonthlyReportBean.RetBean.ItemBean itemsBean = items.get(j);
            String date = itemsBean.getDate();

            int greeColor = itemsBean.getGreen();
            String dayText = "出勤";
            switch (greeColor) {
                case 1:
                    //休息日
                    dayText = "休息";
                    break;
                case 3:  //请假
                    dayText = "请假";
                    break;
                case 5:
                    //无日报
                    dayText = "无日报";
                    break;
                case 6:
                    //异常
                    dayText = "异常";
                    break;
                case 7:
                    dayText = "";
                    break;
            }

            try {
                // Only the day is taken from the item date, while the year and month come from the
                // report. A date that fails to parse leaves that day unmarked.
                instance.setTime(format.parse(date));
                int day = instance.get(Calendar.DATE);
                com.haibin.calendarview.Calendar schemeCalendar = getSchemeCalendar(yearInt, monthInt, day, 0xFF40DB25, dayText, greeColor);
                // Marks are keyed by the calendar's string form.
                map.put(schemeCalendar.toString(), schemeCalendar);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Hands every mark of the month to the calendar at once.
        calendarView.setSchemeDate(map);
        // The dialog shown here stays up until the event bus message 52 arrives.
        showLoading();
        // The bounds of the month dialog; until they are set, showDialog does nothing.
        startMonth = ret.getStartdate();
        endMonth = ret.getEndMonth();
        // Clears the loading flag, so selections shrink the calendar and the today check applies
        // again.
        isLoadData = false;
    }

    /**
     * 展示周
     *
     * @param size
     */
    private void showTvWeek(int size) {
        // Week button n is visible when size > 7(n-1). With 30 items all five show; with 28, week
        // 5 is INVISIBLE, which keeps its space in the row.
        Log.e(TAG, "showTvWeek: " + size);
        if (size > 0) {
            tvWeek1.setVisibility(View.VISIBLE);
        } else {
            tvWeek1.setVisibility(View.INVISIBLE);
        }

        if (size > 7) {
            tvWeek2.setVisibility(View.VISIBLE);
        } else {
            tvWeek2.setVisibility(View.INVISIBLE);
        }

        if (size > 14) {
            tvWeek3.setVisibility(View.VISIBLE);
        } else {
            tvWeek3.setVisibility(View.INVISIBLE);
        }

        if (size > 21) {
            tvWeek4.setVisibility(View.VISIBLE);
        } else {
            tvWeek4.setVisibility(View.INVISIBLE);
        }

        if (size > 28) {
            tvWeek5.setVisibility(View.VISIBLE);
        } else {
            tvWeek5.setVisibility(View.INVISIBLE);
        }

    }

    private void showDialog() {
        // Does nothing before the first report has set startMonth.
        if (TextUtils.isEmpty(startMonth)) {
            return;
        }
        // Both bounds split into [year, month]. The dialog gets the start year, end year, end
        // month and start month, in that order.
        if (startMonth.contains("-")) {
            String[] startYears = startMonth.split("-");
            String[] endYears = endMonth.split("-");
            String startYear = startYears[0];
            String endYear = endYears[0];
            String endMonth = endYears[1];
            String endMonntheEndYear = startYears[1];
            SelectYearMonthDialog selectYearMonthDialog = new SelectYearMonthDialog(this);
            selectYearMonthDialog.setStartYear(startYear, endYear, endMonth, endMonntheEndYear);
            selectYearMonthDialog.setClickListener(new SelectYearMonthDialog.OnClickListener() {

                @Override
                public void onClick(String data) {
                    isLoadData = true;
                    data = data.replace("月", "");
                    mPresenter.postAttendanceMonthlyReport(data, orderNo, todoId);
                    selectYearMonthDialog.dismiss();
                }
            });
            selectYearMonthDialog.showPopupWindow();
        }
    }

    @Override
    public boolean onCalendarIntercept(com.haibin.calendarview.Calendar calendar) {
        // Returning true blocks the day. Days with green 7 are blocked, and in the current month
        // today is never blocked. The month test uses selectMonth, the last selected month, not
        // the month of calendar, and the year of calendar. items must hold an entry for every day
        // in range.
        int day = calendar.getDay();
        //是当前月
        if (currentMonth == selectMonth && calendar.getYear() == Calendar.getInstance().get(Calendar.YEAR)) {
            //当前天 可点击
            if (day != currentDay) {
                // Before a report arrives, items is null and no day is blocked.
                if (items != null) {
                    MonthlyReportBean.RetBean.ItemBean itemsBean = items.get(day - 1);
                    int green = itemsBean.getGreen();
                    if (green == 7) {
                        return true;
                    }
                }
            } else {
                return false;
            }
        } else {  //不是当前月
            // Outside the current month, a day whose item is null is also left selectable.
            if (items != null) {
                MonthlyReportBean.RetBean.ItemBean itemsBean = items.get(day - 1);
                if (itemsBean != null && itemsBean.getGreen() == 7) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * Blocked days need no tap handling, so tapping one does nothing.
     */
    @Override
    public void onCalendarInterceptClick(com.haibin.calendarview.Calendar calendar, boolean isClick) {

    }

    /**
     * Handles event bus messages. Message 52 hides the loading dialog and scrolls to the top.
     * Message 53 carries an Integer height as its first object, which becomes the height of
     * container; the cast requires container to sit in a LinearLayout.
     */
    @Subscriber
    private void updateUser(EventBusMessage eventBusMessage) {
        int messageId = eventBusMessage.getMessageId();
        switch (messageId) {
            case 52:
                hideLoading();
                nestedScrollView.scrollTo(0, 0);
                break;
            case 53:
                int h = (Integer) eventBusMessage.getObj()[0];
                // container is checked for null before its layout parameters are changed.
                if (container != null) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) container.getLayoutParams();
                    layoutParams.height = h;
                    container.setLayoutParams(layoutParams);
                    container.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
