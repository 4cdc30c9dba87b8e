/*
 * Network layer for an order list inside a fragment: package orders by page and time filter, order
 * photo updates, reward amount settings and reward payment. Each method obtains the
 * YearCardService Retrofit interface from the repository manager and returns its Observable as is,
 * so nothing is sent until the caller subscribes, and errors reach the caller's onError. Gson and
 * Application arrive by field injection after construction and are nulled in onDestroy.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.OrderListFragmentContract;
import com.fennovel.portalapp.mvp.model.api.service.YearCardService;
import com.fennovel.portalapp.mvp.model.entity.AmountConfigBean;
import com.fennovel.portalapp.mvp.model.entity.MoreOrderListBean;
import com.fennovel.portalapp.mvp.model.entity.PayWxBean;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@FragmentScope
public class OrderListFragmentModel extends BaseModel implements OrderListFragmentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OrderListFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<MoreOrderListBean> getPackageOrderList(int type, int pageno, int timeType) {
        return mRepositoryManager.obtainRetrofitService(YearCardService.class)
                .getPackageOrderList(type, pageno, timeType);
    }

    @Override
    public Observable<BaseResponse> postPackageOrderPhotoEdit(String orderno, int orderphoto) {
        return mRepositoryManager.obtainRetrofitService(YearCardService.class)
                .postPackageOrderPhotoEdit(orderno, orderphoto);
    }

    /**
     * Both parts arrive already built as multipart pieces, so the caller decides the media type
     * and the file name.
     */
    @Override
    public Observable<BaseResponse> postOrderPhotoAdd(RequestBody orderno, MultipartBody.Part file) {
        return mRepositoryManager.obtainRetrofitService(YearCardService.class)
                .postOrderPhotoAdd(orderno, file);
    }

    @Override
    public Observable<AmountConfigBean> postRewardAmountConfig() {
        return mRepositoryManager.obtainRetrofitService(YearCardService.class)
                .postRewardAmountConfig();
    }

    @Override
    public Observable<PayWxBean> postPayRewardCharge(String orderNum, String amount) {
        return mRepositoryManager.obtainRetrofitService(YearCardService.class)
                .postPayRewardCharge(orderNum, amount);
    }
}
