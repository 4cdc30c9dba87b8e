/*
 * Gives the card home screen's presenter Observables for year-card info, orders, plans, order
 * photos, reward payments, service reports and the DoubleEleven dialog. Each comes from
 * YearCardService, MonthlyPackageService or LoginService through the repository manager passed to
 * the constructor. Every method forwards its arguments unchanged and returns the service's
 * Observable without mapping, threading or error handling, so subscribing and scheduling are left
 * to the caller. The injected Gson and Application fields are set after construction and cleared
 * in onDestroy.
 */
package com.fennovel.portalapp.mvp.model.home;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.home.CardHomeContract;
import com.fennovel.portalapp.mvp.model.api.service.LoginService;
import com.fennovel.portalapp.mvp.model.api.service.MonthlyPackageService;
import com.fennovel.portalapp.mvp.model.api.service.YearCardService;
import com.fennovel.portalapp.mvp.model.entity.AmountConfigBean;
import com.fennovel.portalapp.mvp.model.entity.DoubleElvenBean;
import com.fennovel.portalapp.mvp.model.entity.GetChangeServiceBean;
import com.fennovel.portalapp.mvp.model.entity.HomeOrderListBean;
import com.fennovel.portalapp.mvp.model.entity.PayWxBean;
import com.fennovel.portalapp.mvp.model.entity.PreviewImgBean;
import com.fennovel.portalapp.mvp.model.entity.ReportBean;
import com.fennovel.portalapp.mvp.model.entity.YearCardBean;
import com.fennovel.portalapp.mvp.model.entity.YearCardPlanBean;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Fields are package-private so CardHomeModel_MembersInjector in this package can assign them
 * after construction.
 */
@FragmentScope
public class CardHomeModel extends BaseModel implements CardHomeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CardHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base teardown, then releases both injected references; they read as null
     * afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<YearCardBean> getYearCardInfo() {
        return mRepositoryManager.obtainRetrofitService(YearCardService.class).getYearCardInfo();
    }

    /**
     * Passes recently as is to the service's getHomeOrderInfo, whose name differs from this
     * method's.
     */
    @Override
    public Observable<HomeOrderListBean> getOrder(int recently) {
        return mRepositoryManager.obtainRetrofitService(YearCardService.class).getHomeOrderInfo(recently);
    }

    @Override
    public Observable<YearCardPlanBean> getPlan() {
        return mRepositoryManager.obtainRetrofitService(YearCardService.class).getYearCardPlanInfo();
    }

    /**
     * Goes to MonthlyPackageService, the same call AppointmentModel makes, not to YearCardService.
     */
    @Override
    public Observable<GetChangeServiceBean> getChangeService() {
        return mRepositoryManager.obtainRetrofitService(MonthlyPackageService.class).getChangeService();

    }

    /**
     * The only method here that uses LoginService; type, id and status are passed through
     * unchecked.
     */
    @Override
    public Observable<BaseResponse> syncIndexPageInfo(int type, int id, int status) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).syncIndexPageInfo(type, id, status);
    }

    /**
     * Both multipart arguments are built by the caller; this method does not wrap or validate
     * them.
     */
    @Override
    public Observable<BaseResponse> postOrderPhotoAdd(RequestBody orderno, MultipartBody.Part file) {
        return mRepositoryManager.obtainRetrofitService(YearCardService.class).postOrderPhotoAdd(orderno, file);
    }

    /**
     * The reward amount stays a String all the way to the service; no parsing or formatting
     * happens here.
     */
    @Override
    public Observable<PayWxBean> postPayRewardCharge(String serviceOrderNo, String rewardamount) {
        return mRepositoryManager.obtainRetrofitService(YearCardService.class).postPayRewardCharge(serviceOrderNo, rewardamount);
    }

    @Override
    public Observable<AmountConfigBean> postRewardAmountConfig() {
        return mRepositoryManager.obtainRetrofitService(YearCardService.class).postRewardAmountConfig();
    }

    @Override
    public Observable<BaseResponse> postPackageOrderPhotoEdit(String orderNo, int orderPhotoId) {
        return mRepositoryManager.obtainRetrofitService(YearCardService.class).postPackageOrderPhotoEdit(orderNo, orderPhotoId);
    }

    @Override
    public Observable<PreviewImgBean> getPackagePreviewImg(String serviceOrderNo) {
        return mRepositoryManager.obtainRetrofitService(YearCardService.class).getPackagePreviewImg(serviceOrderNo);
    }

    @Override
    public Observable<ReportBean> getPackageServiceReportBut(String serviceOrderNo) {
        return mRepositoryManager.obtainRetrofitService(YearCardService.class).getPackageServiceReportBut(serviceOrderNo);
    }

    @Override
    public Observable<BaseResponse> getPackageSkipVerification(String orderNo) {
        return mRepositoryManager.obtainRetrofitService(YearCardService.class).getPackageSkipVerification(orderNo);
    }

    /**
     * This and updateDoubleElevenDialog go through MonthlyPackageService rather than
     * YearCardService.
     */
    @Override
    public Observable<DoubleElvenBean> getDoubleElevenDialog() {
        return mRepositoryManager.obtainRetrofitService(MonthlyPackageService.class).getDoubleElevenDialog();
    }

    @Override
    public Observable<BaseResponse> updateDoubleElevenDialog(String type, int couponId) {
        return mRepositoryManager.obtainRetrofitService(MonthlyPackageService.class).updateDoubleElevenDialog(type, couponId);
    }
}
