/*
 * Drives the card home screen: each public method starts one request through the injected model,
 * shows a loading indicator while it runs, and hands the decoded response back to the view. Every
 * method builds the same RxJava chain, with network work on the io scheduler, results delivered on
 * the main thread and the subscription bound to the view's lifecycle. Transport failures reach the
 * shared RxErrorHandler through ErrorHandleSubscriber, while a decoded response whose isSuccess is
 * false is shown as its errmsg instead of a success callback. Only getYearCardInfo, getOrder and
 * getPlan retry failed requests. onDestroy clears the injected helpers, including the error
 * handler that each request hands to its subscriber.
 */
package com.fennovel.portalapp.mvp.presenter.home;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.home.CardHomeContract;
import com.fennovel.portalapp.mvp.model.entity.AmountConfigBean;
import com.fennovel.portalapp.mvp.model.entity.DoubleElvenBean;
import com.fennovel.portalapp.mvp.model.entity.GetChangeServiceBean;
import com.fennovel.portalapp.mvp.model.entity.HomeOrderListBean;
import com.fennovel.portalapp.mvp.model.entity.PayWxBean;
import com.fennovel.portalapp.mvp.model.entity.PreviewImgBean;
import com.fennovel.portalapp.mvp.model.entity.ReportBean;
import com.fennovel.portalapp.mvp.model.entity.YearCardBean;
import com.fennovel.portalapp.mvp.model.entity.YearCardPlanBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 首页
 */
@FragmentScope
public class CardHomePresenter extends BasePresenter<CardHomeContract.Model, CardHomeContract.View> implements CardHomeContract.Presenter {
    /**
     * Dagger sets this field after the constructor returns, so it is still null inside the
     * constructor; onDestroy sets it back to null.
     */
    @Inject
    Application mApplication;
    /**
     * Passed to each ErrorHandleSubscriber below, whose onError forwards the failure to this
     * handler, so it has to be injected before any request method runs.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /**
     * Field-injected like the others and cleared again in onDestroy.
     */
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;

    @Inject
    public CardHomePresenter(CardHomeContract.Model model, CardHomeContract.View rootView) {
        // BasePresenter stores these as mModel and mRootView, which every request method below
        // reads.
        super(model, rootView);
    }

