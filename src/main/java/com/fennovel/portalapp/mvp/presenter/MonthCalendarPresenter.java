/*
 * Binds the month calendar page's model and view through the MVP base presenter and adds no
 * behaviour of its own. The injector builds one per fragment scope and fills the four fields after
 * the constructor runs. onDestroy lets the base class tear down first, then clears those fields.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.fennovel.portalapp.mvp.contract.MonthCalendarContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the month calendar page. MonthCalendarContract declares no methods, so it only holds the model and view.
 */
@FragmentScope
public class MonthCalendarPresenter extends BasePresenter<MonthCalendarContract.Model, MonthCalendarContract.View> implements MonthCalendarContract.Presenter {
    /**
     * Set by field injection after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MonthCalendarPresenter(MonthCalendarContract.Model model, MonthCalendarContract.View rootView) {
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
}
