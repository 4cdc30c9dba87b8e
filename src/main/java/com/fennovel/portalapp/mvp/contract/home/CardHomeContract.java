/*
 * Declares the contract for the card-package home screen. It covers year-card info, package plans,
 * orders by status, service switching, verification skip, service photo edits and uploads, a
 * seasonal dialog, service reports, reward recharge and preview images. Every Presenter method
 * returns void. Results reach the View through Success callbacks, some of which carry arguments
 * the Model never receives.
 */
package com.fennovel.portalapp.mvp.contract.home;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.app.base.BaseResponse;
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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Description: TODO(卡包代理)
 */
public interface CardHomeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getYearCardInfoSuccess(YearCardBean yearCardBean);

        void getPlanSuccess(YearCardPlanBean planBean);

        void getOrderSuccess(HomeOrderListBean homeOrderListBean);

        void getChangeServiceSuccess(GetChangeServiceBean bean);

        void getPackageSkipVerificationSuccess(BaseResponse responseBean);

        void postPackageOrderPhotoEditSuccess(BaseResponse responseBean);

        /**
         * imgFile is not part of the Model upload call. It corresponds to the videoFile argument
         * of Presenter.postOrderPhotoAdd, so the Presenter has to keep that value and hand it back
         * with the response.
         */
        void postOrderPhotoAddSuccess(BaseResponse responseBean, String imgFile);

        void getDoubleElevenSuccess(DoubleElvenBean responseBean);

        void updateDoubleElevenDialogSuccess(BaseResponse response);

        void getPackageServiceReportButSuccess(ReportBean reportBean);

        /**
         * Model.postRewardAmountConfig takes no arguments, so amount must come from the value
         * passed to Presenter.postRewardAmountConfig and be returned alongside the config.
         */
        void postRewardAmountConfigSuccess(AmountConfigBean configBean, String amount);

        void postPayRewardChargeSuccess(PayWxBean wxBean);

        void getPackagePreviewImgSuccess(PreviewImgBean imgBean);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<YearCardBean> getYearCardInfo();

        Observable<YearCardPlanBean> getPlan();

        /**
         * The int status is the only query argument, and this contract does not fix its allowed
         * values.
         */
        Observable<HomeOrderListBean> getOrder(int status);

        Observable<GetChangeServiceBean> getChangeService();

        Observable<BaseResponse> getPackageSkipVerification(String packageOrderId);

        /**
         * The Model names these id and state while the Presenter names them servicePlanId and
         * type; they are matched by position.
         */
        Observable<BaseResponse> postPackageOrderPhotoEdit(String id, int state);

        /**
         * This is a multipart upload: the caller builds a RequestBody for the plan id and one
         * MultipartBody.Part for the file before calling.
         */
        Observable<BaseResponse> postOrderPhotoAdd(RequestBody servicePlanId, MultipartBody.Part emnm);

        Observable<DoubleElvenBean> getDoubleElevenDialog();

        Observable<BaseResponse> updateDoubleElevenDialog(String id, int state);

        Observable<ReportBean> getPackageServiceReportBut(String packageId);

        Observable<AmountConfigBean> postRewardAmountConfig();

        /**
         * Both amount and payType are strings, and the PayWxBean result matches the type
         * postPayRewardChargeSuccess takes.
         */
        Observable<PayWxBean> postPayRewardCharge(String amount, String payType);

        Observable<PreviewImgBean> getPackagePreviewImg(String id);

        /**
         * No View callback in this contract takes the BaseResponse from this call, so its result
         * cannot reach the View through the contract.
         */
        Observable<BaseResponse> syncIndexPageInfo(int type, int pageIndex, int pageSize);
    }

    /**
     * Each Presenter request below takes the same arguments as its Model counterpart except
     * postOrderPhotoAdd and postRewardAmountConfig, whose extra string is meant for the View
     * callback.
     */
    interface Presenter {
        //获取首页信息
        void getYearCardInfo();

        //查询套餐配置项
        void getPlan();

        //首页查询订单信息
        void getOrder(int status);

        /**
         * 切换服务内容接口
         */
        void getChangeService();

        /**
         * 套餐核销跳过
         */
        void getPackageSkipVerification(String packageOrderId);

        /**
         * 服务操作编辑
         */
        void postPackageOrderPhotoEdit(String servicePlanId, int type);

        /**
         * 服务操作添加
         */
        void postOrderPhotoAdd(RequestBody servicePlanId, MultipartBody.Part emnm, String videoFile);

        /**
         * 双旦彈窗接口
         */

        void getDoubleEleven();

        /**
         * 双旦彈窗接口
         */

        void updateDoubleElevenDialog(String id, int state);

        /**
         * 获取耘报名
         */
        void getPackageServiceReportBut(String packageServicePlanId);

        /**
         * 充值金额配置接口
         */
        void postRewardAmountConfig(String value);

        /**
         * 微信充值
         */
        void postPayRewardCharge(String amount, String payType);

        /**
         * 图片接口
         */
        void getPackagePreviewImg(String servicePlanId);

        /**
         * 同步首页消息
         */
        void syncIndexPageInfo(int type, int pageIndex, int pageSize);
    }
}
