/*
 * Drives the message centre screen: it fetches the header data, marks all messages read and loads
 * the instant-messaging recent-session list. Each request runs on the io scheduler, shows and
 * hides the view's loading indicator around itself and is tied to the view's lifecycle. Failures
 * go to the injected error handler, and a response whose isSuccess is false has its errmsg shown
 * instead. Two calls chain into others: a successful updateAllStatus runs getMsgHead again, and a
 * successful imActiveSession loads recent sessions for the current NimUIKit account as a first
 * load.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.recent.SessionBean;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.MsgContract;
import com.fennovel.portalapp.mvp.model.entity.MsgHeadBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 消息中心 presenter
 */
@FragmentScope
public class MsgPresenter extends BasePresenter<MsgContract.Model, MsgContract.View> implements MsgContract.Presenter {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public MsgPresenter(MsgContract.Model model, MsgContract.View rootView) {
        super(model, rootView);
    }
    /**
     * Releases the injected collaborators after the base teardown, so the destroyed presenter
     * keeps no reference to them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


    @Override
    public void getMsgHead() {
        mModel.getMsgHead()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null){
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null){
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<MsgHeadBean>(mErrorHandler) {
                    @Override
                    public void onNext(MsgHeadBean baseResponse) {
                        if (baseResponse.isSuccess()){

                            // The whole response bean, not only its payload, is handed to the
                            // view.
                            mRootView.getMsgHead(baseResponse);

                        }else {
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }

                    }

                    // Only delegates to ErrorHandleSubscriber, which passes the failure to
                    // mErrorHandler.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void updateAllStatus() {
        mModel.updateAllStatus()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null){
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null){
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()){
                            // Marking everything read changes the header, so the header is fetched
                            // again; this starts a second request with its own loading cycle.
                            getMsgHead();
                        }else {
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void imActiveSession() {
        mModel.imActiveSession()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null){
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() ->{
                    if (mRootView != null){
                        mRootView.hideLoading();
                    }
                } )
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()){
                            // A successful activation leads straight into the session list for the
                            // logged-in NimUIKit account, flagged as a first load.
                            getRecentSession(NimUIKit.getAccount(),true);
                        }else {
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Fetches recent sessions for account. isFirstLoad only decides the flag passed to
     * setCustomRecentSession, and a null payload is dropped without telling the view.
     */
    @Override
    public void getRecentSession(String account,boolean isFirstLoad) {
        mModel.getRecentSession(account)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null){
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null){
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SessionBean>(mErrorHandler) {
                    @Override
                    public void onNext(SessionBean baseResponse) {

                        if (baseResponse.isSuccess()){
                            if (baseResponse.getRet() != null){
                                if (mRootView != null){
                                    // The view receives the inverse of isFirstLoad: true gives
                                    // false, as in the call from imActiveSession, and false gives
                                    // true.
                                    if (isFirstLoad){
                                        mRootView.setCustomRecentSession(baseResponse,false);
                                    } else {
                                        mRootView.setCustomRecentSession(baseResponse,true);
                                    }
                                }
                            }
                        }else {
                           if (mRootView != null){
                               mRootView.showErrorMsg(baseResponse.getErrmsg());
                           }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
