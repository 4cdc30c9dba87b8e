/*
 * Loads a paged list of temporary limit records, sends save and update requests for them, and
 * reports each outcome to the view. getCustomerLimitTemporaryLimitList tracks the current page in
 * page. It passes the rows, the shared mDatas list and the refresh flag to getDataSuccess from the
 * list base class. Each post method runs one request behind the view's loading indicator, then
 * calls either a success callback or showErrorMsg on the view. Network work runs on the io
 * scheduler, and results are delivered on the main thread.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;

import com.jess.arms.base.BaseItem;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BaseListPresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.TemporaryIncreaseContract;
import com.fennovel.portalapp.mvp.model.entity.CustomerLimitTemporaryLimitListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * @Description: 临时额度
 */
@ActivityScope
public class TemporaryIncreasePresenter extends BaseListPresenter<TemporaryIncreaseContract.Model, TemporaryIncreaseContract.View> implements TemporaryIncreaseContract.Presenter {
    /**
     * Receives the errors each ErrorHandleSubscriber forwards; it is cleared in onDestroy, so no
     * request may start after that.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * The one-based page sent with the next list request: a refresh sets it to 1 and each
     * load-more adds one, so a refresh followed by two load-mores asks for page 3.
     */
    private int page;
    /**
     * The same list instance goes to getDataSuccess for every page, so whatever it holds carries
     * over from a refresh into later load-mores.
     */
    private List<BaseItem> mDatas = new ArrayList<>();

    @Inject
    public TemporaryIncreasePresenter(TemporaryIncreaseContract.Model model, TemporaryIncreaseContract.View rootView) {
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
    public void getCustomerLimitTemporaryLimitList(String recordType, final boolean pullToRefresh) {
        // The page changes before the request is made; a failed load-more steps it back.
        if (pullToRefresh) page = 1;
        else page++;
        // The page is sent as a decimal string, so page 3 becomes "3".
        mModel.getCustomerLimitTemporaryLimitList(recordType, page+"")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh){
                        mRootView.showListLoading();
                    } else {
                        mRootView.startLoadMore();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (pullToRefresh) mRootView.hideListLoading();//隐藏下拉刷新的进度条
                    else mRootView.endLoadMore();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<CustomerLimitTemporaryLimitListBean>(mErrorHandler) {
                    @Override
                    public void onNext(CustomerLimitTemporaryLimitListBean baseResponse) {
                         if (baseResponse.isSuccess()) {
                             if (baseResponse.isSuccess()) {
                                 // When ret is null, the view receives nothing and page keeps its
                                 // new value.
                                 if (baseResponse.getRet() != null) {
                                     getDataSuccess(mRootView,baseResponse.getRet().getList(),mDatas,pullToRefresh);
                                 }
                             } else {
                                 mRootView.showErrorMsg(baseResponse.getErrmsg());
                             }
                         } else {
                             // With page at 4, a server failure here returns it to 3, so the next
                             // load-more asks for 4 again; a failed refresh leaves page at 1.
                             if (!pullToRefresh) page--;
                             mRootView.showErrorMsg(baseResponse.getErrmsg());
                         }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (!pullToRefresh) page--;
                        // The page is restored first, then super.onError hands the throwable to
                        // mErrorHandler.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void postCustomerLimitSaveTemporaryLimit(Map<String, String> filter) {
        // The filter map goes to the model unchanged, and on success the view gets only
        // addDataSuccess; no list reload is started here.
        mModel.postCustomerLimitSaveTemporaryLimit(filter)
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
                            mRootView.addDataSuccess();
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
    public void postCustomerLimitUpdateTemporaryLimit(String id, String recordType) {
        // The id and recordType are sent as given, and updateTemporaryLimitSuccess carries no data
        // from the response.
        mModel.postCustomerLimitUpdateTemporaryLimit(id,recordType)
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
                            mRootView.updateTemporaryLimitSuccess();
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
    public List<Integer> getMonthData() {
        // This value comes synchronously from the model, with no request or thread switch.
        return mModel.getMonthData();
    }

    @Override
    public List<Integer> getDayData() {
        return mModel.getDayData();
    }
}
