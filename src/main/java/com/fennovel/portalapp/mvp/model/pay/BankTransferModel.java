/*
 * Activity-scoped model that passes bank transfer calls to the Retrofit BankService obtained from
 * the repository manager. Each method returns the service's Observable unchanged, so nothing is
 * sent until a caller subscribes. The Gson and Application fields are filled by field injection
 * after construction and set to null in onDestroy, together with the base cleanup.
 */
package com.fennovel.portalapp.mvp.model.pay;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.pay.BankTransferContract;
import com.fennovel.portalapp.mvp.model.api.service.BankService;
import com.fennovel.portalapp.mvp.model.entity.GetBaseBankNameByBean;
import com.fennovel.portalapp.mvp.model.entity.TransferInfoBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@ActivityScope
public class BankTransferModel extends BaseModel implements BankTransferContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public BankTransferModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * Takes every multipart field already built as a RequestBody, plus one MultipartBody.Part for
     * the file. The caller therefore sets content types and the file name. The arguments are
     * forwarded in the same order they are received.
     */
    @Override
    public Observable<BaseResponse> transferAdd(RequestBody bankid,RequestBody amonut,RequestBody bankno,
                                          RequestBody tradeNo,MultipartBody.Part file){
        // The service is looked up from the repository manager on every call rather than kept in a
        // field.
        return mRepositoryManager.obtainRetrofitService(BankService.class)
                .transferAdd(bankid,amonut,bankno,tradeNo,file);
    }

    /**
     * Both values are passed as plain strings. This method and getBaseBankInfoBy share the
     * TransferInfoBean result type.
     */
    @Override
    public Observable<TransferInfoBean> transferInfo(String appointmentOrderNo, String payAmount){
        return mRepositoryManager.obtainRetrofitService(BankService.class)
                .transferInfo(appointmentOrderNo, payAmount);
    }

    /**
     * The map is forwarded unchanged, so its keys and values are whatever the caller put in.
     */
    @Override
    public Observable<GetBaseBankNameByBean> getBaseBankNameBy(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(BankService.class).getBaseBankNameBy(map);
    }

    @Override
    public Observable<TransferInfoBean> getBaseBankInfoBy(String number) {
        return mRepositoryManager.obtainRetrofitService(BankService.class).getBaseBankInfoBy(number);
    }
}
