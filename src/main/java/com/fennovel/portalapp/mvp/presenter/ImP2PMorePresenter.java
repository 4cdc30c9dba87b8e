/*
 * Loads profile information for one messaging account and shows it on the view. getImSessionInfo
 * asks the model on the io scheduler, shows the loading indicator on subscribe and hides it in
 * doFinally. It delivers the result on the main thread until the view's lifecycle ends. A
 * successful response goes to showImPeopleInfo, and any other response shows the server's errmsg.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.mvp.contract.ImP2PMoreContract;
import com.fennovel.portalapp.mvp.model.entity.im.ImPeopleInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ImP2PMorePresenter extends BasePresenter<ImP2PMoreContract.Model, ImP2PMoreContract.View> implements ImP2PMoreContract.Presenter {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Model and view come from the activity-scoped graph; the injected fields stay null until
     * after construction.
     */
    @Inject
    public ImP2PMorePresenter(ImP2PMoreContract.Model model, ImP2PMoreContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    @Override
    public void getImSessionInfo( String account) {
        // account goes to the model as given, with no check for null or empty values.
        mModel.getImSessionInfo(account).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // This runs on completion, error or disposal, so the indicator never stays
                    // visible after the request ends.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                }) //隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ImPeopleInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(ImPeopleInfoBean baseResponse) {
                        // The whole response goes to the view on success; otherwise only its
                        // errmsg is shown.
                        if (baseResponse.isSuccess()) {
                            mRootView.showImPeopleInfo(baseResponse);
                        }else {
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Thrown errors are reported through mErrorHandler by the superclass.
                        super.onError(t);
                    }
                });
    }
}
