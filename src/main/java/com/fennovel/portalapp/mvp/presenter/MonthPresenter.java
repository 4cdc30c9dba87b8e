/*
 * Connects the month time page's model and view through the base presenter and sends no requests
 * of its own. It lives in fragment scope, and its fields are injected after construction.
 * onDestroy runs the base teardown before clearing them.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.fennovel.portalapp.mvp.contract.MonthContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the month time page. MonthContract declares no methods, so it only holds the model and view.
 */
@FragmentScope
public class MonthPresenter extends BasePresenter<MonthContract.Model, MonthContract.View> implements MonthContract.Presenter {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MonthPresenter(MonthContract.Model model, MonthContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the finished presenter holds no framework or application objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
