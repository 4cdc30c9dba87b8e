/*
 * Declares the contract for the stored-value card screen. It covers paged card records, the
 * service plans tied to cards, top card types, recharge rules, orders, photo edits and uploads, a
 * seasonal dialog, recharge amount config and payment. The Model returns Observables, and the
 * Presenter's void methods hand results to View Success callbacks, some of which add arguments the
 * Model never receives. Its photo, dialog, recharge and order methods use the same parameter types
 * as the card-home contract.
 */
package com.fennovel.portalapp.mvp.contract.home;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.entity.AmountConfigBean;
import com.fennovel.portalapp.mvp.model.entity.DoubleElvenBean;
import com.fennovel.portalapp.mvp.model.entity.GetChangeServiceBean;
import com.fennovel.portalapp.mvp.model.entity.GetRechargeCardRuleBean;
import com.fennovel.portalapp.mvp.model.entity.HomeOrderListBean;
import com.fennovel.portalapp.mvp.model.entity.PayWxBean;
import com.fennovel.portalapp.mvp.model.entity.StoredCardTopBean;
import com.fennovel.portalapp.mvp.model.entity.StoredServiceCardListBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Description: TODO(储值卡逻辑代理)
 */
public interface StoredValueCardContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        /**
         * page is passed to Model.getFindCardPageList and comes back here with the result, so the
         * View knows which page the list belongs to.
         */
        void getFindCardPageListSuccess(int page, HomeOrderListBean bean);

        /**
         * Neither the card service list nor the top card types take an argument, in the Model or
         * the Presenter.
         */
        void getFindCardServiceListSuccess(StoredServiceCardListBean storedServiceCardListBean);

        void getFindJsonListSuccess(StoredCardTopBean storedCardTopBean);

        void getRechargeCardRuleSuccess(GetRechargeCardRuleBean infoBean);

        void getChangeServiceSuccess(GetChangeServiceBean bean);

        void postPackageOrderPhotoEditSuccess(BaseResponse responseBean);

        /**
         * imgFile corresponds to the videoFile passed to Presenter.postOrderPhotoAdd, which the
         * Model upload does not take, so the Presenter must carry it through to this callback.
         */
        void postOrderPhotoAddSuccess(BaseResponse responseBean, String imgFile);

        void getDoubleElevenSuccess(DoubleElvenBean responseBean);

        void updateDoubleElevenDialogSuccess(BaseResponse response);

        //储值卡充值金额配置
        void postRewardAmountConfigSuccess(AmountConfigBean configBean, String amount);
        //储值卡充值订单
        void postPayRewardChargeSuccess(PayWxBean wxBean);


        /**
         * This shares HomeOrderListBean with getFindCardPageListSuccess but carries no page
         * number, so the View cannot tell the two apart by page.
         */
        void getOrderSuccess(HomeOrderListBean homeOrderListBean);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        //查询储值卡记录列表
        Observable<HomeOrderListBean> getFindCardPageList(int page);
        //查询储值卡对应的服务计划列表
        Observable<StoredServiceCardListBean> getFindCardServiceList();
        //顶部储值类卡类型
        Observable<StoredCardTopBean> getFindJsonList();

        //获取储值卡规则
        Observable<GetRechargeCardRuleBean> getRechargeCardRule();
        /**
         * 切换服务内容接口
         */
        Observable<GetChangeServiceBean> getChangeService();
        /**
         * 服务操作编辑
         */
        Observable<BaseResponse> postPackageOrderPhotoEdit(String servicePlanId, int type);
        /**
         * 服务操作添加
         */
        Observable<BaseResponse> postOrderPhotoAdd(RequestBody servicePlanId, MultipartBody.Part emnm);
        /**
         * 双旦彈窗接口
         */

        Observable<DoubleElvenBean> getDoubleElevenDialog();
        /**
         * 双旦彈窗接口
         */

        Observable<BaseResponse> updateDoubleElevenDialog(String id, int state);

        /**
         * 充值金额配置接口
         */
        Observable<AmountConfigBean> postRewardAmountConfig();
        /**
         * 微信充值
         */
        Observable<PayWxBean> postPayRewardCharge(String amount,String payType);
        //首页查询订单信息
        Observable<HomeOrderListBean> getOrder(int status);

        /**
         * 同步首页消息
         */
        Observable<BaseResponse> syncIndexPageInfo(int type, int pageIndex, int pageSize);

    }

    /**
     * postRewardAmountConfig takes an amount that the no-argument Model call does not, and it
     * reappears in postRewardAmountConfigSuccess. syncIndexPageInfo has no View callback at all.
     */
    interface Presenter {
        //查询储值卡记录列表
        void getFindCardPageList(int page);
        //查询储值卡对应的服务计划列表
        void getFindCardServiceList();
        //顶部储值类卡类型
        void getFindJsonList();
        /**
         * The rule lookup takes no input, and its GetRechargeCardRuleBean result matches
         * getRechargeCardRuleSuccess.
         */
        void getRechargeCardRule();
        //首页查询订单信息
        void getOrder(int status);
        /**
         * 切换服务内容接口
         */
        void getChangeService();
        /**
         * 服务操作编辑
         */
        void postPackageOrderPhotoEdit(String servicePlanId,int type);
        /**
         * 服务操作添加
         */
        void postOrderPhotoAdd(RequestBody servicePlanId,MultipartBody.Part emnm,String videoFile);
        /**
         * 双旦彈窗接口
         */

        void getDoubleEleven();
        /**
         * 双旦彈窗接口
         */

        void updateDoubleElevenDialog(String id, int state);
        /**
         * 充值金额配置接口
         */
        void postRewardAmountConfig(String amount);
        /**
         * 微信充值
         */
        void postPayRewardCharge(String amount,String payType);
        /**
         * 同步首页消息
         */
        void syncIndexPageInfo(int type, int pageIndex, int pageSize);
    }
}
