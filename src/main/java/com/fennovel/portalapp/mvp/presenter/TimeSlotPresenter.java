/*
 * Supplies hour and minute values for a time slot picker by returning the model's lists unchanged,
 * with no request or threading. The injected helpers are only held here, then cleared in onDestroy
 * after the base presenter's teardown.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.fennovel.portalapp.mvp.contract.TimeSlotContract;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 时间段选择
 */
@FragmentScope
public class TimeSlotPresenter extends BasePresenter<TimeSlotContract.Model, TimeSlotContract.View> implements TimeSlotContract.Presenter {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public TimeSlotPresenter(TimeSlotContract.Model model, TimeSlotContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    @Override
    public List<Integer> getHourData() {
        return mModel.getHourData();
    }

    @Override
    public List<Integer> getMinuteData() {
        // The model's list reference is returned directly, with no copy or filtering in this
        // presenter.
        return mModel.getMinuteData();
    }
}
