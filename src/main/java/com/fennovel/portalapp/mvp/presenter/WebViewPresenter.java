/*
 * Presenter for the web view screen: each request method starts a call on the contract model, and
 * each payment, charge, binding, service-change and reward result comes back to the contract view.
 * Every request uses the same RxJava pipeline: the call runs on an io thread, the view shows
 * loading while it runs, and callbacks arrive on the main thread bound to the view's lifecycle. A
 * response whose success flag is false goes to showErrorMsg with the server's errmsg, while
 * transport failures go to the injected RxErrorHandler. getWeatherInfo is the only synchronous
 * method and returns the model's string directly. onDestroy releases the injected helpers after
 * the base class tears down.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;

import com.amap.api.services.weather.LocalWeatherLive;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.mvp.contract.WebViewContract;
import com.fennovel.portalapp.mvp.model.entity.AliPayBean;
import com.fennovel.portalapp.mvp.model.entity.AmountConfigBean;
import com.fennovel.portalapp.mvp.model.entity.IsBindingWxBean;
import com.fennovel.portalapp.mvp.model.entity.MonthChangeServiceBean;
import com.fennovel.portalapp.mvp.model.entity.PayWxBean;
import com.fennovel.portalapp.mvp.model.entity.SaveMemberBindingBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Activity-scoped, so the component gives one instance per activity graph, and the injected fields
 * below live as long as that graph.
 */
@ActivityScope
public class WebViewPresenter extends BasePresenter<WebViewContract.Model, WebViewContract.View>
        implements WebViewContract.Presenter {

    /**
     * Passed to every ErrorHandleSubscriber below, so network and parsing failures from any
     * request are reported through this one handler.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    /**
     * The constructor is used for injection; the base class keeps the model and view that the
     * methods use as mModel and mRootView.
     */
    @Inject
    public WebViewPresenter(WebViewContract.Model model, WebViewContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are nulled so the presenter
        // holds no application, manager or loader after destruction.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    @Override
    public void postPayAli(String tradeNo,int payType) {
        // doOnSubscribe sits below subscribeOn, so showLoading runs on the calling thread while
        // the request runs on io. observeOn moves hideLoading and onNext to the main thread.
        // doFinally fires on completion, error or disposal, so loading is hidden even when
        // bindToLifecycle disposes the request as the view ends.
        mModel.postPayAli(tradeNo,payType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The view may already be gone when the subscription starts or ends, so both
                    // loading calls are guarded.
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AliPayBean>(mErrorHandler) {
                    @Override
                    public void onNext(AliPayBean baseResponse) {
                        // A server-side failure arrives as a normal onNext with isSuccess false,
                        // not as an Rx error, so it must be routed to showErrorMsg here or the
                        // user would see nothing.
                        if (baseResponse.isSuccess()) {
                            mRootView.paySuccess(baseResponse);
                        } else {
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only delegates; the handler reports the failure, and doFinally above
                        // still hides loading.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void postPayWx(String tradeNo,int payType) {
        // Same pipeline as postPayAli, but the model returns PayWxBean, and that bean is what
        // paySuccess receives.
        mModel.postPayWx(tradeNo,payType)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PayWxBean>(mErrorHandler) {
                    @Override
                    public void onNext(PayWxBean baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.paySuccess(baseResponse);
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
     * 查询服务是否变更
     */
    @Override
    public void postGetChangeService(Map<String, String> param) {
        // The map is forwarded to the model as given, and a successful result goes to
        // getChangeServiceSuccess rather than to a payment callback.
        mModel.postGetChangeService(param)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<MonthChangeServiceBean>(mErrorHandler) {
                    @Override
                    public void onNext(MonthChangeServiceBean baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.getChangeServiceSuccess(baseResponse);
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
     * Runs on the caller's thread with no loading indicator and no error handling, returning
     * whatever string the model builds from the live weather object.
     */
    @Override
    public String getWeatherInfo(LocalWeatherLive weatherlive) {
        return mModel.getWeatherInfo(weatherlive);
    }


    @Override
    public void postPayWxCharge(String catalog_type,String orderNO,String amount) {
        // The three strings are forwarded unchanged; a success reaches the same paySuccess
        // callback as postPayWx, so the view gets the same result type for both paths.
        mModel.postPayWxCharge(catalog_type,orderNO,amount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PayWxBean>(mErrorHandler) {
                    @Override
                    public void onNext(PayWxBean baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.paySuccess(baseResponse);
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

    @Override
    public void postPayAliCharge(String catalog_type,String orderNO,String amount) {
        // Charge counterpart of postPayAli: it takes the same three strings as postPayWxCharge and
        // delivers AliPayBean to paySuccess.
        mModel.postPayAliCharge(catalog_type,orderNO,amount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AliPayBean>(mErrorHandler) {
                    @Override
                    public void onNext(AliPayBean baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.paySuccess(baseResponse);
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
     * 获取是否绑定微信接口
     */
    @Override
    public void getIsBindingWx() {
        // Takes no arguments; the model decides which account is queried.
        mModel.getIsBindingWx()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<IsBindingWxBean>(mErrorHandler) {
                    @Override
                    public void onNext(IsBindingWxBean baseResponse) {
                        // Both branches call getIsBindingWxSuccess, so the view receives
                        // unsuccessful responses too, and this presenter never shows their errmsg.
                        if (baseResponse.isSuccess()) {
                            mRootView.getIsBindingWxSuccess(baseResponse);
                        } else {
                            mRootView.getIsBindingWxSuccess(baseResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 绑定微信接口
     */
    @Override
    public void postSaveMemberBinding(String code, int type) {
        // code and type go to the model unchanged; only a successful bind reaches
        // postSaveMemberBindingSuccess.
        mModel.postSaveMemberBinding(code, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SaveMemberBindingBean>(mErrorHandler) {
                    @Override
                    public void onNext(SaveMemberBindingBean baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.postSaveMemberBindingSuccess(baseResponse);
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

    @Override
    public void postPayRewardCharge(String orderNum, String amount) {
        // Returns the same PayWxBean type as postPayWxCharge but reports through
        // postPayRewardChargeSuccess, so the view can tell a reward charge from an ordinary
        // payment.
        mModel.postPayRewardCharge(orderNum,amount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PayWxBean>(mErrorHandler) {
                    @Override
                    public void onNext(PayWxBean baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.postPayRewardChargeSuccess(baseResponse);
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

    @Override
    public void postRewardAmountConfig(String orderno) {
        // orderno is not sent to the model; the subscriber captures it and hands it back with the
        // fetched config.
        mModel.postRewardAmountConfig()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AmountConfigBean>(mErrorHandler) {
                    @Override
                    public void onNext(AmountConfigBean baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // For example, calling with an order number hands that same string
                            // back next to the AmountConfigBean, so the view knows which order the
                            // amounts belong to.
                            mRootView.postRewardAmountConfigSuccess(baseResponse,orderno);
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
