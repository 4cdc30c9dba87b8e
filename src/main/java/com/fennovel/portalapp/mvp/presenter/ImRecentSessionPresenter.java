/*
 * Fetches the recent messaging sessions for an account and feeds them, with the mDatas buffer, to
 * the inherited list helper getDataSuccess. There is no paging: every response is passed to the
 * helper as a refresh. The request runs on the io scheduler, shows the loading indicator on
 * subscribe and hides it in doFinally. It delivers results on the main thread, bound to the view's
 * lifecycle.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;

import com.jess.arms.base.BaseItem;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BaseListPresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.netease.nim.uikit.business.recent.SessionBean;
import com.fennovel.portalapp.mvp.contract.ImRecentSessionContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ImRecentSessionPresenter extends BaseListPresenter<ImRecentSessionContract.Model, ImRecentSessionContract.View> implements ImRecentSessionContract.Presenter {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * Buffer handed to getDataSuccess on every response; the same list is reused across calls for
     * as long as the presenter lives.
     */
    private List<BaseItem> mDatas = new ArrayList<>();
    @Inject
    public ImRecentSessionPresenter(ImRecentSessionContract.Model model, ImRecentSessionContract.View rootView) {
        // Model and view are injected here, and the injected fields are set after construction.
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the injected references are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    @Override
    public void getRecentSession(String account) {
        // account goes to the model unchanged.
        mModel.getRecentSession(account).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // This runs on completion, error or disposal, so the indicator is always
                    // hidden once the request ends.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                }) //隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SessionBean>(mErrorHandler) {
                    @Override
                    public void onNext(SessionBean baseResponse) {
                        if (baseResponse.isSuccess()){
                            // A successful response with a null ret leaves mDatas and the list
                            // untouched.
                            if (baseResponse.getRet()!=null){
                                // true is passed as the refresh flag on every call, so each
                                // response is treated as a first page.
                                getDataSuccess(mRootView,baseResponse.getRet().getData(),mDatas,true);
                            }
                        }else {
                            // A non-success response shows the server's errmsg and leaves mDatas
                            // as it was.
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors reach mErrorHandler through the superclass.
                        super.onError(t);
                    }
                });
    }
}
