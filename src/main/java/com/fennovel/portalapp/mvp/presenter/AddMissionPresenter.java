/*
 * Drives the add-mission screen by running model requests and routing their results to the view.
 * Every request method subscribes on the io scheduler and shows the loading indicator on
 * subscribe. It then moves results to the main thread, hides the indicator when the stream ends,
 * ties the stream to the view's lifecycle and subscribes with an ErrorHandleSubscriber backed by
 * the injected RxErrorHandler. A response whose isSuccess is true goes to a view callback for that
 * request; any other response shows the server's errmsg instead. The five format and text methods
 * are synchronous and return the model's strings directly.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.AddMissionContract;
import com.fennovel.portalapp.mvp.model.SelectWeekBean;
import com.fennovel.portalapp.mvp.model.entity.DiaryMissionBean;
import com.fennovel.portalapp.mvp.model.entity.GetServiceEndDateBean;
import com.fennovel.portalapp.mvp.model.entity.MyMissionBean;
import com.fennovel.portalapp.mvp.model.entity.SelectMonthBean;
import com.fennovel.portalapp.mvp.model.entity.SelectedCalendarBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class AddMissionPresenter extends BasePresenter< AddMissionContract.Model, AddMissionContract.View > implements AddMissionContract.Presenter {
    /**
     * Passed to every ErrorHandleSubscriber below, so failures from all the requests end up in
     * this one handler.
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
     * The base presenter keeps these as mModel and mRootView, which every method below uses.
     */
    @Inject
    public AddMissionPresenter(AddMissionContract.Model model, AddMissionContract.View rootView) {
        super( model, rootView );
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the injected helpers are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    @Override
    public void startRecord() {

    }

    @Override
    public void uploadData(MyMissionBean.RetBean.InfoBean bean) {
        // Pipeline shared by every request below. doOnSubscribe sits downstream of subscribeOn, so
        // showLoading runs on the thread that calls this method before the io work starts.
        // observeOn then moves onNext and termination to the main thread.
        mModel.uploadData(bean)
                .subscribeOn( Schedulers.io() )
                .doOnSubscribe( disposable -> {
                    // Guarded because the view reference may be null when the subscription starts.
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                } )
                .observeOn( AndroidSchedulers.mainThread() )
                .doFinally( () -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                } )
                .compose( RxLifecycleUtils.< BaseResponse >bindToLifecycle( mRootView ) )
                .subscribe( new ErrorHandleSubscriber< BaseResponse >( mErrorHandler ) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // A response can arrive without a transport error and still report
                        // failure. isSuccess separates the two cases, and when it is false the
                        // server's errmsg is shown in place of the success callback.
                        if (baseResponse.isSuccess()){
                            mRootView.uploadDataSuccess();
                        }else {
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only hands the throwable to RxErrorHandler; the view gets no callback of
                        // its own beyond hideLoading from doFinally.
                        super.onError( t );
                    }
                } );
    }

    @Override
    public void getMission(String temporaryId) {
        // Loads the mission for a temporary id through the same pipeline as uploadData.
        mModel.getMission(temporaryId).subscribeOn( Schedulers.io() )
                .doOnSubscribe( disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                } )
                .observeOn( AndroidSchedulers.mainThread() )
                .doFinally( () -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                } )
                .compose( RxLifecycleUtils.< BaseResponse >bindToLifecycle( mRootView ) )
                .subscribe( new ErrorHandleSubscriber< BaseResponse >( mErrorHandler ) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()){
                            // The cast assumes the model emits a MyMissionBean for this request.
                            // It runs only after isSuccess, so failed responses are never cast.
                            MyMissionBean myMissionBean = (MyMissionBean) baseResponse;
                            mRootView.showMission(myMissionBean);
                        }else {
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError( t );
                    }
                } );
    }

    @Override
    public String getFormatDate(List< SelectedCalendarBean > calendarList) {
        // This method and the four after it run synchronously on the calling thread, with no
        // loading indicator or error handler; they return whatever string the model builds from
        // the selections.
        return mModel.getFormatDate(calendarList);
    }

    @Override
    public String getFormatWeek(List< SelectWeekBean > selectWeekList) {
        return mModel.getFormatWeek(selectWeekList);
    }

    @Override
    public String getFormatMonth(List< SelectMonthBean > selectMonthBeans) {
        return mModel.getFormatMonth(selectMonthBeans);
    }

    @Override
    public String getMonthText(List< SelectMonthBean > selectMonthBeanList) {
        return mModel.getMonthText(selectMonthBeanList);
    }

    @Override
    public String getWeekText(List< SelectWeekBean > selectWeekList) {
        return mModel.getWeekText(selectWeekList);
    }

    @Override
    public void getDailyMission(String contentId, int orderId, String date) {
        // The content id, order id and date reach the model unchanged. Because the stream is typed
        // as DiaryMissionBean, onNext passes the bean on without the cast getMission needs.
        mModel.getDailyMission(contentId,orderId,date).subscribeOn( Schedulers.io() )
                .doOnSubscribe( disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                } )
                .observeOn( AndroidSchedulers.mainThread() )
                .doFinally( () -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                } )
                .compose( RxLifecycleUtils.< DiaryMissionBean >bindToLifecycle( mRootView ) )
                .subscribe( new ErrorHandleSubscriber< DiaryMissionBean >( mErrorHandler ) {
                    @Override
                    public void onNext(DiaryMissionBean baseResponse) {
                        if (baseResponse.isSuccess()){
                            mRootView.getDailyMission(baseResponse);
                        }else {
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError( t );
                    }
                } );
    }

    @Override
    public void memberWeekViewAjaxUpdateContent(DiaryMissionBean.RetBean.InfoBean missionBean) {
        // Sends an edited mission bean. Success reuses uploadDataSuccess, the same callback as
        // uploadData, so the view reacts to both in the same way.
        mModel.memberWeekViewAjaxUpdateContent(missionBean).subscribeOn( Schedulers.io() )
                .doOnSubscribe( disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                } )
                .observeOn( AndroidSchedulers.mainThread() )
                .doFinally( () -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                } )
                .compose( RxLifecycleUtils.< BaseResponse >bindToLifecycle( mRootView ) )
                .subscribe( new ErrorHandleSubscriber< BaseResponse >( mErrorHandler ) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()){
                            mRootView.uploadDataSuccess();
                        }else {
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError( t );
                    }
                } );
    }

    @Override
    public void deleteAllTemporaryTask(String temporaryId) {
        // This subscriber overrides only onNext, so a failure takes ErrorHandleSubscriber's
        // inherited onError and still reaches RxErrorHandler.
        mModel.deleteAllTemporaryTask(temporaryId).subscribeOn( Schedulers.io() )
                .doOnSubscribe( disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                } )
                .observeOn( AndroidSchedulers.mainThread() )
                .doFinally( () -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                } )
                .compose( RxLifecycleUtils.< BaseResponse >bindToLifecycle( mRootView ) )
                .subscribe( new ErrorHandleSubscriber< BaseResponse >( mErrorHandler ) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()){
                            // Only a successful delete reaches this callback; a response that
                            // reports failure shows errmsg and leaves the view's tasks as they
                            // were.
                            mRootView.deleteTemporaryTaskSuccess();
                        }else {
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }
                });
    }

    @Override
    public void memberServicePlanGetTaskDetail(Map<String,Object> map) {
        // The map's keys and values go to the model as given. The result has the same
        // DiaryMissionBean type as getDailyMission but goes to a separate view callback.
        mModel.memberServicePlanGetTaskDetail(map).subscribeOn( Schedulers.io() )
                .doOnSubscribe( disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                } )
                .observeOn( AndroidSchedulers.mainThread() )
                .doFinally( () -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                } )
                .compose( RxLifecycleUtils.< DiaryMissionBean >bindToLifecycle( mRootView ) )
                .subscribe( new ErrorHandleSubscriber< DiaryMissionBean >( mErrorHandler ) {
                    @Override
                    public void onNext(DiaryMissionBean baseResponse) {
                        if (baseResponse.isSuccess()){
                            mRootView.getServicePlanGetTaskDetailSuccess(baseResponse);
                        }else {
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError( t );
                    }
                } );

    }

    @Override
    public void servicePlanSaveUpdateCycleTask( DiaryMissionBean.RetBean.InfoBean missionBean) {
        // Takes the same InfoBean type that memberWeekViewAjaxUpdateContent sends, but reports
        // success through its own callback, so the view can tell a cycle-task save from a weekly
        // update.
        mModel.servicePlanSaveUpdateCycleTask(missionBean).subscribeOn( Schedulers.io() )
                .doOnSubscribe( disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                } )
                .observeOn( AndroidSchedulers.mainThread() )
                .doFinally( () -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                } )
                .compose( RxLifecycleUtils.< BaseResponse >bindToLifecycle( mRootView ) )
                .subscribe( new ErrorHandleSubscriber< BaseResponse >( mErrorHandler ) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse.isSuccess()){
                            mRootView.servicePlanSaveUpdateCycleTaskSuccess();
                        }else {
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError( t );
                    }
                } );
    }

    @Override
    public void getServiceEndData(String orderId) {
        // Here orderId is a String, while getDailyMission takes an int; either way the value is
        // passed to the model without conversion.
        mModel.getServiceEndData(orderId).subscribeOn( Schedulers.io() )
                .doOnSubscribe( disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                } )
                .observeOn( AndroidSchedulers.mainThread() )
                .doFinally( () -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                } )
                .compose( RxLifecycleUtils.< GetServiceEndDateBean >bindToLifecycle( mRootView ) )
                .subscribe( new ErrorHandleSubscriber< GetServiceEndDateBean >( mErrorHandler ) {
                    @Override
                    public void onNext(GetServiceEndDateBean baseResponse) {
                        if (baseResponse.isSuccess()){
                            // The whole response bean goes to the view, which reads the end date
                            // from it.
                            mRootView.getServiceEndDataSuccess(baseResponse);
                        }else {
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError( t );
                    }
                } );
    }
}
