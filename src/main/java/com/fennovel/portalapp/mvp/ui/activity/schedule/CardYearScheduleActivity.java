/*
 * Shows a month calendar of the user's scheduled services with per-day status counts, and below it
 * the orders for the selected day. getYearCardMySchedule loads one month. Its callback sets the
 * booking button and the two totals, marks each listed day on the calendar, and then requests
 * detail for the selected day, whose callback fills the list. Month changes, day selections,
 * onResume and some event bus ids all re-enter this chain. mCurrentYearMonthDay remembers the
 * month to reload, and target holds where the right title button jumps.
 */
package com.fennovel.portalapp.mvp.ui.activity.schedule;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.app.utils.TimeUtil;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.di.component.DaggerCardYearScheduleComponent;
import com.fennovel.portalapp.mvp.contract.schedule.CardYearScheduleContract;
import com.fennovel.portalapp.mvp.model.entity.HomeOrderItemBean;
import com.fennovel.portalapp.mvp.model.entity.HomeOrderListBean;
import com.fennovel.portalapp.mvp.model.entity.TargetBean;
import com.fennovel.portalapp.mvp.model.entity.YearCardMyScheduleBean;
import com.fennovel.portalapp.mvp.presenter.schedule.CardYearSchedulePresenter;
import com.fennovel.portalapp.mvp.ui.adapter.CardYearScheduleNewAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

/**
 * 我的排期
 */

