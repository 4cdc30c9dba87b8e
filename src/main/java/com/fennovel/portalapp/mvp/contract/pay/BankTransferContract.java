/*
 * Defines the roles for four requests: submitting a transfer with an uploaded screenshot, fetching
 * transfer info by member and id, and looking up a bank name from a parameter map and bank info
 * from an account number. Each presenter method takes exactly the model method's arguments. Each
 * result reaches the view through the callback of the matching name.
 */
package com.fennovel.portalapp.mvp.contract.pay;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.entity.GetBaseBankNameByBean;
import com.fennovel.portalapp.mvp.model.entity.TransferInfoBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface BankTransferContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文本消息
    interface View extends IView {
        void transferAddSuccess(BaseResponse response);

        void getTransferInfoSuccess(TransferInfoBean infoBean);

        void getBaseBankNameBy(GetBaseBankNameByBean bean);

        void getBaseBankInfoBy(BaseResponse response);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * The four text fields travel as RequestBody parts and the screenshot as a
         * MultipartBody.Part, so the caller builds them as one multipart form before this call.
         */
        Observable<BaseResponse> transferAdd(RequestBody accountNo, RequestBody bankName, RequestBody amount,
                                             RequestBody screenShotFileName, MultipartBody.Part screenShot);

        Observable<TransferInfoBean> transferInfo(String memberId, String id);

        /**
         * The parameter map goes to the lookup with string keys and arbitrary values, so the
         * caller decides which fields are sent.
         */
        Observable<GetBaseBankNameByBean> getBaseBankNameBy(Map<String, Object> params);

        Observable<TransferInfoBean> getBaseBankInfoBy(String bankAccountNo);

    }

    interface Presenter {
        void transferAdd(RequestBody accountNo, RequestBody bankName, RequestBody amount,
                         RequestBody screenShotFileName, MultipartBody.Part screenShot);

        void transferInfo(String memberId, String id);

        void getBaseBankNameBy(Map<String, Object> params);

        void getBaseBankInfoBy(String bankAccountNo);
    }
}
