/*
 * Fetches the profile of a messaging account and displays it. getImSessionInfo runs the model call
 * on the io scheduler, toggles the view's loading indicator around the request, and delivers the
 * response on the main thread while the view's lifecycle lasts. A successful response is shown
 * through showImPeopleInfo, and an unsuccessful one shows its errmsg.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.mvp.contract.ImPeopleInfoContract;
import com.fennovel.portalapp.mvp.model.entity.im.ImPeopleInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ImPeopleInfoPresenter extends BasePresenter<ImPeopleInfoContract.Model, ImPeopleInfoContract.View> implements ImPeopleInfoContract.Presenter {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Constructor injection supplies model and view; the four fields marked for injection are set
     * only once this returns.
     */
    @Inject
    public ImPeopleInfoPresenter(ImPeopleInfoContract.Model model, ImPeopleInfoContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The superclass is torn down before the injected fields are nulled.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    @Override
    public void getImSessionInfo(String account) {
        // account is passed through unchanged; nothing here checks whether it is null or empty.
        mModel.getImSessionInfo(account).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally covers success, failure and lifecycle cancellation alike.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                }) //隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ImPeopleInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(ImPeopleInfoBean baseResponse) {
                        // A successful response is shown whole; for any other response, only the
                        // server's errmsg reaches the user.
                        if (baseResponse.isSuccess()) {
                            mRootView.showImPeopleInfo(baseResponse);
                        }else {
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Thrown errors go to mErrorHandler through ErrorHandleSubscriber.
                        super.onError(t);
                    }
                });
    }
}
