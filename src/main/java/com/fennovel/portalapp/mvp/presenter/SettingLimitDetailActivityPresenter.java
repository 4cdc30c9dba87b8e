/*
 * Backs a limit detail screen with three server calls and a number formatter. It loads one limit's
 * details by id and saves a full edit given as a parameter map. It also changes a limit's status
 * by id. Every call runs the model request on an IO thread, with the loading indicator shown on
 * subscribe and hidden in doFinally. The reply is delivered on the main thread under the view's
 * lifecycle. The two update overloads report success through different callbacks,
 * updateLimitSuccess for the map form and updateLimitSuccessTop for the id/status form, so the
 * view can tell which one finished. doubleToString turns a double into plain text for display.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.SettingLimitDetailActivityContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SettingLimitDetailActivityPresenter extends BasePresenter<SettingLimitDetailActivityContract.Model, SettingLimitDetailActivityContract.View>
        implements SettingLimitDetailActivityContract.Presenter {

    /**
     * Field-injected after construction; all four are set to null in onDestroy.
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
    public SettingLimitDetailActivityPresenter(SettingLimitDetailActivityContract.Model model, SettingLimitDetailActivityContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once these are null, any further request would build its subscriber around a null error
        // handler, so requests belong only before destruction.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    @Override
    public void getCustomerLimitUpdateLimit(Map<String, String> params, boolean isTypeOpen) {
        // The map is forwarded whole to the model, which decides which keys it sends. isTypeOpen
        // is not read anywhere in this method.
        mModel.getCustomerLimitUpdateLimit(params)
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
                        // Success carries no data to the view; updateLimitSuccess takes no
                        // arguments, so the response body is dropped here.
                        if(baseResponse.isSuccess()){
                            mRootView.updateLimitSuccess();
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
    public void getCustomerLimitUpdateLimit(String id, String status) {
        // This overload carries only id and status, unlike the map form above, and reports success
        // through updateLimitSuccessTop rather than updateLimitSuccess.
        mModel.getCustomerLimitUpdateLimit(id,status)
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
                        if(baseResponse.isSuccess()){
                            // As with the map form, the response body is not passed on; only the
                            // fact of success is reported.
                            mRootView.updateLimitSuccessTop();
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
    public void getCustomerLimitDetail(String id) {
        // The id is passed straight to the model. The full detail reply goes to
        // getCustomerDetailSuccess for the view to read.
        mModel.getCustomerLimitDetail(id)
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
                        // A failed lookup shows its errmsg and leaves the view without detail
                        // data, so the view must not assume getCustomerDetailSuccess has run.
                        if(baseResponse.isSuccess()){
                            mRootView.getCustomerDetailSuccess(baseResponse);
                        }else{
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Thrown failures go only to RxErrorHandler. doFinally still hides the
                        // indicator.
                        super.onError(t);
                    }
                });
    }

    /**
     * With only # digits the pattern has no grouping separator and up to 11 fraction digits, and
     * trailing zeros are dropped: 12.50 gives "12.5", 3.0 gives "3", 1234567.0 gives "1234567".
     * Longer fractions are rounded by DecimalFormat's default HALF_EVEN mode, and the decimal
     * separator follows the default locale.
     */
    @Override
    public String doubleToString(double num){
        //使用模板格式化为String字符串
        DecimalFormat df = new DecimalFormat("###################.###########");
        return df.format(num);
    }

}
