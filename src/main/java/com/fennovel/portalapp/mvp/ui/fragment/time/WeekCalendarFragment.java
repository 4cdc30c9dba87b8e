/*
 * Shows the weekly repeat choice: seven day checkboxes plus a start and end date, inside the
 * JessArms MVP setup. setupFragmentComponent injects the presenter through Dagger, initView
 * inflates the layout that ButterKnife binds, and initData creates the dialog helper and fills in
 * the dates. The fragment keeps no copy of which days are ticked. That state lives only in the
 * CheckBox views, so whoever needs it reads it from them. showLoading and hideLoading depend on
 * initData having run first.
 */
package com.fennovel.portalapp.mvp.ui.fragment.time;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.fennovel.portalapp.di.component.DaggerWeekCalendarComponent;
import com.fennovel.portalapp.mvp.contract.WeekCalendarContract;
import com.fennovel.portalapp.mvp.presenter.WeekCalendarPresenter;

/**
 * "Every week" page of the repeat picker (layout fragment_week_calendar, shared with the pickers
 * that inflate it directly): any of Monday (cb_1) to Sunday (cb_7) can be ticked, over a date range
 * shown by default as tomorrow to one month later.
 */
public class WeekCalendarFragment extends BaseFragment<WeekCalendarPresenter> implements WeekCalendarContract.View {

    /**
     * This is the Monday box. Boxes cb2 to cb7 follow in order up to Sunday.
     */
    @BindView(R.id.cb_1)
    CheckBox cb1;
    @BindView(R.id.cb_2)
    CheckBox cb2;
    @BindView(R.id.cb_3)
    CheckBox cb3;
    @BindView(R.id.cb_4)
    CheckBox cb4;
    @BindView(R.id.cb_5)
    CheckBox cb5;
    @BindView(R.id.cb_6)
    CheckBox cb6;
    @BindView(R.id.cb_7)
    CheckBox cb7;
    /**
     * Receives days[0] from initData.
     */
    @BindView(R.id.tv_start_time_week)
    TextView tvStartTimeWeek;
    /**
     * Receives days[1] from initData.
     */
    @BindView(R.id.tv_end_time_week)
    TextView tvEndTimeWeek;

    /**
     * This stays null until initData runs.
     */
    private ProgressDialogUtils mProgressDialogUtils;

    /**
     * No arguments are passed, so no ticked days or dates can be preset through the factory.
     */
    public static WeekCalendarFragment newInstance() {
        return new WeekCalendarFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Gives the component the app graph and this fragment as the contract View, then injects
        // the presenter into this fragment.
        DaggerWeekCalendarComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is only used for layout params. The fragment manager attaches the view,
        // hence false.
        return inflater.inflate(R.layout.fragment_week_calendar, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        // The same default range as the daily page is used, with "/" as the separator.
        String[] days = TimeUtil.getNextDay("/");
        tvStartTimeWeek.setText(days[0]);
        tvEndTimeWeek.setText(days[1]);
    }

    /**
     * Left empty because no outside data is applied to the boxes or dates.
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
        // Null is rejected before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showErrorMsg(String msg) {
        // Errors use a short Toast rather than the snackbar used by showMessage.
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void launchActivity(Intent intent) {
        // A null intent fails here, before ArmsUtils tries to start it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Left empty, so a close request from the presenter has no effect.
     */
    @Override
    public void killMyself() {

    }
}
