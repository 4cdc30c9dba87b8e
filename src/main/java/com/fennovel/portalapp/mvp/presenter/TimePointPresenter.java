/*
 * Supplies hour and minute values for a time point picker by passing both lookups straight to the
 * model, synchronously and with no network request. The injected error handler, app manager, image
 * loader and application are not used by these lookups; they are cleared in onDestroy after the
 * base teardown.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.fennovel.portalapp.mvp.contract.TimePointContract;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * @Description: 时间点选择
 */
@FragmentScope
public class TimePointPresenter extends BasePresenter<TimePointContract.Model, TimePointContract.View> implements TimePointContract.Presenter {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public TimePointPresenter(TimePointContract.Model model, TimePointContract.View rootView) {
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
        // The model's list is returned as is, so changing the offered hours means changing the
        // model.
        return mModel.getHourData();
    }

    @Override
    public List<Integer> getMinuteData() {
        return mModel.getMinuteData();
    }
}
