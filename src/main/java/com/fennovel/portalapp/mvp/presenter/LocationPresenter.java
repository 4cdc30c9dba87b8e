/*
 * Serves the map point picker with three independent requests: the city list, a community search
 * by city code and keywords, and a reverse lookup of the map centre. Each follows one pattern: the
 * model's call runs on the io scheduler, showLoading fires at subscribe, results come back on the
 * main thread, hideLoading runs in doFinally, and the stream is bound to the view's lifecycle. A
 * response that reports success reaches its own view callback whole; any other response shows its
 * errmsg, and transport errors go to the RxErrorHandler. No state is kept between calls.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.mvp.contract.LocationContract;
import com.fennovel.portalapp.mvp.model.entity.AddressCityBean;
import com.fennovel.portalapp.mvp.model.entity.SeachCommunityBean;
import com.fennovel.portalapp.mvp.model.entity.SeachCoordintBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Map point picker: city list, community search and the address at the map centre.
 */
@ActivityScope
public class LocationPresenter extends BasePresenter<LocationContract.Model, LocationContract.View> implements LocationContract.Presenter {

    /**
     * These are injected after construction. Of the four, only mErrorHandler is read here, by each
     * subscriber, to route transport errors.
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
    public LocationPresenter(LocationContract.Model model, LocationContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the references are dropped, so mErrorHandler is still set
        // while it runs.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    @Override
    public void postJsonAddressCity() {
        // Because doOnSubscribe comes after subscribeOn, showLoading runs on the calling thread,
        // not on io.
        mModel.postJsonAddressCity()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // This runs on completion, error or lifecycle disposal alike, so the loading
                    // indicator is hidden in every case; the null check covers a view that has
                    // been cleared.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AddressCityBean>(mErrorHandler) {
                    @Override
                    public void onNext(AddressCityBean response) {
                        // The whole AddressCityBean reaches getCitySuccess, and no city is
                        // filtered here.
                        if (response.isSuccess()) {
                            mRootView.getCitySuccess(response);
                        } else {
                            mRootView.showErrorMsg(response.getErrmsg());
                        }
                    }
                });
    }

    @Override
    public void postSeachCommunity(String cityCode, String keywords) {
        // cityCode and keywords pass to the model unchanged, so an empty or null keyword is not
        // filtered here.
        mModel.postSeachCommunity(cityCode, keywords)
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
                .subscribe(new ErrorHandleSubscriber<SeachCommunityBean>(mErrorHandler) {
                    @Override
                    public void onNext(SeachCommunityBean response) {
                        if (response.isSuccess()) {
                            // Overlapping searches each reach seachCommunitySuccess in the order
                            // they finish, not the order they were started.
                            mRootView.seachCommunitySuccess(response);
                        } else {
                            mRootView.showErrorMsg(response.getErrmsg());
                        }
                    }
                });
    }

    /**
     * The screen passes longitude first, and the model and service take that order too;
     * the contract's parameter names are the other way round.
     */
    @Override
    public void postSeachCoordinate(double longitude, double latitude) {
        // Each call starts a separate request. When calls overlap, the first to finish hides the
        // loading indicator while the later ones are still pending.
        mModel.postSeachCoordinate(longitude, latitude)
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
                .subscribe(new ErrorHandleSubscriber<SeachCoordintBean>(mErrorHandler) {
                    @Override
                    public void onNext(SeachCoordintBean response) {
                        if (response.isSuccess()) {
                            mRootView.seachCoordinatSuccesse(response);
                        } else {
                            // A reply that reports failure is shown as its errmsg, and
                            // seachCoordinatSuccesse is not called for it.
                            mRootView.showErrorMsg(response.getErrmsg());
                        }
                    }
                });
    }
}
