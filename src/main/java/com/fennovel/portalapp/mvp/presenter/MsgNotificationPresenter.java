/*
 * Loads the notification list one page at a time for a fragment-scoped list screen, filtered by
 * the status the caller passes. getMsgList keeps the page number in page and the rows shown so far
 * in mDatas, both living as long as the presenter. Each successful page goes to the inherited
 * getDataSuccess together with the refresh flag. A failed load-more rolls page back so the next
 * attempt asks for the same page again.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;

import com.jess.arms.base.BaseItem;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BaseListPresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.mvp.contract.MsgNotificationContract;
import com.fennovel.portalapp.mvp.model.entity.MsgNotificationBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 通知中心
 */
@FragmentScope
public class MsgNotificationPresenter extends BaseListPresenter<MsgNotificationContract.Model, MsgNotificationContract.View> implements MsgNotificationContract.Presenter {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * Rows shown so far; the same instance is passed to getDataSuccess on every call.
     */
    private List<BaseItem> mDatas = new ArrayList<>();
    /**
     * Last page requested; it starts at 0, so a load-more before any refresh asks for page 1.
     */
    private int page;

    @Inject
    public MsgNotificationPresenter(MsgNotificationContract.Model model, MsgNotificationContract.View rootView) {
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
    public void getMsgList(String status, boolean pullToRefresh) {
        // A refresh restarts at page 1, and a load-more asks for the next page: after page 2 it
        // requests 3.
        if (pullToRefresh)
            page = 1;
        else
            page++;
        mModel.getMsgList(status,page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) mRootView.showListLoading();
                    else mRootView.startLoadMore();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (pullToRefresh) mRootView.hideListLoading();
                    else mRootView.endLoadMore();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<MsgNotificationBean>(mErrorHandler) {
                    @Override
                    public void onNext(MsgNotificationBean baseResponse) {
                        if (baseResponse.isSuccess()){
                            if (baseResponse.getRet() != null){
                                getDataSuccess(mRootView,baseResponse.getRet().getList(),mDatas,pullToRefresh);
                            }
                        }else {
                            // Undoes the earlier increment so a repeated load-more asks for the
                            // same page: page 4 fails, page returns to 3, and the next load-more
                            // asks for 4 again.
                            if (!pullToRefresh) page--;
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        if (!pullToRefresh) page--;
                        super.onError(t);
                    }
                });
    }
}
