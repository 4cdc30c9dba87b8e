/*
 * Drives the stored-value card screen: each public method sends one request through the injected
 * model, runs it on the IO scheduler and delivers the result to the view on the Android main
 * thread. Every request calls showLoading when subscribed and hideLoading in doFinally, so the
 * indicator is cleared on success, error or disposal alike. Each chain is bound to the view's
 * lifecycle and ends in an ErrorHandleSubscriber built on the shared RxErrorHandler, which
 * receives transport and parsing failures. Except for syncIndexPageInfo, which ignores its
 * response, a response whose isSuccess() is false becomes a showErrorMsg call with the server's
 * message, while a successful one goes to a matching success callback on the view.
 */
package com.fennovel.portalapp.mvp.presenter.home;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.home.StoredValueCardContract;
import com.fennovel.portalapp.mvp.model.entity.AmountConfigBean;
import com.fennovel.portalapp.mvp.model.entity.DoubleElvenBean;
import com.fennovel.portalapp.mvp.model.entity.GetChangeServiceBean;
import com.fennovel.portalapp.mvp.model.entity.GetRechargeCardRuleBean;
import com.fennovel.portalapp.mvp.model.entity.HomeOrderListBean;
import com.fennovel.portalapp.mvp.model.entity.PayWxBean;
import com.fennovel.portalapp.mvp.model.entity.StoredCardTopBean;
import com.fennovel.portalapp.mvp.model.entity.StoredServiceCardListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Scoped to the fragment component, so that graph supplies one shared presenter; mModel and
 * mRootView used below are inherited from BasePresenter, which receives them in the constructor.
 */
@FragmentScope
public class StoredValueCardPresenter extends BasePresenter<StoredValueCardContract.Model, StoredValueCardContract.View> implements StoredValueCardContract.Presenter {

