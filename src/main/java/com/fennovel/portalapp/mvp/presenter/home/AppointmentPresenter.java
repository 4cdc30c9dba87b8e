/*
 * Presenter for the appointment screen that sits between its view and model. The synchronous
 * getters return what the model builds (styled text, title and icon arrays, feature lists)
 * unchanged. Each network method runs the same pipeline: it subscribes to the model's request on
 * an IO thread, shows loading, delivers results on the main thread, and hides loading when the
 * stream ends. The request is tied to the view's lifecycle, and the result goes either to a view
 * success callback or to showErrorMsg. Each view call checks mRootView for null first, since the
 * view reference can be gone by the time a callback runs.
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
import com.fennovel.portalapp.mvp.contract.home.AppointmentContract;
import com.fennovel.portalapp.mvp.model.entity.AppointStatusBean;
import com.fennovel.portalapp.mvp.model.entity.AppointmentBean;
import com.fennovel.portalapp.mvp.model.entity.AppointmentProcessGetUrlBean;
import com.fennovel.portalapp.mvp.model.entity.FirstOrderBean;
import com.fennovel.portalapp.mvp.model.entity.GetChangeServiceBean;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoBean;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoDetailBean;
import com.fennovel.portalapp.mvp.model.entity.MoreFeaturesBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * ================================================
 * 预约
 * ================================================
 */