public class CardYearScheduleActivity extends BaseActivity<CardYearSchedulePresenter> implements CardYearScheduleContract.View {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_service_num)
    TextView tvServiceNum;
    @BindView(R.id.tv_appoint_num)
    TextView tvAppointNum;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    private ProgressDialogUtils mProgressDialogUtils;
    private CardYearScheduleNewAdapter adapter;
    /**
     * Taken from the latest month response. When it is null, tv_right is hidden and its click does
     * nothing.
     */
    private TargetBean target;
    private List<YearCardMyScheduleBean.RetBean.ListBean> list;
    private String currentDate;
    /**
     * Backs the item child clicks, which index it by adapter position. The detail callback refills
     * it, so it matches the adapter's rows.
     */
    private List<HomeOrderItemBean> datas;
    /**
     * Day most recently picked through the select listener. refreshData only checks whether it is
     * non-null.
     */
    private Calendar mCalendar;
    /**
     * Request date for the month to reload. It starts as today's date in "-" form and becomes the
     * first day of the month after a month change.
     */
    private String mCurrentYearMonthDay;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCardYearScheduleComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_card_year_schedule;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        StatusBarUtil.setTranStatusBar(this, true);
        // Combined with the transparent status bar, this pads the root below the status bar
        // instead of drawing under it.
        llRoot.setFitsSystemWindows(true);//设置顶部布满,不沉浸

        setTitle("我的排期");

        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        datas = new ArrayList<>();
        //设置默认进入的日期
        tvTime.setText(mCalendarView.getCurYear()+"年"+mCalendarView.getCurMonth()+"月");
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CardYearScheduleNewAdapter(datas);
        // Only registered ids reach the child click listener, so the two buttons must be listed
        // here.
        adapter.addChildClickViewIds(R.id.tv_btn_left,R.id.tv_btn_right);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_btn_left:
                        // The left button opens the target of the row's first entry, and the right
                        // button opens the second.
                        HomeOrderItemBean.TargetVoListBean2.TargetVoOneBean targetVoOne = datas.get(position).getTargetVoList3().getTargetVoOne();
                        UIJump.handleTargetBean(CardYearScheduleActivity.this, targetVoOne.getTarget());
                        break;
                    case R.id.tv_btn_right:
                        HomeOrderItemBean.TargetVoListBean2.TargetVoOneBean targetVoTwo = datas.get(position).getTargetVoList3().getTargetVoTwo();
                        UIJump.handleTargetBean(CardYearScheduleActivity.this, targetVoTwo.getTarget());
                        break;
                }
            }
        });
        rv.setAdapter(adapter);

        //注意：首次进入页面没有日历选中时间时，这里默认读取当前月份的日历数据
        mCurrentYearMonthDay = TimeUtil.getCurrentYearMonthDay("-");
        // First load uses today's date; the response then loads detail for the calendar's selected
        // day.
        mPresenter.getYearCardMySchedule(mCurrentYearMonthDay);

        //日历点击事件监听，com.haibin.calendarview.CalendarView:setOnCalendarSelectListener
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Kept so that event 45 in refreshData can tell whether a day has ever been
                // picked.
                mCalendar = calendar;
                getCurrentDayDetail(calendar);
            }
        });

        //月份改变监听
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {

                // Request date is the first day of the new month, and it is remembered so that
                // onResume and event 45 reload this month.
                String date = year + "-" + TimeUtil.getFormatText(month) + "-" + "01";
                tvTime.setText(year + "年" + month + "月");
                mCurrentYearMonthDay = date;
                mPresenter.getYearCardMySchedule(date);
            }
        });


    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                //点击了上一个日历月份
                mCalendarView.scrollToPre();
                break;
            case R.id.iv_right:
                //点击了下一个日历月份
                mCalendarView.scrollToNext();
                break;
            case R.id.tv_right:
                // Nothing happens until a month response has supplied a target.
                if (target != null) {
                    UIJump.handleTargetBean(CardYearScheduleActivity.this, target);

                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds one calendar day carrying three scheme entries in a fixed order and color: awaiting
     * service, being booked and completed, with their counts.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text, int count1, int count2, int count3) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme(text);
        calendar.addScheme(count1, Color.parseColor("#FF0091FF"), "待服务");
        calendar.addScheme(count2, Color.parseColor("#FFFF6565"), "预约中");
        calendar.addScheme(count3, Color.parseColor("#FF00B578"), "已完成");
        return calendar;
    }


    @Override
    public void showLoading() {
        mProgressDialogUtils.show();
    }

    @Override
    public void hideLoading() {
        mProgressDialogUtils.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showShort(mContext, msg);

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /*
     * 处理排期的月历数据，item数据
     * */
    @Override
    public void getYearCardMyScheduleSuccess(YearCardMyScheduleBean baseResponse) {

        // The month's entries are kept in list, and the loop below reads them to mark days.
        YearCardMyScheduleBean.RetBean ret = baseResponse.getRet();
        list = ret.getList();

        target = ret.getTarget();
        // With no target the booking button is hidden; otherwise it is shown as "立即预约" in fixed
        // colors.
        if (target == null) {
            tvRight.setVisibility(View.GONE);

        } else {
            tvRight.setText("立即预约");
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setTextColor(UIUtils.getColor(R.color.color_ffff8f1f));
            tvRight.setBackgroundColor(UIUtils.getColor(R.color.white));

        }
        int forServiceSum = ret.getForServiceSum();
        int makeAppointmentSum = ret.getMakeAppointmentSum();
        tvServiceNum.setText(String.valueOf(forServiceSum));
        tvAppointNum.setText(String.valueOf(makeAppointmentSum));


        //返回的数据更新日历上的点
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Keyed by each day's Calendar toString, which is how the calendar view looks up a day's
        // marks.
        Map<String, Calendar> map = new HashMap<>();
        // One java.util.Calendar is reused for all entries; setTime overwrites it on each pass.
        java.util.Calendar calendarData = java.util.Calendar.getInstance();
        int year;
        int month;
        int day;
        int num1;
        int num2;
        int num3;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            YearCardMyScheduleBean.RetBean.ListBean listBean = list.get(i);
            String date = listBean.getDate();
            try {
                calendarData.setTime(sdf.parse(date));
                day = calendarData.get(java.util.Calendar.DAY_OF_MONTH);
                year = calendarData.get(java.util.Calendar.YEAR);
                // Calendar.MONTH starts at zero, so a parsed March gives 2, and adding 1 makes it
                // 3.
                month = calendarData.get(java.util.Calendar.MONTH) + 1; //必须 + 1 否则 月份从 0 开始（加1就对了）
                LogUtils.debugInfo("日期：" + year + "-" + month + "-" + day);
                num1 = listBean.getForService();//待服务
                num2 = listBean.getMakeAppointment();//预约中
                num3 = listBean.getDone();//已完成
                // Two equal Calendars are built for the day, one to make the key and one as the
                // stored value.
                map.put(getSchemeCalendar(year, month, day, 0xFF40db25, "测试", num1, num2, num3).toString(), getSchemeCalendar(year, month, day, 0xFF40db25, "测试", listBean.getForService(), listBean.getMakeAppointment(), listBean.getDone()));

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        //在日历View上设置标记
        mCalendarView.setSchemeDate(map);

        //显示当前选中日期的数据
        Calendar selectedCalendar = mCalendarView.getSelectedCalendar();
        // Reloads detail for the selected day, so the list below matches the calendar after every
        // month load.
        getCurrentDayDetail(selectedCalendar);
    }

    private void getCurrentDayDetail(Calendar selectedCalendar) {
        //获取当前选中的日期
        int year = selectedCalendar.getYear();
        int month = selectedCalendar.getMonth();
        int day = selectedCalendar.getDay();
        // Zero padding gives the server's yyyy-MM-dd form; for example, month 3 and day 7 give
        // -03-07.
        String date = year + "-" + String.format("%02d", month) + "-" + String.format("%02d", day);
        mPresenter.getYearCardMyScheduleDetailed(date);
    }

    @Override
    public void getYearCardMyScheduleDetailedSuccess(HomeOrderListBean baseResponse) {
        List<HomeOrderItemBean> items = baseResponse.getRet().getItems();

        // datas is refilled from items, so the click handler's positions match the rows the
        // adapter shows.
        datas.clear();
        datas.addAll(items);
        // The adapter gets the items list itself, while datas holds its own copy of the same
        // entries.
        adapter.setNewInstance(items);
    }


    @Subscriber
    public void refreshData(EventBusMessage messageEvent) {
        //刷新页面信息。通知刷新页面
        switch (messageEvent.getMessageId()) {
            case 7:
            case 48:
                // Ids 7 and 48 reload the month of today's date and leave mCurrentYearMonthDay
                // unchanged.
                String date = TimeUtil.getCurrentYearMonthDay("-");
                mPresenter.getYearCardMySchedule(date);
                break;
            case 45:
                // Id 45 reloads the remembered month, but only after the user has selected a day
                // at least once.
                if (mCalendar != null) {
                    mPresenter.getYearCardMySchedule(mCurrentYearMonthDay);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initData already set mCurrentYearMonthDay, so this reloads the current month on the
        // first show and on each return to the screen.
        if (mPresenter != null && !TextUtils.isEmpty(mCurrentYearMonthDay)) {
            mPresenter.getYearCardMySchedule(mCurrentYearMonthDay);
        }
    }
}
