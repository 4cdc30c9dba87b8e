/*
 * Connects the week calendar page's model and view through the base presenter, with no behaviour
 * of its own. It lives in fragment scope, and its fields are injected after construction.
 * onDestroy runs the base teardown before clearing them.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.fennovel.portalapp.mvp.contract.WeekCalendarContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the week calendar page. WeekCalendarContract declares no methods, so it only holds the model and view.
 */
@FragmentScope
public class WeekCalendarPresenter extends BasePresenter<WeekCalendarContract.Model, WeekCalendarContract.View> implements WeekCalendarContract.Presenter {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public WeekCalendarPresenter(WeekCalendarContract.Model model, WeekCalendarContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping these references after the base teardown keeps the finished presenter from
        // holding application-wide objects.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
