/*
 * Drives a member's personal-information screen: it loads the member's info, submits edits, and
 * saves or removes a binding identified by a code and type. Each public method follows the same
 * pipeline: the model's request runs on the io scheduler, the loading indicator is shown when the
 * subscription starts, results switch to the main thread, loading is hidden in doFinally, and
 * onNext routes to the view's success callback or to showErrorMsg depending on isSuccess. Only
 * getMemberInfo ties its stream to the view lifecycle, while the other three handlers check
 * mRootView for null before each use.
 */
package com.fennovel.portalapp.mvp.presenter.personcenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.personcenter.PersonalInformationContract;
import com.fennovel.portalapp.mvp.model.entity.GetMemberInfoBean;
import com.fennovel.portalapp.mvp.model.entity.SaveMemberBindingBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PersonalInformationPresenter extends BasePresenter<PersonalInformationContract.Model, PersonalInformationContract.View> implements PersonalInformationContract.Presenter{
    /**
     * Injected collaborators; the error handler is handed to every ErrorHandleSubscriber below.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public PersonalInformationPresenter(PersonalInformationContract.Model model, PersonalInformationContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then clears the injected references so this presenter holds
     * none of them after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Fetches the current member info and passes the whole bean to the view when the server
     * reports success.
     */
    @Override
    public void getMemberInfo() {
        mModel.getMemberInfo()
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
                .subscribe(new ErrorHandleSubscriber<GetMemberInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(GetMemberInfoBean baseResponse) {
                        // A delivered response can still be a server-side failure; isSuccess
                        // chooses between the success callback and showing getErrmsg().
                        if (baseResponse.isSuccess()){
                            mRootView.getMemberInfoSuccess(baseResponse);
                        }else{
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }

                    // Delegates to the base subscriber, which reports the failure through
                    // mErrorHandler; doFinally still hides the loading indicator.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends the edited fields in map to the model as given and reports the plain BaseResponse back
     * to the view.
     */
    @Override
    public void postMemberAjaxMemberInfo(Map<String, Object> map) {
        mModel.postMemberAjaxMemberInfo(map)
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()){
                            if (mRootView != null){
                                mRootView.postMemberAjaxMemberInfoSuccess(baseResponse);
                            }
                        }else{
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
     * Submits a binding with code and type passed through unchanged; the view receives the
     * SaveMemberBindingBean on success.
     */
    @Override
    public void postSaveMemberBinding(String code, int type) {
        mModel.postSaveMemberBinding(code,type)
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
                .subscribe(new ErrorHandleSubscriber<SaveMemberBindingBean>(mErrorHandler) {
                    @Override
                    public void onNext(SaveMemberBindingBean baseResponse) {
                        // Returns early when there is no view, so neither branch below touches a
                        // null mRootView.
                        if (mRootView == null){ return; }
                        if (baseResponse.isSuccess()){
                            mRootView.postSaveMemberBindingSuccess(baseResponse);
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

    /**
     * Removes the member's binding and needs no arguments; the result follows the same success or
     * error-message split as the other calls.
     */
    @Override
    public void postDeleteMemberBinding() {
        mModel.postDeleteMemberBinding()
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
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Same early return as the save handler, because this stream is not tied
                        // to the view lifecycle either.
                        if (mRootView == null){ return; }
                        if (baseResponse.isSuccess()){
                            mRootView.postDeleteMemberBindingSuccess(baseResponse);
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
}
