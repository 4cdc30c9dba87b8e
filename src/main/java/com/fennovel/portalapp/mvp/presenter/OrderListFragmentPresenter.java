/*
 * Backs the purchased-package order list fragment: it pages through package orders, edits or adds
 * order photos, and runs a reward flow that first fetches amount options and then requests a
 * payment charge. The list method shares page and mDatas across calls, resets them on refresh and
 * rolls back a failed load-more. Each successful page is also broadcast on the EventBus with its
 * status and row count. The single-shot calls show a loading indicator, forward success to a
 * matching view callback and show errmsg otherwise. Values the server is not sent, such as path
 * and orderno, are carried only to the view callback.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;

import com.jess.arms.base.BaseItem;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BaseListPresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.OrderListFragmentContract;
import com.fennovel.portalapp.mvp.model.entity.AmountConfigBean;
import com.fennovel.portalapp.mvp.model.entity.MoreOrderListBean;
import com.fennovel.portalapp.mvp.model.entity.PayWxBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

/**
 * 已购套餐
 */
@FragmentScope
public class OrderListFragmentPresenter extends BaseListPresenter<OrderListFragmentContract.Model, OrderListFragmentContract.View> implements OrderListFragmentContract.Presenter {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * Rows shown so far, passed as the same instance to getDataSuccess on every page.
     */
    private List<BaseItem> mDatas = new ArrayList<>();
    /**
     * Last requested page; it is 0 until the first call, so a load-more without a refresh asks for
     * page 1.
     */
    private int page;

    @Inject
    public OrderListFragmentPresenter(OrderListFragmentContract.Model model, OrderListFragmentContract.View rootView) {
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
    public void getPackageOrderList(int packageOrderStatus, int type, boolean pullToRefresh) {
        // A refresh goes back to page 1 and a load-more moves one page ahead before the request is
        // built, so the number sent already includes the step.
        if (pullToRefresh)
            page = 1;
        else
            page++;

        // The model takes status, page and type in that order; all three are ints, so a swapped
        // order would still compile.
        mModel.getPackageOrderList(packageOrderStatus, page,type)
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
                .subscribe(new ErrorHandleSubscriber<MoreOrderListBean>(mErrorHandler) {
                    @Override
                    public void onNext(MoreOrderListBean baseResponse) {
                        if (baseResponse.isSuccess()){
                            if (baseResponse.getRet() != null){
                                getDataSuccess(mRootView,baseResponse.getRet().getItems(),mDatas,pullToRefresh);
                                // Posted on every successful page, load-more included, carrying
                                // the requested status and the row count from the response.
                                EventBus.getDefault().post(new EventBusMessage(43,packageOrderStatus,baseResponse.getRet().getRowCount()));
                            }
                        }else {
                            // Undoes the step so the failed page is requested again: page 5 fails,
                            // page returns to 4, and the next load-more requests 5.
                            if (!pullToRefresh) page--;
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors, including those left after the retry, roll the load-more step
                        // back the same way before the error handler runs.
                        if (!pullToRefresh) page--;
                        super.onError(t);
                    }
                });

    }

    /**
     * Sends the order number and the orderphoto value, and hands the whole response to the view on
     * success.
     */
    @Override
    public void postPackageOrderPhotoEdit(String orderno, int orderphoto) {
        mModel.postPackageOrderPhotoEdit(orderno, orderphoto)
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

                            mRootView.postPackageOrderPhotoEditSuccess(baseResponse);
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
     * Uploads the multipart file for the order. path is not sent; it comes back with the success
     * callback, so the view gets the local path of the file it uploaded.
     */
    @Override
    public void postOrderPhotoAdd(RequestBody orderNo, MultipartBody.Part file,String path) {
        mModel.postOrderPhotoAdd(orderNo, file)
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

                            mRootView.postOrderPhotoAddSuccess(baseResponse,path);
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
     * orderno is not part of the request, since the model call takes no arguments; the amount
     * config comes back to the view paired with the orderno it was asked for.
     */
    @Override
    public void postRewardAmountConfig(String orderno) {
        mModel.postRewardAmountConfig()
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
                } )
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AmountConfigBean>(mErrorHandler) {
                    @Override
                    public void onNext(AmountConfigBean baseResponse) {
                        if (baseResponse.isSuccess()){

                            mRootView.postRewardAmountConfigSuccess(baseResponse,orderno);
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
     * Requests the charge for orderNo at amount, both strings as given, and passes the PayWxBean
     * to the view on success; unlike the list call, no retry is applied here.
     */
    @Override
    public void postPayRewardCharge(String orderNo, String amount) {
        mModel.postPayRewardCharge(orderNo, amount)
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
                } )
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PayWxBean>(mErrorHandler) {
                    @Override
                    public void onNext(PayWxBean baseResponse) {
                        if (baseResponse.isSuccess()){

                            mRootView.postPayRewardChargeSuccess(baseResponse);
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
}
