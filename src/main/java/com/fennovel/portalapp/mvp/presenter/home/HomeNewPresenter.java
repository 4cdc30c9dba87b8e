/*
 * Drives a home screen as the presenter between an injected model and view. Synchronous getters
 * return the model's text spans, title arrays, drawable ids and feature lists unchanged. Each
 * network method builds the same RxJava chain. It subscribes on the io scheduler, shows loading on
 * subscribe, observes on the Android main thread and hides loading in doFinally. It then binds to
 * the view's lifecycle and routes a successful response to a view success callback, or a failed
 * one to showErrorMsg with its errmsg. Every view call checks mRootView for null, because
 * onDestroy clears it while requests may still be finishing.
 */
package com.fennovel.portalapp.mvp.presenter.home;

import android.app.Application;
import android.text.SpannableString;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.home.HomeNewContract;
import com.fennovel.portalapp.mvp.model.entity.AppointStatusBean;
import com.fennovel.portalapp.mvp.model.entity.AppointmentBean;
import com.fennovel.portalapp.mvp.model.entity.AppointmentProcessGetUrlBean;
import com.fennovel.portalapp.mvp.model.entity.DoubleElvenBean;
import com.fennovel.portalapp.mvp.model.entity.FirstOrderBean;
import com.fennovel.portalapp.mvp.model.entity.GetChangeServiceBean;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoBean;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoDetailBean;
import com.fennovel.portalapp.mvp.model.entity.KingBean;
import com.fennovel.portalapp.mvp.model.entity.MoreFeaturesBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * With this scope the dependency graph hands out one presenter per fragment component, so the
 * model and view it was built with stay fixed for its whole life.
 */
@FragmentScope
public class HomeNewPresenter extends BasePresenter<HomeNewContract.Model, HomeNewContract.View> implements HomeNewContract.Presenter {
    /**
     * Dagger calls this constructor with the contract's model and view.
     */
    @Inject
    public HomeNewPresenter(HomeNewContract.Model model, HomeNewContract.View rootView) {
        // BasePresenter receives both; every method below reads them back as mModel and mRootView.
        super(model, rootView);
    }
    /**
     * These four fields are filled by field injection, which happens only after the constructor
     * returns, so none of them may be read from the constructor. mErrorHandler is passed into
     * every ErrorHandleSubscriber below, so all stream errors end up in one shared handler.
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
     * Runs when the owning screen is torn down. The base class is cleaned up first, then each
     * injected reference is dropped so the presenter no longer holds the application, manager or
     * loader.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        // Clearing the view is why every callback checks mRootView first: a response, showLoading
        // or hideLoading that arrives after destruction finds null and skips the view call instead
        // of touching a destroyed screen.
        mRootView = null;
    }

    /**
     * 获取饼状图中心文字
     */
    @Override
    public SpannableString getChartCenterText(String text){
        // Plain delegation with no threading: this runs on the caller's thread and returns
        // whatever span the model builds from text.
        return mModel.getChartCenterText(text);
    }

    /**
     * 查询分类
     */
    @Override
    public String[] getClassifyTittle() {

        // Synchronous like the other getters here, so it can be called directly while the view
        // sets up its layout; the array comes straight from the model.
        return mModel.getClassifyTitle();

    }

    /**
     * 查询图片
     */
    @Override
    public int[]  getClassifyDrawableId() {
        // Returns the model's drawable resource ids as they are, with no copying or checking in
        // this presenter.
        return  mModel.getClassifyDrawableId() ;
    }
    /**
     * 查询分类
     */
    @Override
    public String[] getClassifyTittleFour() {

        // Same synchronous pass-through as getClassifyTittle, but reads the model's four-item
        // variant.
        return mModel.getClassifyTitleFour();

    }

    /**
     * 查询图片
     */
    @Override
    public int[]  getClassifyDrawableIdFour() {
        // Returns the model's four-item drawable ids unchanged.
        return  mModel.getClassifyDrawableIdFour() ;
    }

