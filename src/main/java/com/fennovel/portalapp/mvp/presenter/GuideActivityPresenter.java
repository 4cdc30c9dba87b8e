/*
 * Ties the guide screen's model and view together for one activity scope; its only behaviour is
 * releasing the four injected framework objects at teardown.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.fennovel.portalapp.mvp.contract.GuideActivityContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the first-run guide; the guide makes no requests. GuideActivityContract declares no methods, so it only holds the model and view.
 */
@ActivityScope
public class GuideActivityPresenter extends BasePresenter<GuideActivityContract.Model, GuideActivityContract.View> implements GuideActivityContract.Presenter {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public GuideActivityPresenter(GuideActivityContract.Model model, GuideActivityContract.View rootView) {
        // The @Inject fields are filled only after this constructor returns, so they are still
        // unset while it runs.
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and then each injected field is set to null so the
        // presenter holds none of them afterwards.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
