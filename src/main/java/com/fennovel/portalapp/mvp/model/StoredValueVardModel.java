/*
 * Data access for the stored-value card screen. Each method asks the repository manager for a
 * Retrofit service interface and returns that service's Observable without transforming it, so
 * subscribing, threading and error handling are left to the caller. The calls are spread over four
 * service interfaces: StoredCardService, MonthlyPackageService, LoginService and YearCardService.
 * The Gson and Application fields are filled by field injection after the constructor runs and are
 * cleared in onDestroy. They are therefore usable only between injection and destruction.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.home.StoredValueCardContract;
import com.fennovel.portalapp.mvp.model.api.service.LoginService;
import com.fennovel.portalapp.mvp.model.api.service.MonthlyPackageService;
import com.fennovel.portalapp.mvp.model.api.service.StoredCardService;
import com.fennovel.portalapp.mvp.model.api.service.YearCardService;
import com.fennovel.portalapp.mvp.model.entity.AmountConfigBean;
import com.fennovel.portalapp.mvp.model.entity.DoubleElvenBean;
import com.fennovel.portalapp.mvp.model.entity.GetChangeServiceBean;
import com.fennovel.portalapp.mvp.model.entity.GetRechargeCardRuleBean;
import com.fennovel.portalapp.mvp.model.entity.HomeOrderListBean;
import com.fennovel.portalapp.mvp.model.entity.PayWxBean;
import com.fennovel.portalapp.mvp.model.entity.StoredCardTopBean;
import com.fennovel.portalapp.mvp.model.entity.StoredServiceCardListBean;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@FragmentScope
public class StoredValueVardModel extends BaseModel implements StoredValueCardContract.Model {
    /**
     * The field stays null inside the constructor and again after onDestroy; it is set only by the
     * members injector.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Only the repository manager arrives through the constructor. mGson and mApplication are
     * assigned afterwards by the factory or the injector.
     */
    @Inject
    public StoredValueVardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The base class is cleaned up first, then the injected references are dropped so a destroyed
     * model keeps no hold on the Application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * status is forwarded unchanged to the card page list request; any filtering by its value
     * happens in the service.
     */
    @Override
    public Observable<HomeOrderListBean> getFindCardPageList(int status) {
        return mRepositoryManager.obtainRetrofitService(StoredCardService.class).getFindCardPageList(status);


    }

    @Override
    public Observable<StoredServiceCardListBean> getFindCardServiceList() {
        return mRepositoryManager.obtainRetrofitService(StoredCardService.class).getFindCardServiceList();
    }

    @Override
    public Observable<StoredCardTopBean> getFindJsonList() {
        return mRepositoryManager.obtainRetrofitService(StoredCardService.class).getFindJsonList();
    }

    @Override
    public Observable<GetRechargeCardRuleBean> getRechargeCardRule() {
        return mRepositoryManager.obtainRetrofitService(StoredCardService.class).getRechargeCardRule();
    }

    /**
     * Unlike the card methods above, this one goes through MonthlyPackageService.
     */
    @Override
    public Observable<GetChangeServiceBean> getChangeService() {
        return mRepositoryManager.obtainRetrofitService(MonthlyPackageService.class).getChangeService();
    }

    /**
     * Forwards type, id and status in the same order to LoginService; the model does not check any
     * of them.
     */
    @Override
    public Observable<BaseResponse> syncIndexPageInfo(int type, int id, int status) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).syncIndexPageInfo(type,id,status);
    }

    /**
     * orderphoto travels as an int here, while the photo upload below sends a multipart part.
     */
    @Override
    public Observable<BaseResponse> postPackageOrderPhotoEdit(String orderno, int orderphoto) {
        return mRepositoryManager.obtainRetrofitService(YearCardService.class).postPackageOrderPhotoEdit(orderno,orderphoto);
    }

    /**
     * The caller must build both the RequestBody for the order number and the file part; both are
     * forwarded as they are.
     */
    @Override
    public Observable<BaseResponse> postOrderPhotoAdd(RequestBody orderno, MultipartBody.Part file) {
        return mRepositoryManager.obtainRetrofitService(YearCardService.class).postOrderPhotoAdd(orderno,file);
    }

    /**
     * The order number and the amount are passed as strings without parsing or validation. The
     * response is read as a PayWxBean.
     */
    @Override
    public Observable<PayWxBean> postPayRewardCharge(String orderNum, String amount) {
        return mRepositoryManager.obtainRetrofitService(YearCardService.class).postPayRewardCharge(orderNum,amount);
    }

    @Override
    public Observable<AmountConfigBean> postRewardAmountConfig() {
        return mRepositoryManager.obtainRetrofitService(YearCardService.class).postRewardAmountConfig();
    }

    /**
     * The contract name getOrder maps onto the service's getHomeOrderInfo; recently is passed
     * through unchanged.
     */
    @Override
    public Observable<HomeOrderListBean> getOrder(int recently) {
        return mRepositoryManager.obtainRetrofitService(YearCardService.class).getHomeOrderInfo(recently);
    }

    @Override
    public Observable<DoubleElvenBean> getDoubleElevenDialog() {
       return mRepositoryManager.obtainRetrofitService(MonthlyPackageService.class).getDoubleElevenDialog();
    }

    /**
     * type and couponId are forwarded as given to the same service that getDoubleElevenDialog
     * reads from.
     */
    @Override
    public Observable<BaseResponse> updateDoubleElevenDialog(String type, int couponId) {
       return mRepositoryManager.obtainRetrofitService(MonthlyPackageService.class).updateDoubleElevenDialog(type,couponId);
    }

}
