/*
 * Runs the two server calls behind a recharge screen. The first asks the model for a trade number
 * for an amount. The second submits a charge for an amount and a trade number supplied by the
 * caller. Each call runs the request on an IO thread and shows a loading indicator on subscribe.
 * Results arrive on the main thread, and the indicator is hidden when the stream ends. A reply
 * whose success flag is false is shown as its errmsg, and transport failures go to the injected
 * RxErrorHandler.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.mvp.contract.RechargeContract;
import com.fennovel.portalapp.mvp.model.entity.GetTradeNoBean;
import com.fennovel.portalapp.mvp.model.entity.PayWxChargeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RechargePresenter extends BasePresenter<RechargeContract.Model, RechargeContract.View> implements RechargeContract.Presenter{
    /**
     * Dagger fills these fields only after the injected constructor returns, so they are still
     * null inside the constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    public RechargePresenter(RechargeContract.Model model, RechargeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the references after super.onDestroy leaves the presenter holding none of them.
        // Each subscriber takes mErrorHandler when it is built, so no request should start after
        // this.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
    @Override
    public void getCustomerPayGetTradeNo(String amount) {
        // Nothing is returned. The outcome reaches the view only through getTradeNoSuccess or
        // showErrorMsg.
        mModel.getCustomerPayGetTradeNo(amount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // doOnSubscribe fires once per subscription, before the IO work starts, so the
                    // indicator appears as soon as the request is made.
                    if (mRootView != null){
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after onNext plus completion, after onError, or when the
                    // lifecycle binding disposes the stream, so the indicator is hidden on every
                    // path.
                    if (mRootView != null){
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<GetTradeNoBean>(mErrorHandler) {
                    @Override
                    public void onNext(GetTradeNoBean baseResponse) {
                        // A reply that arrives but reports failure is not an Rx error; it goes to
                        // showErrorMsg with the server's errmsg.
                        if(baseResponse.isSuccess()){
                            mRootView.getTradeNoSuccess(baseResponse);
                        }else{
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
    public void getCustomerPayWxCharge(String amount, String outTrade) {
        // outTrade is passed to the model unchanged, so the caller must already hold a trade
        // number; in this presenter only getCustomerPayGetTradeNo obtains one.
        mModel.getCustomerPayWxCharge(amount,outTrade)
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
                .subscribe(new ErrorHandleSubscriber<PayWxChargeBean>(mErrorHandler) {
                    @Override
                    public void onNext(PayWxChargeBean baseResponse) {
                        if(baseResponse.isSuccess()){
                            mRootView.getCustomerPayWxChargeSuccess(baseResponse);
                        }else{
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Delegating to super hands the throwable to the RxErrorHandler given in
                        // the constructor.
                        super.onError(t);
                    }
                });
    }
}