    /**
     * Handed to every ErrorHandleSubscriber below; each subscriber's onError only defers to super,
     * so failures from all requests go through this one handler.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Dagger builds the presenter through this constructor with the model and view bound for this
     * screen, and fills the injected fields above after construction.
     */
    @Inject
    public StoredValueCardPresenter(StoredValueCardContract.Model model, StoredValueCardContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown and drops the injected references so the destroyed
        // presenter no longer holds them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    @Override
    public void getFindCardPageList(int status) {
        // Order matters here: subscribeOn(io) nearest the source runs the request on the IO pool,
        // while the later subscribeOn(mainThread) makes the subscription, and so showLoading,
        // happen on the main thread. retryWhen sits below doOnSubscribe, so each retry
        // resubscribes and calls showLoading again, whereas doFinally sits below retryWhen and
        // fires once. RetryWithDelay(2, 2) allows two retries two seconds apart: a request that
        // fails every time reaches onError after three attempts and about four seconds of waiting.
        mModel.getFindCardPageList(status)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The view may already be released when the subscription starts, so the
                    // indicator is shown only while it still exists.
                    if (mRootView != null)
                        mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Fires after completion, error or disposal by the lifecycle binding, so the
                    // indicator is not left on screen; being below retryWhen it runs once per call
                    // however many attempts were made.
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<HomeOrderListBean>(mErrorHandler) {
                    // The status passed in is echoed back with the page, so the view can match the
                    // result to the status it asked for.
                    @Override
                    public void onNext(HomeOrderListBean baseResponse) {
                        // A response that parses but reports isSuccess() false is not an Rx error,
                        // so it never reaches mErrorHandler and is shown through showErrorMsg
                        // instead.
                        if(baseResponse.isSuccess()){
                            mRootView.getFindCardPageListSuccess(status,baseResponse);
                        }else {
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }

                    // Calling only super keeps the default handling, which passes the throwable to
                    // mErrorHandler; by the time this runs the two retries are used up.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                });
    }

    /**
     * Same retrying, main-thread-subscribed pipeline as getFindCardPageList, but with no
     * arguments, so nothing is echoed back to the view.
     */
    @Override
    public void getFindCardServiceList() {
        mModel.getFindCardServiceList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null)
                        mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<StoredServiceCardListBean>(mErrorHandler) {
                    @Override
                    public void onNext(StoredServiceCardListBean baseResponse) {
                        if(baseResponse.isSuccess()){
                            // The whole StoredServiceCardListBean goes to the view unchanged; the
                            // presenter does no unpacking of its contents.
                            mRootView.getFindCardServiceListSuccess(baseResponse);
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
     * Fetches a StoredCardTopBean through the same pipeline, with two delayed retries on failure,
     * and hands a successful response to getFindJsonListSuccess.
     */
    @Override
    public void getFindJsonList() {
        mModel.getFindJsonList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null)
                        mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<StoredCardTopBean>(mErrorHandler) {
                    @Override
                    public void onNext(StoredCardTopBean baseResponse) {
                        if(baseResponse.isSuccess()){
                            mRootView.getFindJsonListSuccess(baseResponse);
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
     * Another no-argument fetch using the same retry and threading arrangement; the rule bean is
     * passed through to the view as received.
     */
    @Override
    public void getRechargeCardRule() {
        mModel.getRechargeCardRule()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null)
                        mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<GetRechargeCardRuleBean>(mErrorHandler) {
                    @Override
                    public void onNext(GetRechargeCardRuleBean baseResponse) {
                        if(baseResponse.isSuccess()){
                            mRootView.getRechargeCardRuleSuccess(baseResponse);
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
     * Unlike the methods above, this chain has no retryWhen and no subscribeOn(mainThread): a
     * failure goes straight to the error handler, and showLoading runs on whichever thread calls
     * this method.
     */
    @Override
    public void getChangeService() {
        mModel.getChangeService()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null)
                        mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<GetChangeServiceBean>(mErrorHandler) {
                    @Override
                    public void onNext(GetChangeServiceBean baseResponse) {
                        if(baseResponse.isSuccess()){
                            // Both branches re-check mRootView, so a response arriving after the
                            // view is released is dropped instead of dereferencing null.
                            if (mRootView != null)
                                mRootView.getChangeServiceSuccess(baseResponse);
                        }else {
                            if (mRootView != null)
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
     * Sends type, id and status through the model with the retrying pipeline but uses nothing from
     * the reply.
     */
    @Override
    public void syncIndexPageInfo(int type, int id, int status) {
        mModel.syncIndexPageInfo(type,id,status)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null)
                        mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    // Left empty on purpose of the shown flow: a false isSuccess() here produces
                    // no message, and only failures that survive both retries reach the error
                    // handler.
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                });
    }

    /**
     * Uploads the file part together with the order number as a separate RequestBody; path is not
     * sent but handed back with the success result, so the view can pair it with the local file.
     */
    @Override
    public void postOrderPhotoAdd(RequestBody orderno ,MultipartBody.Part file, String path) {
        mModel.postOrderPhotoAdd(orderno,file)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null)
                        mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if(baseResponse.isSuccess()){
                            // No retry is set on this chain, so a failed upload is reported once
                            // through the error handler rather than sent again.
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
     * Sends the order number with the integer orderphoto value; there is no retry, and the view
     * receives only the bare BaseResponse on success.
     */
    @Override
    public void postPackageOrderPhotoEdit(String orderno, int orderphoto) {
        mModel.postPackageOrderPhotoEdit(orderno,orderphoto)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null)
                        mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if(baseResponse.isSuccess()){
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
     * Submits the order number and amount, both as strings, and hands the PayWxBean to the view on
     * success; with no retry in the chain, each call sends the charge request once.
     */
    @Override
    public void postPayRewardCharge(String orderNum, String amount) {
        mModel.postPayRewardCharge(orderNum,amount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null)
                        mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<PayWxBean>(mErrorHandler) {
                    @Override
                    public void onNext(PayWxBean baseResponse) {
                        if(baseResponse.isSuccess()){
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

    /**
     * orderno plays no part in the request, since the model call takes no arguments; it is only
     * carried through to postRewardAmountConfigSuccess alongside the fetched AmountConfigBean.
     */
    @Override
    public void postRewardAmountConfig(String orderno) {
        mModel.postRewardAmountConfig()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null)
                        mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<AmountConfigBean>(mErrorHandler) {
                    @Override
                    public void onNext(AmountConfigBean baseResponse) {
                        if(baseResponse.isSuccess()){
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
     * Passes recently to the model and delivers the same HomeOrderListBean type as
     * getFindCardPageList, but to getOrderSuccess and without any retry.
     */
    @Override
    public void getOrder(int recently) {
        mModel.getOrder(recently)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null)
                        mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<HomeOrderListBean>(mErrorHandler) {
                    @Override
                    public void onNext(HomeOrderListBean baseResponse) {
                        // One null check guards both branches here, so a released view receives
                        // neither the list nor the error message.
                        if(mRootView != null){
                            if(baseResponse.isSuccess()){
                                mRootView.getOrderSuccess(baseResponse);
                            }else {
                                mRootView.showErrorMsg(baseResponse.getErrmsg());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                });
    }

    /**
     * Calls the model's getDoubleElevenDialog despite the different name; the result goes to
     * getDoubleElevenSuccess with both branches guarded against a released view.
     */
    @Override
    public void getDoubleEleven() {
        mModel.getDoubleElevenDialog()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null)
                        mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<DoubleElvenBean>(mErrorHandler) {
                    @Override
                    public void onNext(DoubleElvenBean baseResponse) {
                        if(baseResponse.isSuccess()){
                            if (mRootView != null)
                                mRootView.getDoubleElevenSuccess(baseResponse);
                        }else {
                            if (mRootView != null)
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
     * Sends type and couponId and reports back either success or the server message; like the
     * other post-style calls it has no retry, so a failure goes to the error handler after a
     * single attempt.
     */
    @Override
    public void updateDoubleElevenDialog(String type,int couponId) {
        mModel.updateDoubleElevenDialog(type,couponId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null)
                        mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null)
                        mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if(baseResponse.isSuccess()){
                            // The null check inside each branch means a reply arriving after the
                            // view is released is ignored rather than raising an exception in
                            // onNext.
                            if (mRootView != null)
                                mRootView.updateDoubleElevenDialogSuccess(baseResponse);
                        }else {
                            if (mRootView != null)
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