@FragmentScope
public class AppointmentPresenter extends BasePresenter<AppointmentContract.Model, AppointmentContract.View> implements AppointmentContract.Presenter {
    /**
     * Passed to every ErrorHandleSubscriber below, so stream-level failures such as network or
     * parse errors go to it rather than to onNext.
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
     * Dagger supplies the model and view; the superclass keeps them as mModel and mRootView, which
     * every method here reads.
     */
    @Inject
    public AppointmentPresenter(AppointmentContract.Model model, AppointmentContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the injected helpers are released so this presenter no
        // longer holds them after the screen is destroyed.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Builds nothing itself: the model turns the content into the styled text for the chart centre
     * and it is returned as is.
     */
    @Override
    public SpannableString getChartCenterText(String content) {
        return mModel.getChartCenterText(content);
    }

    /**
     * The contract spells this method "Tittle", while the model method it forwards to is
     * getClassifyTitle.
     */
    @Override
    public String[] getClassifyTittle() {
        return mModel.getClassifyTitle();
    }

    @Override
    public int[] getClassifyDrawableId() {
        return mModel.getClassifyDrawableId();
    }

    @Override
    public String[] getClassifyTittleFour() {
        return mModel.getClassifyTitleFour();
    }

    @Override
    public int[] getClassifyDrawableIdFour() {
        return mModel.getClassifyDrawableIdFour();
    }

    /**
     * Formatting of the time range is done entirely in the model; the presenter adds no checks on
     * the two strings.
     */
    @Override
    public SpannableString getEndTime(String startTime, String endTime) {
        return mModel.getEndTime(startTime, endTime);
    }

    @Override
    public SpannableString getEndThing(String title, String money) {
        return mModel.getEndThing(title, money);
    }

    @Override
    public SpannableString getEndGreat(String money) {
        return mModel.getEndGreat(money);
    }

    @Override
    public SpannableString getFormatMoney(String money) {
        return mModel.getFormatMoney(money);
    }

    /**
     * The map's integer entries are handed to the model unchanged as the request parameters; no
     * keys are added or checked here.
     */
    @Override
    public void getIndexInfo(Map<String, Integer> map) {
        // subscribeOn moves the request itself onto an IO thread so the network call never blocks
        // the caller.
        mModel.getIndexInfo(map)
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
                .subscribe(new ErrorHandleSubscriber<IndexInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(IndexInfoBean baseResponse) {
                        // isSuccess is a flag inside a response that arrived normally: a false
                        // value is not a stream error, so it is handled here by showing the
                        // server's errmsg, while transport failures go to onError instead.
                        if (baseResponse.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.getIndexInfoSuccess(baseResponse);
                            }
                        } else {
                            if (mRootView != null) {
                                mRootView.showErrorMsg(baseResponse.getErrmsg());
                            }
                        }
                    }

                    // Only delegates to the superclass, which hands the throwable to
                    // mErrorHandler; loading is still hidden by doFinally.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * The three ids are forwarded to the model in the same order; the result reaches the view
     * through getIndexInfoDetailSuccess or, on a false isSuccess, through showErrorMsg.
     */
    @Override
    public void getIndexInfoDetail(int id, int industryId, int roleId) {
        mModel.getIndexInfoDetail(id, industryId, roleId)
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
                .subscribe(new ErrorHandleSubscriber<IndexInfoDetailBean>(mErrorHandler) {
                    @Override
                    public void onNext(IndexInfoDetailBean baseResponse) {
                        // Same success split as getIndexInfo: only a response with isSuccess true
                        // reaches the detail callback.
                        if (baseResponse.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.getIndexInfoDetailSuccess(baseResponse);
                            }
                        } else {
                            if (mRootView != null) {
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
     * The three feature-list getters just return the model's lists; whether a list is built fresh
     * on each call depends on the model.
     */
    @Override
    public List<MoreFeaturesBean> getMoreFeaturesBeans() {
        return mModel.getMoreFeaturesBeans();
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
     * Fetches a single appointment by id and shows loading for the duration of the request, like
     * the other calls.
     */
    @Override
    public void postAppointmentProcessGetOne(int id) {
        mModel.postAppointmentProcessGetOne(id)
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
                .subscribe(new ErrorHandleSubscriber<AppointmentBean>(mErrorHandler) {
                    @Override
                    public void onNext(AppointmentBean baseResponse) {
                        // A successful AppointmentBean goes to
                        // postAppointmentProcessGetOneSuccess; otherwise its errmsg is shown.
                        if (baseResponse.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.postAppointmentProcessGetOneSuccess(baseResponse);
                            }
                        } else {
                            if (mRootView != null) {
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
     * Asks the model for the appointment's payment status by id; the answer comes back as an
     * AppointStatusBean.
     */
    @Override
    public void postAppointmentProcessJudgeAppointPayStatus(int id) {
        mModel.postAppointmentProcessJudgeAppointPayStatus(id)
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
                .subscribe(new ErrorHandleSubscriber<AppointStatusBean>(mErrorHandler) {
                    @Override
                    public void onNext(AppointStatusBean baseResponse) {
                        // The status bean reaches the view only when isSuccess is true; a false
                        // flag shows errmsg and the success callback is skipped.
                        if (baseResponse.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.postAppointmentProcessJudgeAppointPayStatusSuccess(baseResponse);
                            }
                        } else {
                            if (mRootView != null) {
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
     * status is never sent to the model: only orderId goes into the request, and status is
     * captured by the subscriber so it can be handed back with the response. For example, a call
     * with orderId 12 and status 2 requests URL data for order 12, and the view then receives the
     * bean together with 2.
     */
    @Override
    public void postAppointmentProcessGetUrl(int orderId, int status) {
        mModel.postAppointmentProcessGetUrl(orderId)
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
                .subscribe(new ErrorHandleSubscriber<AppointmentProcessGetUrlBean>(mErrorHandler) {
                    @Override
                    public void onNext(AppointmentProcessGetUrlBean baseResponse) {
                        if (baseResponse.isSuccess()) {
                            if (mRootView != null) {
                                // Passing the captured status back lets the view decide what to do
                                // with the URL according to the case it asked for.
                                mRootView.getAppointmentProcessGetUrlSuccess(baseResponse, status);
                            }
                        } else {
                            if (mRootView != null) {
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
     * Takes no parameters; all request data comes from the model.
     */
    @Override
    public void getChangeService() {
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
                        // A GetChangeServiceBean with isSuccess true is handed to
                        // getChangeServiceSuccess; any other response shows its errmsg.
                        if (baseResponse.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.getChangeServiceSuccess(baseResponse);
                            }
                        } else {
                            if (mRootView != null) {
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
     * userId, orderId and addressId are passed as strings exactly as received; no parsing or empty
     * check happens in the presenter.
     */
    @Override
    public void getFirstOrderDetail(String userId, String orderId, String addressId) {
        mModel.getFirstOrderDetail(userId, orderId, addressId)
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
                .subscribe(new ErrorHandleSubscriber<FirstOrderBean>(mErrorHandler) {
                    @Override
                    public void onNext(FirstOrderBean baseResponse) {
                        // Only a successful FirstOrderBean reaches getFirstOrderDetailSuccess, so
                        // the view never receives an order that the server marked as failed.
                        if (baseResponse.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.getFirstOrderDetailSuccess(baseResponse);
                            }
                        } else {
                            if (mRootView != null) {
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
     * Sends signData for the given appointment; the model returns a plain BaseResponse, so success
     * carries no payload beyond that base response.
     */
    @Override
    public void getSaveData(int appointmentId, String signData) {
        mModel.getSaveData(appointmentId, signData)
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
                        // The base response goes to getSaveDataSuccess only when isSuccess is
                        // true; otherwise the server's errmsg is shown instead.
                        if (baseResponse.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.getSaveDataSuccess(baseResponse);
                            }
                        } else {
                            if (mRootView != null) {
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
     * The five evaluation values go to the model in the same order; isOnTime and score are plain
     * ints and no range check is made here, so any limits must be enforced by the view or the
     * server.
     */
    @Override
    public void getSaveEvaluate(int appointmentId, int isOnTime, String assessGoodAt, String assessNotBadAt, int score) {
        mModel.getSaveEvaluate(appointmentId, isOnTime, assessGoodAt, assessNotBadAt, score)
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
                        // A successful save is reported through getSaveEvaluateSuccess with the
                        // base response; a false flag shows errmsg instead.
                        if (baseResponse.isSuccess()) {
                            if (mRootView != null) {
                                mRootView.getSaveEvaluateSuccess(baseResponse);
                            }
                        } else {
                            if (mRootView != null) {
                                mRootView.showErrorMsg(baseResponse.getErrmsg());
                            }
                        }
                    }

                    // As in the other requests, errors are left to the shared handler through
                    // super.onError, and doFinally still clears the loading state.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