    /**
     * 拼接结束语
     */
    @Override
    public SpannableString getEndTime(String text, String cataName) {

        // Both arguments go to the model untouched; the presenter adds no formatting of its own to
        // the returned span.
        return mModel.getEndTime(text, cataName);
    }

    /**
     * Synchronous span builder that takes two pieces of text and returns the model's result
     * directly.
     */
    @Override
    public SpannableString getEndThing(String text1, String text2) {

        return mModel.getEndThing(text1, text2);
    }

    /**
     * Single-argument span builder, delegated with no threading or state.
     */
    @Override
    public SpannableString getEndGreat(String text) {

        return mModel.getEndGreat(text);
    }

    /**
     * Formatting of the amount is done entirely by the model; text is passed through as given.
     */
    @Override
    public SpannableString getFormatMoney(String text) {
        return mModel.getFormatMoney(text);
    }

    /**
     * 获取首页信息
     */
    @Override
    public void getIndexInfo(Map<String, Integer> map) {
        // Operator order matters in this chain and in each copy of it below. Because doOnSubscribe
        // sits below subscribeOn, showLoading runs on the thread that calls this method, not on
        // io. Because doFinally sits below observeOn, hideLoading follows a terminal event
        // delivered on the main thread. Because bindToLifecycle comes last, disposal at the end of
        // the view's lifecycle still passes through doFinally and clears the indicator. The map is
        // handed to the model as is.
        mModel.getIndexInfo(map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The view may already be gone by the time the subscription starts, so loading
                    // is shown only if it is still attached.
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }

                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally fires once per subscription, whether on completion, error or
                    // disposal, so every showLoading is paired with a hideLoading even when the
                    // request fails.
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<IndexInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(IndexInfoBean baseResponse) {
                        // isSuccess is the response's own flag. A reply that arrives intact but
                        // reports failure is not an Rx error, so its errmsg is shown here instead
                        // of going through mErrorHandler.
                        if (baseResponse.isSuccess()) {
                            if (mRootView != null){
                                mRootView.getIndexInfoSuccess(baseResponse);
                            }

                        } else {
                            if (mRootView != null){
                                mRootView.showErrorMsg(baseResponse.getErrmsg());
                            }

                        }
                    }

                    // Calling only super keeps ErrorHandleSubscriber's behaviour: network and
                    // parsing failures are handed to the injected RxErrorHandler, and showErrorMsg
                    // is not called for them.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
    /**
     * 获取首页详情
     */
    @Override
    public void getIndexInfoDetail(int memberId, int orderId, int orderStatus) {
        // The three ints go to the model unchanged. The chain matches getIndexInfo, differing only
        // in the response type and the success callback.
        mModel.getIndexInfoDetail(memberId, orderId, orderStatus)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }

                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<IndexInfoDetailBean>(mErrorHandler) {
                    @Override
                    public void onNext(IndexInfoDetailBean baseResponse) {
                        // For example, a response with isSuccess false and errmsg "x" leads to
                        // showErrorMsg("x"), and getIndexInfoDetailSuccess is not called.
                        if (baseResponse.isSuccess()) {
                            if (mRootView != null){
                                mRootView.getIndexInfoDetailSuccess(baseResponse);
                            }

                        } else {
                            if (mRootView != null){
                                mRootView.showErrorMsg(baseResponse.getErrmsg());
                            }

                        }
                    }

                    // Thrown errors bypass onNext entirely, so neither the success callback nor
                    // showErrorMsg runs for them; doFinally still hides loading.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * 更多功能
     */
    @Override
    public List<MoreFeaturesBean> getMoreFeaturesBeans() {
        // Returns the model's list directly with no threading. The three variants below work the
        // same way, each reading a different model list.
        return mModel.getMoreFeaturesBeans();
    }

    @Override
    public List<MoreFeaturesBean> getMoreFeaturesBeansSort() {
        return mModel.getMoreFeaturesBeansSort();
    }

    @Override
    public List<MoreFeaturesBean> getMoreFeaturesBeansFour() {
        return mModel.getMoreFeaturesBeansFour();
    }

    @Override
    public List<MoreFeaturesBean> getMoreFeaturesBeansThree() {
        return mModel.getMoreFeaturesBeansThree();
    }

    /**
     * 预约流程查询
     */
    @Override
    public void postAppointmentProcessGetOne(int id) {
        // The id is the only request argument. A successful AppointmentBean goes to
        // postAppointmentProcessGetOneSuccess on the main thread.
        mModel.postAppointmentProcessGetOne(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }

                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AppointmentBean>(mErrorHandler) {
                    @Override
                    public void onNext(AppointmentBean baseResponse) {
                        // Either branch runs on the main thread because of the observeOn above, so
                        // the view can update widgets directly.
                        if (baseResponse.isSuccess()) {
                            if (mRootView != null){
                                mRootView.postAppointmentProcessGetOneSuccess(baseResponse);
                            }

                        } else {
                            if (mRootView != null){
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
     * 判断预约支付状态
     */
    @Override
    public void postAppointmentProcessJudgeAppointPayStatus(int id, int process) {
        // Both id and process are forwarded in that order. The AppointStatusBean answer reaches
        // the view only when isSuccess holds.
        mModel.postAppointmentProcessJudgeAppointPayStatus(id, process)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }

                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AppointStatusBean>(mErrorHandler) {
                    @Override
                    public void onNext(AppointStatusBean baseResponse) {
                        // A failed status check shows errmsg; the view gets no separate failure
                        // callback.
                        if (baseResponse.isSuccess()) {
                            if (mRootView != null){
                                mRootView.postAppointmentProcessJudgeAppointPayStatusSuccess(baseResponse);
                            }

                        } else {
                            if (mRootView != null){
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
     * 获取预约流程链接
     * 请求固定传 0，status 原样回传给 View
     */
    @Override
    public void postAppointmentProcessGetUrl(int orderId, int status) {
        // The status parameter never reaches the model. For example, a call with orderId 12 and
        // status 3 sends 12 and 0 to the model, then hands the bean and 3 to
        // getAppointmentProcessGetUrlSuccess.
        mModel.postAppointmentProcessGetUrl(orderId,0)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }

                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AppointmentProcessGetUrlBean>(mErrorHandler) {
                    @Override
                    public void onNext(AppointmentProcessGetUrlBean baseResponse) {
                        if (baseResponse.isSuccess()) {
                            if (mRootView != null){
                                // status here is the method parameter captured by the anonymous
                                // subscriber, not a value read from the response.
                                mRootView.getAppointmentProcessGetUrlSuccess(baseResponse,status);
                            }

                        } else {
                            if (mRootView != null){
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
     * 获取服务转换信息
     */
    @Override
    public void getChangeService() {
        // Takes no arguments. Its request depends only on what the model supplies, and a success
        // is reported through getChangeServiceSuccess.
        mModel.getChangeService()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }

                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<GetChangeServiceBean>(mErrorHandler) {
                    @Override
                    public void onNext(GetChangeServiceBean baseResponse) {
                        // A GetChangeServiceBean with isSuccess false is reported like every other
                        // failed response here, by its errmsg.
                        if (baseResponse.isSuccess()) {
                            if (mRootView != null){
                                mRootView.getChangeServiceSuccess(baseResponse);
                            }
                        } else {
                            if (mRootView != null){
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
     * 查询第一单详情
     */
    @Override
    public void getFirstOrderDetail(String orderId, String orderNo, String orderStatus) {
        // All three identifiers are Strings here, unlike the int arguments of getIndexInfoDetail.
        // They are passed through without conversion or checks.
        mModel.getFirstOrderDetail(orderId, orderNo,orderStatus)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }

                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FirstOrderBean>(mErrorHandler) {
                    @Override
                    public void onNext(FirstOrderBean baseResponse) {
                        // The whole FirstOrderBean is handed over, so the view reads whichever
                        // order fields it needs.
                        if (baseResponse.isSuccess()) {
                            if (mRootView != null){
                                mRootView.getFirstOrderDetailSuccess(baseResponse);
                            }

                        } else {
                            if (mRootView != null){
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
     * 保存预约数据
     */
    @Override
    public void getSaveData(int appointmentId, String date) {
        // The date string is forwarded exactly as given; this presenter does no parsing or
        // validation of it.
        mModel.getSaveData(appointmentId, date)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }

                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    // Typed as plain BaseResponse because only the success flag and errmsg are
                    // read here; the whole response is still passed to getSaveDataSuccess.
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()) {
                            if (mRootView != null){
                                mRootView.getSaveDataSuccess(baseResponse);
                            }

                        } else {
                            if (mRootView != null){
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
     * 保存评价
     */
    @Override
    public void getSaveEvaluate(int orderId, int workerId, String content, String tagContent, int satisfaction) {
        // The five values go to the model in the same order they arrive. Satisfaction is an int
        // passed unchanged, with no range check in this presenter.
        mModel.getSaveEvaluate(orderId, workerId, content, tagContent,satisfaction)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }

                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // On success the saved response is handed back to the view, which decides
                        // what to show; on failure only errmsg is displayed.
                        if (baseResponse.isSuccess()) {
                            if (mRootView != null){
                                mRootView.getSaveEvaluateSuccess(baseResponse);
                            }

                        } else {
                            if (mRootView != null){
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
     * 同步首页信息，结果不做处理
     */
    @Override
    public void syncIndexPageInfo(int type, int id, int status) {
        // Even though the result is ignored, this request still shows and hides loading and still
        // sends thrown errors to mErrorHandler.
        mModel.syncIndexPageInfo(type, id, status)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }

                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    // The empty onNext means a response with isSuccess false is dropped without
                    // any message, unlike every other method in this presenter.
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    @Override
    public void getQueryKing() {
        // Takes no arguments and follows the shared chain, delivering a KingBean to
        // getQueryKingSuccess when isSuccess holds.
        mModel.getQueryKing()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }

                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<KingBean>(mErrorHandler) {
                    @Override
                    public void onNext(KingBean baseResponse) {
                        // Both branches check mRootView, since this callback can run after
                        // onDestroy has cleared it.
                        if (baseResponse.isSuccess()) {
                            if (mRootView != null){
                                mRootView.getQueryKingSuccess(baseResponse);
                            }

                        } else {
                            if (mRootView != null){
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

    @Override
    public void getDoubleEleven() {
        // The presenter method getDoubleEleven reads the model's getDoubleElevenDialog stream, and
        // its success is reported as getDoubleElevenSuccess.
        mModel.getDoubleElevenDialog()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }

                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DoubleElvenBean>(mErrorHandler) {
                    @Override
                    public void onNext(DoubleElvenBean baseResponse) {
                        // A successful DoubleElvenBean is passed through unchanged; a failed one
                        // shows only errmsg.
                        if (baseResponse.isSuccess()) {
                            if (mRootView != null){
                                mRootView.getDoubleElevenSuccess(baseResponse);
                            }
                        } else {
                            if (mRootView != null){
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

    @Override
    public void updateDoubleElevenDialog(String type, int couponId) {
        // type and couponId are forwarded unchanged. The result is read only for its success flag
        // and errmsg, then handed to updateDoubleElevenDialogSuccess.
        mModel.updateDoubleElevenDialog(type, couponId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }

                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // As elsewhere, a reply that arrives but reports failure shows errmsg,
                        // while thrown errors go to the error handler through onError.
                        if (baseResponse.isSuccess()) {
                            if (mRootView != null){
                                mRootView.updateDoubleElevenDialogSuccess(baseResponse);
                            }
                        } else {
                            if (mRootView != null){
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
}
