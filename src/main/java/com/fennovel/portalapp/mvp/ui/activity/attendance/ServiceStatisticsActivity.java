/*
 * Loads one month of attendance statistics for an order through the presenter, turns each worker
 * in the response into a top card, and fills the bottom list for whichever card is selected.
 * getAttendanceStatisticSuccess stores the response in mData and rebuilds topBeans; select reads
 * both, so a selection only makes sense after a response has arrived. The bottom groups are built
 * by the presenter from mData and the card position. The other View methods send loading to a
 * progress dialog, messages to a snackbar and errors to a toast.
 */
package com.fennovel.portalapp.mvp.ui.activity.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.di.component.DaggerServiceStatisticsComponent;
import com.fennovel.portalapp.mvp.contract.attendance.ServiceStatisticsContract;
import com.fennovel.portalapp.mvp.model.entity.AttendanceStatisticBean1;
import com.fennovel.portalapp.mvp.model.entity.AttendanceStatisticTopBean;
import com.fennovel.portalapp.mvp.presenter.attendance.ServiceStatisticsPresenter;
import com.fennovel.portalapp.mvp.ui.adapter.ServiceStatisticsBottomAdapter;
import com.fennovel.portalapp.mvp.ui.adapter.ServiceStatisticsTopAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Month statistics of the service staff on an order (extras "month" and "orderNo"): one card per
 * worker with days worked, rest days and leave hours, and below it the selected worker's rest,
 * attendance, sick-leave and personal-leave groups, each opening to its days. The first worker is
 * selected at first; tapping another card selects it.
 */
public class ServiceStatisticsActivity extends BaseActivity<ServiceStatisticsPresenter> implements ServiceStatisticsContract.View {

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.rv_top)
    RecyclerView rvTop;
    @BindView(R.id.rv_bottom)
    RecyclerView rvBottom;

    /**
     * Taken from the intent as given, possibly null, and passed unchanged to the presenter.
     */
    private String month;
    private String orderNo;
    /**
     * The latest response; kept so select can rebuild the bottom list for any card without a new
     * request.
     */
    private AttendanceStatisticBean1 mData;
    /**
     * The same list instance is handed to topAdapter, so it is cleared and refilled in place;
     * index i is worker i of the response list.
     */
    private final List<AttendanceStatisticTopBean> topBeans = new ArrayList<>();

    private ProgressDialogUtils mProgressDialogUtils;
    private ServiceStatisticsTopAdapter topAdapter;
    private ServiceStatisticsBottomAdapter bottomAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerServiceStatisticsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_service_statistics;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        StatusBarUtil.setTranStatusBar(this, true);
        setTitle("");
        toolbarTitle.setText("服务统计");
        toolbarBack.setOnClickListener(view -> finish());

        month = getIntent().getStringExtra("month");
        orderNo = getIntent().getStringExtra("orderNo");
        // A missing month is shown as an empty label.
        tvMonth.setText(month == null ? "" : month);

        topAdapter = new ServiceStatisticsTopAdapter(topBeans);
        // A card tap reselects by position and rebuilds the bottom groups.
        topAdapter.setOnItemClickListener((adapter, view, position) -> select(position));
        rvTop.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTop.setAdapter(topAdapter);

        bottomAdapter = new ServiceStatisticsBottomAdapter();
        rvBottom.setLayoutManager(new LinearLayoutManager(this));
        rvBottom.setAdapter(bottomAdapter);

        // Requests the month's statistics; the result arrives in getAttendanceStatisticSuccess.
        mPresenter.postAttendanceStatistic(month, orderNo, true);
    }

    @Override
    public void getAttendanceStatisticSuccess(AttendanceStatisticBean1 data) {
        mData = data;
        // Cleared rather than replaced, because topAdapter holds this exact list.
        topBeans.clear();
        // A response without ret or a worker list leaves zero cards.
        if (data.getRet() != null && data.getRet().getList() != null) {
            for (AttendanceStatisticBean1.RetBean.ListBean worker : data.getRet().getList()) {
                // Only name, days worked, rest days and leave are copied; the select flag is set
                // later by select.
                AttendanceStatisticTopBean topBean = new AttendanceStatisticTopBean();
                topBean.setUserName(worker.getUserName());
                topBean.setAttendanceDay(worker.getAttendanceDay());
                topBean.setRestDay(worker.getRestDay());
                topBean.setLeave(worker.getLeave());
                topBeans.add(topBean);
            }
        }
        topAdapter.notifyDataSetChanged();
        // With no workers the bottom list is emptied so groups from an earlier load do not remain;
        // otherwise the first card is selected, e.g. with three workers card 0 is marked and cards
        // 1 and 2 are not.
        if (topBeans.isEmpty()) {
            bottomAdapter.setList(new ArrayList<>());
        } else {
            select(0);
        }
    }

    private void select(int position) {
        // Marks exactly one card when position is in range and clears the mark on all others.
        for (int i = 0; i < topBeans.size(); i++) {
            topBeans.get(i).setSelect(i == position);
        }
        topAdapter.notifyDataSetChanged();
        // groups starts empty and is handed to getRealData with mData and the position; whatever
        // it holds afterwards becomes the bottom list.
        List<BaseNode> groups = new ArrayList<>();
        mPresenter.getRealData(mData, groups, position);
        // setList replaces the previous worker's groups entirely.
        bottomAdapter.setList(groups);
    }

    @Override
    public void showLoading() {
        mProgressDialogUtils.show();
    }

    @Override
    public void hideLoading() {
        // Closes the dialog opened by showLoading.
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
        // Errors appear as a short toast, not a snackbar.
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
