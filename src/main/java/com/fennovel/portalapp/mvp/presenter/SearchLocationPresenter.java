/*
 * Fetches location data for a search screen: the city list, and the communities that match a name
 * under a county code. Both requests share one pipeline. The model call runs on an IO thread, and
 * a loading indicator shows on subscribe and hides when the stream ends by any path. Replies come
 * back on the main thread, bound to the view's lifecycle. Replies flagged successful go to a view
 * callback, others to showErrorMsg, and thrown errors to the injected RxErrorHandler.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.mvp.contract.SearchLocationContract;
import com.fennovel.portalapp.mvp.model.entity.AddressCityBean;
import com.fennovel.portalapp.mvp.model.entity.SeachCommunityBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SearchLocationPresenter extends BasePresenter<SearchLocationContract.Model, SearchLocationContract.View>
        implements SearchLocationContract.Presenter {
    /**
     * These are field-injected after construction; onDestroy nulls them, so they are usable only
     * between injection and destruction.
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
    public SearchLocationPresenter(SearchLocationContract.Model model, SearchLocationContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // No request should be started after this, since a new ErrorHandleSubscriber would receive
        // the now-null handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    @Override
    public void postJsonAddressCity() {
        // Takes no arguments, so each call asks the model for the same city data again. The result
        // reaches the view only through getCitySuccess or showErrorMsg.
        mModel.postJsonAddressCity()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The null check lets the loading step be skipped if the view has already been
                    // detached.
                    if (mRootView != null){
                        mRootView.showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Because observeOn comes before doFinally, hiding the indicator happens on
                    // the main thread.
                    if (mRootView != null){
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AddressCityBean>(mErrorHandler) {
                    @Override
                    public void onNext(AddressCityBean baseResponse) {
                        // isSuccess separates server-side refusals from delivered data. A refusal
                        // is shown as its errmsg and never reaches onError.
                        if(baseResponse.isSuccess()){
                            mRootView.getCitySuccess(baseResponse);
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
    public void postSeachCommunity(String countyCode, String name) {
        // countyCode and name go to the model as given; this presenter does no trimming or empty
        // check. An empty name is therefore sent as is.
        mModel.postSeachCommunity(countyCode,name)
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
                .subscribe(new ErrorHandleSubscriber<SeachCommunityBean>(mErrorHandler) {
                    @Override
                    public void onNext(SeachCommunityBean baseResponse) {
                        // Only a successful reply reaches seachCommunitySuccess; the view receives
                        // the whole response object, not a list pulled out of it.
                        if(baseResponse.isSuccess()){
                            mRootView.seachCommunitySuccess(baseResponse);
                        }else{
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the failure to RxErrorHandler. No view callback is
                        // made here, so the view sees only the loading indicator being hidden.
                        super.onError(t);
                    }
                });
    }
}
