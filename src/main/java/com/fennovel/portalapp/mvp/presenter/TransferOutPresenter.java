/*
 * Drives the transfer-out screen through three separate requests: a cash withdrawal for an amount,
 * the remaining money, and the getIsBindingWx check. Each one builds the same pipeline: the model
 * call runs on io, the view's loading indicator is shown on subscribe and hidden in doFinally,
 * results arrive on the main thread, and the stream is bound to the view's lifecycle. A response
 * whose isSuccess is true goes whole to the matching view callback. A false one sends its errmsg
 * to showErrorMsg, and thrown errors go to mErrorHandler. No state is kept between the calls.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.TransferOutContract;
import com.fennovel.portalapp.mvp.model.entity.IsBindingWxBean;
import com.fennovel.portalapp.mvp.model.entity.LastMoneyBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 转出钱包
 *
 */
@ActivityScope
public class TransferOutPresenter extends BasePresenter<TransferOutContract.Model, TransferOutContract.View> implements TransferOutContract.Presenter {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public TransferOutPresenter(TransferOutContract.Model model, TransferOutContract.View rootView) {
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

    /**
     * 提现 action
     * @param money
     */
    @Override
    public void getPayAjaxCashWithdrawal(String money) {
        // The amount reaches the model as the string given, with no parsing or range check here.
        mModel.getPayAjaxCashWithdrawal(money)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView!=null){
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView!=null){
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // The whole response object is handed to the view, which reads any
                            // result fields itself.
                            mRootView.getPayAjaxCashWithdrawalSuccess(baseResponse);
                        } else {
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the throwable to mErrorHandler; this path does not
                        // call showErrorMsg.
                        super.onError(t);
                    }
                });
    }

    /**
     * 剩余金额  action
     */
    @Override
    public void getLastMoney() {
        // The same loading indicator as the withdrawal is shown, so this balance load is visible
        // to the user rather than silent.
        mModel.getLastMoney()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView!=null){
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView!=null){
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<LastMoneyBean>(mErrorHandler) {
                    @Override
                    public void onNext(LastMoneyBean baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // The LastMoneyBean goes to the view unchanged; the presenter keeps no
                            // copy of the amount.
                            mRootView.getLastMoneySuccess(baseResponse);
                        } else {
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
     * 是否绑定微信
     */
    @Override
    public void getIsBindingWx() {
        // The pipeline matches getLastMoney, and only the bean type and the success callback
        // differ.
        mModel.getIsBindingWx()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView!=null){
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView!=null){
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<IsBindingWxBean>(mErrorHandler) {
                    @Override
                    public void onNext(IsBindingWxBean baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // The full IsBindingWxBean is passed on, so the view decides what to
                            // do with the result.
                            mRootView.getIsBindingWxSuccess(baseResponse);
                        } else {
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }



}
