/*
 * Shows the date range for a daily repeat in two text fields, inside the JessArms MVP setup.
 * setupFragmentComponent injects the presenter through the generated Dagger component, initView
 * inflates the layout whose views ButterKnife binds, and initData fills in both dates. The
 * presenter reaches the screen through the View callbacks. showLoading and hideLoading use the
 * dialog helper that initData creates, so initData must run before either of them.
 */
package com.fennovel.portalapp.mvp.ui.fragment.time;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.TimeUtil;
import com.fennovel.portalapp.di.component.DaggerEveryDayComponent;
import com.fennovel.portalapp.mvp.contract.EveryDayContract;
import com.fennovel.portalapp.mvp.presenter.EveryDayPresenter;

/**
 * "Every day" page of the repeat picker (layout fragment_every_day, shared with the pickers that
 * inflate it directly): the task repeats daily over a date range, shown by default as tomorrow to
 * one month later.
 */
public class EveryDayFragment extends BaseFragment<EveryDayPresenter> implements EveryDayContract.View {

    /**
     * ButterKnife's generated binder sets this field directly, so it cannot be private.
     */
    @BindView(R.id.tv_start_time_day)
    TextView tvStartTimeDay;
    @BindView(R.id.tv_end_time_day)
    TextView tvEndTimeDay;

    /**
     * This is set only in initData. Until then it is null and the loading callbacks cannot use it.
     */
    private ProgressDialogUtils mProgressDialogUtils;

    /**
     * Nothing is passed in a Bundle, so the page always opens on the default range.
     */
    public static EveryDayFragment newInstance() {
        return new EveryDayFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Joins the app-wide graph with this fragment as the contract View, then injects this
        // fragment, which fills in its presenter.
        DaggerEveryDayComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_every_day, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        // days[0] is the start date and days[1] the end date. "/" is the separator handed to
        // TimeUtil for the date text.
        String[] days = TimeUtil.getNextDay("/");
        tvStartTimeDay.setText(days[0]);
        tvEndTimeDay.setText(days[1]);
    }

    /**
     * Left empty because the page takes no data from outside.
     */
    @Override
    public void setData(Object data) {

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
    public void showMessage(String message) {
        // A null message fails here instead of inside the snackbar call.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showErrorMsg(String msg) {
        // Errors show as a short Toast, while showMessage uses a snackbar.
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Left empty, so a request from the presenter to close this page does nothing.
     */
    @Override
    public void killMyself() {

    }
}
