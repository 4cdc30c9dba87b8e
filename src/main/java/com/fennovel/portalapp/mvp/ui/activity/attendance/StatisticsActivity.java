/*
 * Shows one month of an order's attendance and lets the user step between months and inspect
 * single days. initData reads the extras, sets mMonth, builds the tile, day and detail lists, then
 * loadMonth asks the presenter for the month. showData hands the statistics to the presenter,
 * whose tiles come back through showTopData, and fills the day grid; tapping a day requests that
 * day's worker info, shown by getAttendanceGetWorkerInfoSuccess. mMonth is the shared state that
 * the arrows move and loadMonth reads. detailAdapter must exist before loadMonth runs, since
 * loadMonth clears it.
 */
package com.fennovel.portalapp.mvp.ui.activity.attendance;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.di.component.DaggerStatisticsComponent;
import com.fennovel.portalapp.mvp.contract.attendance.StatisticsContract;
import com.fennovel.portalapp.mvp.model.entity.AttendanceGetWorkerInfoBean;
import com.fennovel.portalapp.mvp.model.entity.StatisticsCalendarBean;
import com.fennovel.portalapp.mvp.model.entity.StatisticsTopBean;
import com.fennovel.portalapp.mvp.presenter.attendance.StatisticsPresenter;
import com.fennovel.portalapp.mvp.ui.adapter.StatisticsAdapter;
import com.fennovel.portalapp.mvp.ui.adapter.StatisticsTopAdapter;

import org.jetbrains.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Attendance of one month for an order: five summary tiles (days worked, hours used, hours left,
 * leave hours, rest days), the month's days coloured by state (grey rest, orange leave, blue
 * worked), and, for a tapped day, that day's reports and notes. Extras: "month" ("yyyy-MM",
 * default this month), "orderNo" and "todoId". The arrows move a month back or on.
 */
