/*
 * Declares the contract for the second home screen. It covers the same appointment, index and
 * evaluation calls as the appointment contract and adds a daily-sentence query, a seasonal dialog
 * and home message sync. Network work follows the void Presenter request, Observable Model method
 * and View Success callback pattern. Synchronous Model helpers supply classify titles and icons,
 * feature lists in base, Three, Four and Sort variants, and SpannableString texts. Several
 * signatures differ from the appointment contract even where method names match.
 */
package com.fennovel.portalapp.mvp.contract.home;

import android.text.SpannableString;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.entity.AppointStatusBean;
import com.fennovel.portalapp.mvp.model.entity.AppointmentBean;
import com.fennovel.portalapp.mvp.model.entity.AppointmentProcessGetUrlBean;
import com.fennovel.portalapp.mvp.model.entity.DoubleElvenBean;
import com.fennovel.portalapp.mvp.model.entity.FirstOrderBean;
import com.fennovel.portalapp.mvp.model.entity.GetChangeServiceBean;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoBean;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoDetailBean;
import com.fennovel.portalapp.mvp.model.entity.KingBean;
import com.fennovel.portalapp.mvp.model.entity.MoreFeaturesBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Description: TODO(第二版本代理)
 */
public interface HomeNewContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void postAppointmentProcessGetOneSuccess(AppointmentBean appointmentBean);

        void getIndexInfoSuccess(IndexInfoBean res);

        void getIndexInfoDetailSuccess(IndexInfoDetailBean bean);

        void getFirstOrderDetailSuccess(FirstOrderBean bean);

        void getChangeServiceSuccess(GetChangeServiceBean bean);

        /**
         * The same KingBean type is returned by the more-features contract's query and update
         * calls.
         */
        void getQueryKingSuccess(KingBean bean);

        void postAppointmentProcessJudgeAppointPayStatusSuccess(AppointStatusBean statusBean);

        void getSaveDataSuccess(BaseResponse baseResponse);

        void getSaveEvaluateSuccess(BaseResponse baseResponse);

        /**
         * isBindProgress comes back here. The Presenter's two ints map to the Model's id and
         * status, so the Presenter decides what status value reaches the Model.
         */
        void getAppointmentProcessGetUrlSuccess(AppointmentProcessGetUrlBean appointmentBean, int isBindProgress);

        void getDoubleElevenSuccess(DoubleElvenBean bean);

        void updateDoubleElevenDialogSuccess(BaseResponse response);

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        /**
         * 首页待处理信息数据
         */
        Observable<AppointmentBean> postAppointmentProcessGetOne(int appointmentId);

        /**
         * 首页第一次进入查询订单数据接口
         */
        Observable<IndexInfoBean> getIndexInfo(Map<String, Integer> map);

        /**
         * 查询年度服务总览和订单数据 接口
         */
        Observable<IndexInfoDetailBean> getIndexInfoDetail(int userId, int pageNum, int pageSize);

        /**
         * 获取购买年卡明细
         */
        Observable<FirstOrderBean> getFirstOrderDetail(String orderId, String year, String type);

        String[] getClassifyTitle();

        int[] getClassifyDrawableId();

        SpannableString getChartCenterText(String dateString);

        /**
         * Parameters are ordered (s, yearTime) here, the reverse of the appointment contract's
         * (yearTime, text), so callers must follow this contract's order.
         */
        SpannableString getEndThing(String s, String yearTime);

        SpannableString getEndGreat(String text);

        /**
         * The Model names these (text, mLifeServiceUntil) while the Presenter uses (s, yearTime);
         * both are two strings passed by position.
         */
        SpannableString getEndTime(String text, String mLifeServiceUntil);

        String[] getClassifyTitleFour();

        int[] getClassifyDrawableIdFour();

        List<MoreFeaturesBean> getMoreFeaturesBeansFour();

        List<MoreFeaturesBean> getMoreFeaturesBeans();

        List<MoreFeaturesBean> getMoreFeaturesBeansThree();

        /**
         * Sort is a fourth feature-list variant with matching title and drawable arrays, but the
         * Presenter exposes only the list, not those arrays.
         */
        List<MoreFeaturesBean> getMoreFeaturesBeansSort();


        /**
         * 切换服务内容接口
         */
        Observable<GetChangeServiceBean> getChangeService();

        /**
         * Unlike the appointment contract's single-id version, this takes an extra type argument,
         * and the Presenter mirrors it.
         */
        Observable<AppointStatusBean> postAppointmentProcessJudgeAppointPayStatus(int appointmentId, int type);

        int[] getClassifyDrawableIdSort();

        String[] getClassifyTitleSort();

        /**
         * The Three arrays are declared on the Model but not exposed by the Presenter.
         */
        String[] getClassifyTitleThree();

        int[] getClassifyDrawableIdThree();

        SpannableString getFormatMoney(String mMoney);

        /**
         * This returns the generic BaseResponse, so getSaveDataSuccess receives no typed payload.
         */
        Observable<BaseResponse> getSaveData(int id, String mScoreValue);

        Observable<BaseResponse> getSaveEvaluate(int level, int mServiceId, String mDetailedValue, String mPicturesValue, int status);

        /**
         * status here is whatever the Presenter passes as its second argument; the same value also
         * returns in the View callback as isBindProgress.
         */
        Observable<AppointmentProcessGetUrlBean> postAppointmentProcessGetUrl(int id, int status);

        Observable<DoubleElvenBean> getDoubleElevenDialog();

        Observable<BaseResponse> updateDoubleElevenDialog(String id, int state);

        /**
         * 查询一句话接口
         */
        Observable<KingBean> getQueryKing();

        /**
         * 首页消息接口
         */

        Observable<BaseResponse> syncIndexPageInfo(int type, int pageIndex, int pageSize);
    }

    interface Presenter {
        /**
         * syncIndexPageInfo has no View callback, and the feature-list, array and SpannableString
         * methods return values directly. Only the remaining request methods report back through
         * the View.
         */
        void postAppointmentProcessGetOne(int appointmentId);

        void getIndexInfo(Map<String, Integer> map);

        /**
         * Parameter names differ from Model.getIndexInfoDetail(userId, pageNum, pageSize). Since
         * both take three ints, the order in which the Presenter forwards them decides their
         * meaning.
         */
        void getIndexInfoDetail(int pageIndex, int pageSize, int type);

        /**
         * Here these are orderId, year and type, unlike the appointment contract's userId,
         * appointmentId and mobile.
         */
        void getFirstOrderDetail(String orderId, String year, String type);

        //切换服务内容接口
        void getChangeService();

        SpannableString getEndThing(String s, String yearTime);

        SpannableString getEndGreat(String text);

        SpannableString getEndTime(String s, String yearTime);

        String[] getClassifyTittle();

        int[] getClassifyDrawableIdFour();

        int[] getClassifyDrawableId();

        String[] getClassifyTittleFour();

        SpannableString getChartCenterText(String dateString);

        /**
         * type is forwarded alongside the id to the Model's two-argument version.
         */
        void postAppointmentProcessJudgeAppointPayStatus(int appointmentId, int type);

        SpannableString getFormatMoney(String mMoney);

        void getSaveData(int id, String mState);

        void getSaveEvaluate(int level, int mServiceId, String mDetailedValue, String mPicturesValue, int status);

        List<MoreFeaturesBean> getMoreFeaturesBeansFour();

        List<MoreFeaturesBean> getMoreFeaturesBeans();

        List<MoreFeaturesBean> getMoreFeaturesBeansThree();

        void postAppointmentProcessGetUrl(int appointmentId, int isBindProgress);

        List<MoreFeaturesBean> getMoreFeaturesBeansSort();

        /**
         * 双旦彈窗接口
         */

        void getDoubleEleven();

        /**
         * 双旦彈窗接口
         */

        void updateDoubleElevenDialog(String id, int state);

        /**
         * 查询一句话接口
         */
        void getQueryKing();

        /**
         * 首页消息接口
         */

        void syncIndexPageInfo(int type, int pageIndex, int pageSize);
    }
}
