/*
 * Ties the notification host's model and view together for one activity scope and releases its
 * injected framework objects when the screen is torn down; no request runs through it.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.fennovel.portalapp.mvp.contract.MessageNotificationContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the notification host; its pages load through MsgNotificationPresenter. MessageNotificationContract declares no methods, so it only holds the model and view.
 */
@ActivityScope
public class MessageNotificationPresenter extends BasePresenter<MessageNotificationContract.Model, MessageNotificationContract.View> implements MessageNotificationContract.Presenter {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MessageNotificationPresenter(MessageNotificationContract.Model model, MessageNotificationContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown is called before the injected references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