    /***
     * 销毁
     */
    @Override
    public void onDestroy() {
        // Base teardown runs first, then the four field-injected helpers are nulled, after which
        // the presenter holds no reference to them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /***
     * 获取卡片主页
     */
    @Override
    public void getYearCardInfo() {
        // Each request chain keeps this order. subscribeOn(mainThread) follows doOnSubscribe, so
        // showLoading runs on the main thread, also when retryWhen resubscribes
        // upstream after an error. observeOn comes before doFinally and the subscriber, so
        // hideLoading and the view callbacks run on the main thread. The lifecycle binding comes
        // last, so disposing it reaches every operator above it.
        mModel.getYearCardInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The view can be gone by the time a subscription starts, including a
                    // resubscription made by the retry, so the call is guarded.
                    if (mRootView != null) {
                        // With the retry in this chain, showLoading can run up to three times (the
                        // first attempt plus two retries) while doFinally calls hideLoading only
                        // once.
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally fires after completion, error or disposal, so the indicator is
                    // hidden even when the request fails or the lifecycle binding cancels it.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<YearCardBean>(mErrorHandler) {
                    @Override
                    public void onNext(YearCardBean baseResponse) {
                        // A response that decodes is not yet a success: isSuccess decides between
                        // getYearCardInfoSuccess and showing the body's errmsg, and both are
                        // skipped once the view is null.
                        if (mRootView != null) {
                            if (baseResponse.isSuccess()) {
                                mRootView.getYearCardInfoSuccess(baseResponse);
                            } else {
                                mRootView.showErrorMsg(baseResponse.getErrmsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Reached only after the retry gives up: RetryWithDelay(2, 2) resubscribes
                        // up to twice, two seconds apart, so a request that fails three times in a
                        // row ends here and the error goes to RxErrorHandler.
                        super.onError(t);
                    }
                });
    }

    /***
     *获取订单信息
     */
    @Override
    public void getOrder(int recently) {
        // recently is passed to the model unchanged; the chain has the same retry and thread
        // layout as getYearCardInfo.
        mModel.getOrder(recently)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeOrderListBean>(mErrorHandler) {
                    @Override
                    public void onNext(HomeOrderListBean baseResponse) {
                        // Same split as the card info: isSuccess picks getOrderSuccess or the
                        // errmsg, and nothing runs if the view has been detached.
                        if (mRootView != null) {
                            if (baseResponse.isSuccess()) {
                                mRootView.getOrderSuccess(baseResponse);
                            } else {
                                mRootView.showErrorMsg(baseResponse.getErrmsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed order request also lands here only after its two retries are
                        // used up.
                        super.onError(t);

                    }
                });
    }

    /****
     *获取计划信息
     */
    @Override
    public void getPlan() {
        // Takes no arguments; the chain repeats the retrying layout of getYearCardInfo with a
        // YearCardPlanBean result.
        mModel.getPlan()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<YearCardPlanBean>(mErrorHandler) {
                    @Override
                    public void onNext(YearCardPlanBean baseResponse) {
                        // The null check covers both branches, so a late response after the view
                        // is gone is dropped silently.
                        if (mRootView != null) {
                            if (baseResponse.isSuccess()) {
                                mRootView.getPlanSuccess(baseResponse);
                            } else {
                                mRootView.showErrorMsg(baseResponse.getErrmsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Called after three failed attempts, handing the error to RxErrorHandler.
                        super.onError(t);

                    }
                });
    }

    /******
     *获取更换信息
     */
    @Override
    public void getChangeService() {
        // From here on the chains have no retry and no subscribeOn(mainThread), so showLoading
        // runs on whatever thread calls this method and a single failure goes straight to onError.
        mModel.getChangeService()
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
                .subscribe(new ErrorHandleSubscriber<GetChangeServiceBean>(mErrorHandler) {
                    @Override
                    public void onNext(GetChangeServiceBean baseResponse) {
                        // isSuccess picks getChangeServiceSuccess or the body's errmsg; a detached
                        // view receives neither.
                        if (mRootView != null) {
                            if (baseResponse.isSuccess()) {
                                mRootView.getChangeServiceSuccess(baseResponse);
                            } else {
                                mRootView.showErrorMsg(baseResponse.getErrmsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Without a retry, the first network error of this request is passed to
                        // RxErrorHandler.
                        super.onError(t);
                    }
                });
    }

    /******
     ***同步首页信息状态
     */
    @Override
    public void syncIndexPageInfo(int type, int id, int status) {
        // type, id and status are sent to the model exactly as given.
        mModel.syncIndexPageInfo(type, id, status)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    // The response body is ignored: a successful sync leaves the view untouched,
                    // and only transport errors become visible, through RxErrorHandler.
                    @Override
                    public void onNext(BaseResponse baseResponse) {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /******
     ***打印包装图片上传
     */
    @Override
    public void postOrderPhotoAdd(RequestBody orderno, MultipartBody.Part file, String path) {
        // Only orderno and file are uploaded; path stays on the device and is returned to the view
        // with a successful result.
        mModel.postOrderPhotoAdd(orderno, file)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // On success the view receives both the response and the local path it was
                        // given; otherwise it shows errmsg.
                        if (baseResponse.isSuccess()) {
                            mRootView.postOrderPhotoAddSuccess(baseResponse, path);
                        } else {
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An upload that fails in transit is not retried and goes to
                        // RxErrorHandler.
                        super.onError(t);
                    }
                });
    }

    /******
     ***打赏支付
     */
    @Override
    public void postPayRewardCharge(String orderNum, String amount) {
        // orderNum and amount are sent as strings unchanged; with no retry, a charge request that
        // fails is never resent automatically.
        mModel.postPayRewardCharge(orderNum, amount)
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
                        // A successful PayWxBean goes to postPayRewardChargeSuccess; a body with
                        // isSuccess false shows its errmsg.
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

    /********
     ***可打赏列表
     */
    @Override
    public void postRewardAmountConfig(String orderno) {
        // The model call takes no arguments, so orderno is not sent; it is only echoed back to the
        // view with the amount list on success.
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
                            // Passing orderno back with the AmountConfigBean gives the view the
                            // order those amounts were requested for.
                            mRootView.postRewardAmountConfigSuccess(baseResponse, orderno);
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

    /*******
     ***打印包装图片修改
     */
    @Override
    public void postPackageOrderPhotoEdit(String orderno, int orderphoto) {
        // orderno and the int orderphoto are passed to the model unchanged; no retry is applied.
        mModel.postPackageOrderPhotoEdit(orderno, orderphoto)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Success calls postPackageOrderPhotoEditSuccess with the raw response;
                        // otherwise errmsg is shown.
                        if (baseResponse.isSuccess()) {
                            mRootView.postPackageOrderPhotoEditSuccess(baseResponse);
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

    /****
     ***获取打印包装图片列表
     */
    @Override
    public void getPackagePreviewImg(String orderno) {
        // Fetches the image list for one order; the result type is PreviewImgBean.
        mModel.getPackagePreviewImg(orderno)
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
                .subscribe(new ErrorHandleSubscriber<PreviewImgBean>(mErrorHandler) {
                    @Override
                    public void onNext(PreviewImgBean baseResponse) {
                        // isSuccess routes to getPackagePreviewImgSuccess or to errmsg.
                        if (baseResponse.isSuccess()) {
                            mRootView.getPackagePreviewImgSuccess(baseResponse);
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

    /****
     ***服务报告按钮
     */
    @Override
    public void getPackageServiceReportBut(String orderno) {
        // Requests the report-button data for one order as a ReportBean, with no retry.
        mModel.getPackageServiceReportBut(orderno)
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
                .subscribe(new ErrorHandleSubscriber<ReportBean>(mErrorHandler) {
                    @Override
                    public void onNext(ReportBean baseResponse) {
                        // isSuccess routes to getPackageServiceReportButSuccess or to errmsg.
                        if (baseResponse.isSuccess()) {
                            mRootView.getPackageServiceReportButSuccess(baseResponse);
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

    /*****
     ***跳过末点验证
     */
    @Override
    public void getPackageSkipVerification(String orderno) {
        // Sends orderno to the model and expects only a BaseResponse back.
        mModel.getPackageSkipVerification(orderno)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The plain BaseResponse is handed to getPackageSkipVerificationSuccess
                        // when isSuccess holds; otherwise its errmsg is shown.
                        if (baseResponse.isSuccess()) {
                            mRootView.getPackageSkipVerificationSuccess(baseResponse);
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

    /*****
     *****获取双十一活动提醒
     */
    @Override
    public void getDoubleEleven() {
        // The model method called is getDoubleElevenDialog; it returns a DoubleElvenBean.
        mModel.getDoubleElevenDialog()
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
                .subscribe(new ErrorHandleSubscriber<DoubleElvenBean>(mErrorHandler) {
                    @Override
                    public void onNext(DoubleElvenBean baseResponse) {
                        // Here isSuccess is read first and the view is checked inside each branch,
                        // so a response arriving after detachment still calls neither view method.
                        if (baseResponse.isSuccess()) {
                            if (null != mRootView) {
                                mRootView.getDoubleElevenSuccess(baseResponse);
                            }
                        } else {
                            if (null != mRootView) {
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

    /*****
     *****点击双十一活动
     */
    @Override
    public void updateDoubleElevenDialog(String type, int couponId) {
        // type and couponId go to the model unchanged; the response only decides between the
        // success callback and errmsg.
        mModel.updateDoubleElevenDialog(type, couponId)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Same nesting as getDoubleEleven: the null check sits inside each branch
                        // of isSuccess.
                        if (baseResponse.isSuccess()) {
                            if (null != mRootView) {
                                mRootView.updateDoubleElevenDialogSuccess(baseResponse);
                            }
                        } else {
                            if (null != mRootView) {
                                mRootView.showErrorMsg(baseResponse.getErrmsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed update is not retried and is reported through RxErrorHandler.
                        super.onError(t);
                    }
                });
    }

}