public class StatisticsActivity extends BaseActivity<StatisticsPresenter> implements StatisticsContract.View {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.rv_top)
    RecyclerView rvTop;
    @BindView(R.id.rv_days)
    RecyclerView rvDays;
    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;

    /**
     * Formats mMonth as a four-digit year, a dash and a two-digit month; the same text is shown
     * and sent to the presenter.
     */
    private final SimpleDateFormat mMonthFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
    /**
     * Starts at the current month; when the extra is given, the day is set to 1, and only year and
     * month are ever read.
     */
    private final Calendar mMonth = Calendar.getInstance();
    private String orderNo;
    /**
     * Sent with every month request; day requests use only orderNo and the date.
     */
    private String todoId;

    private ProgressDialogUtils mProgressDialogUtils;
    private StatisticsTopAdapter topAdapter;
    private StatisticsAdapter detailAdapter;
    private BaseQuickAdapter<StatisticsCalendarBean.RetBean.ItemsBean, BaseViewHolder> daysAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStatisticsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_statistics;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        StatusBarUtil.setTranStatusBar(this, true);
        setTitle("");
        toolbarTitle.setText("考勤统计");
        toolbarBack.setOnClickListener(view -> finish());

        String month = getIntent().getStringExtra("month");
        orderNo = getIntent().getStringExtra("orderNo");
        todoId = getIntent().getStringExtra("todoId");
        if (!TextUtils.isEmpty(month)) {
            // The extra must be "yyyy-MM": parts[0] is the year and parts[1] the month, minus 1
            // because Calendar months start at 0, so "03" becomes 2.
            String[] parts = month.split("-");
            mMonth.set(Integer.valueOf(parts[0]), Integer.valueOf(parts[1]) - 1, 1);
        }

        topAdapter = new StatisticsTopAdapter(new ArrayList<>());
        // Five columns hold the five summary tiles on one row.
        rvTop.setLayoutManager(new GridLayoutManager(this, 5));
        rvTop.setAdapter(topAdapter);

        daysAdapter = new BaseQuickAdapter<StatisticsCalendarBean.RetBean.ItemsBean, BaseViewHolder>(R.layout.item_statistics_day) {
            @Override
            protected void convert(@NotNull BaseViewHolder holder, StatisticsCalendarBean.RetBean.ItemsBean item) {
                String date = item.getDate();
                // Shows the last two characters of the date as the day number, so a date ending in
                // "07" shows "07"; a shorter date is shown whole.
                holder.setText(R.id.tv_day, date.length() >= 2 ? date.substring(date.length() - 2) : date);
                holder.setTextColor(R.id.tv_day, dayColor(item.getGreen()));
            }
        };
        daysAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The date is given to detailAdapter before the request so the detail rows already
            // know their day when the answer arrives.
            StatisticsCalendarBean.RetBean.ItemsBean item = daysAdapter.getData().get(position);
            detailAdapter.setDate(item.getDate());
            mPresenter.getAttendanceGetWorkerInfo(orderNo, item.getDate());
        });
        // Seven columns, so the days are laid out one week per row in list order.
        rvDays.setLayoutManager(new GridLayoutManager(this, 7));
        rvDays.setAdapter(daysAdapter);

        // Created before loadMonth, which clears this adapter's list.
        detailAdapter = new StatisticsAdapter(new ArrayList<>());
        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        rvDetail.setAdapter(detailAdapter);

        loadMonth();
    }

    /**
     * Grey for a rest day (1), orange for leave (3), blue for a worked day.
     */
    private static int dayColor(int green) {
        // Only 1 and 3 have their own colours; any other value, such as 0 or 2, is drawn blue.
        switch (green) {
            case 1:
                return Color.parseColor("#999999");
            case 3:
                return Color.parseColor("#FF8E66");
            default:
                return Color.parseColor("#55CBF2");
        }
    }

    private void loadMonth() {
        String month = mMonthFormat.format(mMonth.getTime());
        tvMonth.setText(month);
        // Clears the previous day's details so nothing from another month is shown while the new
        // month loads.
        detailAdapter.setList(new ArrayList<>());
        // The answer arrives in showData.
        mPresenter.getData(month, orderNo, todoId);
    }

    @OnClick({R.id.iv_month_pre, R.id.iv_month_next})
    public void onClick(View view) {
        // The back arrow subtracts a month and the other adds one; Calendar carries across years,
        // so January back one gives December of the year before.
        mMonth.add(Calendar.MONTH, view.getId() == R.id.iv_month_pre ? -1 : 1);
        loadMonth();
    }

    @Override
    public void showData(StatisticsCalendarBean data) {
        StatisticsCalendarBean.RetBean ret = data.getRet();
        // A null ret leaves the tiles and days of the previous load unchanged.
        if (ret == null) {
            return;
        }
        if (ret.getStatistics() != null) {
            // The tiles are built by the presenter and delivered through showTopData; with no
            // statistics the old tiles stay.
            mPresenter.getTopData(ret.getStatistics());
        }
        // Missing items give an empty day grid instead of a null list.
        daysAdapter.setList(ret.getItems() == null ? new ArrayList<>() : ret.getItems());
    }

    @Override
    public void showTopData(List<StatisticsTopBean> topBeans) {
        topAdapter.setList(topBeans);
    }

    @Override
    public void getAttendanceGetWorkerInfoSuccess(AttendanceGetWorkerInfoBean data) {
        // A missing ret or list clears the details instead of keeping another day's rows.
        if (data.getRet() == null || data.getRet().getList() == null) {
            detailAdapter.setList(new ArrayList<>());
            return;
        }
        detailAdapter.setList(data.getRet().getList());
    }

    @Override
    public void showLoading() {
        // Shown through the dialog created in initData.
        mProgressDialogUtils.show();
    }

    @Override
    public void hideLoading() {
        mProgressDialogUtils.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // A null message throws here before reaching the snackbar.
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showErrorMsg(String msg) {
        // Errors appear as a short toast.
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Lets the presenter close this screen.
        finish();
    }
}
