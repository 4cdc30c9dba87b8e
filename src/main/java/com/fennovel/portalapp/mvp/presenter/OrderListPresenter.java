/*
 * Loads two paged order lists for an activity, ordinary orders and recharge orders, filtered by
 * status. Both methods use the same page counter and the same mDatas list, reset them on refresh
 * and pass each page to the inherited getDataSuccess. A failed load-more rolls the counter back.
 * Because the counter is shared, each list must be started with a refresh before it is paged;
 * otherwise a load-more on one list continues from the other list's page.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;

import com.jess.arms.base.BaseItem;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BaseListPresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.mvp.contract.OrderListContract;
import com.fennovel.portalapp.mvp.model.entity.OrderListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 订单列表、充值订单列表
 */


@ActivityScope
public class OrderListPresenter extends BaseListPresenter<OrderListContract.Model, OrderListContract.View> implements OrderListContract.Presenter {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * Shared by both list methods; the same instance goes to getDataSuccess each time.
     */
    private List<BaseItem> mDatas = new ArrayList<>();
    /**
     * One counter serves both lists: after getOrderList reaches page 3, a load-more on
     * getOrderListRecharge asks for page 4.
     */
    private int page;

    @Inject
    public OrderListPresenter(OrderListContract.Model model, OrderListContract.View rootView) {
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
    public void getOrderList(int status, boolean pullToRefresh) {
        if (pullToRefresh)
            page = 1;
        else
            page++;
        // The model takes page first, then status; both are ints, so a swapped order would still
        // compile.
        mModel.getOrderList(page, status)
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
                .subscribe(new ErrorHandleSubscriber<OrderListBean>(mErrorHandler) {
                    @Override
                    public void onNext(OrderListBean baseResponse) {
                        if (baseResponse.isSuccess()){
                            if (baseResponse.getRet() != null){
                                getDataSuccess(mRootView,baseResponse.getRet().getItems(),mDatas,pullToRefresh);
                            }
                        }else {
                            // A failed load-more steps back: page 2 fails and returns to 1, so the
                            // next load-more requests 2 again. A refresh needs no rollback because
                            // it always resets to 1.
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

    /**
     * Same flow as getOrderList but through the model's recharge call, writing into the same page
     * and mDatas.
     */
    @Override
    public void getOrderListRecharge(int status, boolean pullToRefresh) {
        if (pullToRefresh)
            page = 1;
        else
            page++;
        mModel.getOrderListRecharge(page, status)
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
                .subscribe(new ErrorHandleSubscriber<OrderListBean>(mErrorHandler) {
                    @Override
                    public void onNext(OrderListBean baseResponse) {
                        if (baseResponse.isSuccess()){
                            if (baseResponse.getRet() != null){
                                getDataSuccess(mRootView,baseResponse.getRet().getItems(),mDatas,pullToRefresh);
                            }
                        }else {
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
