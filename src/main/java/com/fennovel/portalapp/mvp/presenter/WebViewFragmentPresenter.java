/*
 * Serves a web view fragment in two ways. It converts a LocalWeatherLive reading from the AMap
 * weather API into a WeatherBean through the model, synchronously. It also requests ads for a
 * given extendArea asynchronously. The ad request uses io-scheduler work, a loading indicator
 * around the call, main-thread delivery and lifecycle binding, then calls either getBaseAdSuccess
 * or showErrorMsg on the view. The injected helpers are cleared in onDestroy.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;

import com.amap.api.services.weather.LocalWeatherLive;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.mvp.contract.WebviewFragmentContract;
import com.fennovel.portalapp.mvp.model.WeatherBean;
import com.fennovel.portalapp.mvp.model.entity.BaseAdBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class WebViewFragmentPresenter extends BasePresenter<WebviewFragmentContract.Model, WebviewFragmentContract.View> implements WebviewFragmentContract.Presenter {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public WebViewFragmentPresenter(WebviewFragmentContract.Model model, WebviewFragmentContract.View rootView) {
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

    @Override
    public WeatherBean getWeatherInfo(LocalWeatherLive weatherlive) {
        // The conversion runs on the caller's thread and returns the model's result directly, with
        // no view callback.
        return mModel.getWeatherInfo(weatherlive);
    }

    /**
     * 获得广告
     */
    @Override
    public void postBaseAd(int extendArea) {
        // extendArea goes to the model unchanged, with no range check in this presenter.
        mModel.postBaseAd(extendArea)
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
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Fragment 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseAdBean>(mErrorHandler) {
                    @Override
                    public void onNext(BaseAdBean baseResponse) {
                        if (baseResponse.isSuccess()) {
                            mRootView.getBaseAdSuccess(baseResponse);
                        } else {
                            // A response with isSuccess false reaches the view only as its errmsg
                            // text.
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
