/*
 * Package-order fragment contract: a paged list plus reward payment, reward amount configuration,
 * and order photo editing and uploading. The Model returns Observables. The Presenter methods
 * return nothing, so results reach the View callbacks. Several of those callbacks carry a type
 * string that the Model request does not contain.
 */
package com.fennovel.portalapp.mvp.contract;

import com.jess.arms.mvp.BaseListView;
import com.jess.arms.mvp.IModel;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.entity.AmountConfigBean;
import com.fennovel.portalapp.mvp.model.entity.HomeOrderItemBean;
import com.fennovel.portalapp.mvp.model.entity.MoreOrderListBean;
import com.fennovel.portalapp.mvp.model.entity.PayWxBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface OrderListFragmentContract {

    interface View extends BaseListView<HomeOrderItemBean> {
        void getPackageOrderList(BaseResponse data);

        void postPayRewardChargeSuccess(PayWxBean data);

        void postRewardAmountConfigSuccess(AmountConfigBean data, String type);

        void postPackageOrderPhotoEditSuccess(BaseResponse data);

        void postOrderPhotoAddSuccess(BaseResponse data, String type);
    }

    interface Model extends IModel {
        Observable<MoreOrderListBean> getPackageOrderList(int type, int pageSize, int pageNo);

        Observable<PayWxBean> postPayRewardCharge(String tradeNo, String rewardAmount);

        Observable<AmountConfigBean> postRewardAmountConfig();

        Observable<BaseResponse> postPackageOrderPhotoEdit(String id, int index);

        /**
         * Takes the form field as an okhttp RequestBody and the file as a MultipartBody.Part, the
         * two pieces of a multipart upload.
         */
        Observable<BaseResponse> postOrderPhotoAdd(RequestBody name, MultipartBody.Part part);
    }

    interface Presenter {
        void getPackageOrderList(int type, int pageSize, boolean isRefresh);

        void postPayRewardCharge(String tradeNo, String rewardAmount);

        /**
         * The type given here is not part of the Model request, which takes no arguments; the
         * View's postRewardAmountConfigSuccess takes a type string of its own.
         */
        void postRewardAmountConfig(String type);

        void postPackageOrderPhotoEdit(String id, int index);

        void postOrderPhotoAdd(RequestBody name, MultipartBody.Part part, String type);
    }
}
