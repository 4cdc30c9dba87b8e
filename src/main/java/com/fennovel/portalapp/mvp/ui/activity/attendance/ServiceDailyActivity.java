/*
 * Shows a screen with two tabs and a WebViewFragment in a container, driven by the order, month
 * and to-do ids passed in the launching Intent. setupActivityComponent builds the Dagger component
 * that injects the presenter. initData reads the extras, parses the month into year and month
 * numbers, builds the tabs, and adds the fragment or reuses an existing one. The remaining methods
 * are the view side of the contract, through which the presenter shows loading, messages and
 * errors, starts screens or closes this one.
 */
package com.fennovel.portalapp.mvp.ui.activity.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.di.component.DaggerServiceDailyComponent;
import com.fennovel.portalapp.mvp.contract.attendance.ServiceDailyContract;
import com.fennovel.portalapp.mvp.model.entity.MonthlyReportBean;
import com.fennovel.portalapp.mvp.presenter.attendance.ServiceDailyPresenter;
import com.fennovel.portalapp.mvp.ui.fragment.WebViewFragment;

import java.util.ArrayList;
import java.util.List;

public class ServiceDailyActivity extends BaseActivity<ServiceDailyPresenter> implements ServiceDailyContract.View {
    @BindView(R.id.container)
    FrameLayout container;
    private String orderNo;
    private String month;
    private WebViewFragment fragment;
    private String todoId;
    /**
     * Year and month numbers parsed from the month extra in initData.
     */
    private int mYear;
    private int mMonth;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Tab labels filled by initTabLayout, where index i labels tab i.
     */
    List<String> titles = new ArrayList<>();
    /**
     * Created at the start of initData. showLoading and hideLoading dereference it, so it must be
     * set before the presenter asks for a loading state.
     */
    private ProgressDialogUtils mProgressDialogUtils;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide AppComponent and this view, then injects this
        // activity's presenter.
        DaggerServiceDailyComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_service_daily;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        StatusBarUtil.setTranStatusBar(this, true);
        Intent intent = getIntent();
        // If the month extra is missing, or the Intent is null, month stays null and the split
        // below throws a NullPointerException, so callers must always supply month.
        if (intent != null) {
            orderNo = intent.getStringExtra("orderNo");
            month = intent.getStringExtra("month");
            todoId = intent.getStringExtra("todoId");
        }
        // month must have the form year-month with numeric parts. For example, "12-3" splits into
        // ["12","3"], giving mYear 12 and mMonth 3. A value with no dash throws
        // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
        String[] date = month.split("-");
        mYear = Integer.valueOf(date[0]);
        mMonth = Integer.valueOf(date[1]);
        initTabLayout();
        initFragment();
    }
    private void initFragment() {
        // After the activity is recreated, the fragment manager restores the fragment already in
        // the container. It is reused here so that a second fragment is not added on top.
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof WebViewFragment) {
            fragment = (WebViewFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            return;
        }
        fragment = WebViewFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
    }
    /**
     * 初始化tab数据
     */
    private void initTabLayout() {
        titles.add("服务师日报");
        titles.add("请假审批");
        // Both tabs are added before the loop because getTabAt(i) returns only existing tabs. The
        // loop then gives each tab a custom view.
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(1)));
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_item_agents_list);
            // The first tab's custom view and its title are marked selected by hand so that its
            // look matches the tab layout's initial selection.
            if (i == 0) {
                tab.getCustomView().setSelected(true);
                tab.getCustomView().findViewById(R.id.tv_title).setSelected(true);
            }
            // The custom view has its own title view, so the label is set again from the same
            // titles entry.
            TextView tvTitle = (TextView) tab.getCustomView().findViewById(R.id.tv_title);
            tvTitle.setText(titles.get(i));
            tabLayout.setTabIndicatorFullWidth(false);
        }
    }
    @Override
    public void postAttendanceMonthlyReportSuccess(MonthlyReportBean baseResponse) {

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
        // A null message throws here before anything is shown. Messages appear as a snackbar,
        // while showErrorMsg uses a short toast.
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

}
