/*
 * Declares the contract for appointment detail and overview data. Network requests follow one
 * shape: a void Presenter method, a Model method returning an Observable, and a View callback with
 * a Success suffix. Alongside these, the Model and Presenter share synchronous helpers. These
 * return titles, drawable ids, MoreFeaturesBean lists and styled SpannableString text, so they
 * need no View callback.
 */
package com.fennovel.portalapp.mvp.contract.home;

import android.text.SpannableString;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.entity.AppointStatusBean;
import com.fennovel.portalapp.mvp.model.entity.AppointmentBean;
import com.fennovel.portalapp.mvp.model.entity.AppointmentProcessGetUrlBean;
import com.fennovel.portalapp.mvp.model.entity.FirstOrderBean;
import com.fennovel.portalapp.mvp.model.entity.GetChangeServiceBean;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoBean;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoDetailBean;
import com.fennovel.portalapp.mvp.model.entity.MoreFeaturesBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * Description: TODO(预约详情代理)
 */
public interface AppointmentContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void postAppointmentProcessGetOneSuccess(AppointmentBean appointmentBean);

        void getIndexInfoSuccess(IndexInfoBean res);

        void getIndexInfoDetailSuccess(IndexInfoDetailBean bean);

        void getFirstOrderDetailSuccess(FirstOrderBean bean);

        void getChangeServiceSuccess(GetChangeServiceBean bean);

        void postAppointmentProcessJudgeAppointPayStatusSuccess(AppointStatusBean statusBean);

        void getSaveDataSuccess(BaseResponse baseResponse);

        void getSaveEvaluateSuccess(BaseResponse baseResponse);

        /**
         * isBindProgress comes back with the bean, but Model.postAppointmentProcessGetUrl takes
         * only the id. The Presenter therefore has to carry this flag from its request to this
         * callback itself.
         */
        void getAppointmentProcessGetUrlSuccess(AppointmentProcessGetUrlBean appointmentBean, int isBindProgress);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {

        Observable<AppointmentBean> postAppointmentProcessGetOne(int appointmentId);

        /**
         * Query parameters arrive as a map of names to integers, and the contract names no
         * required keys.
         */
        Observable<IndexInfoBean> getIndexInfo(Map<String, Integer> map);

        Observable<IndexInfoDetailBean> getIndexInfoDetail(int pageIndex, int pageSize, int type);

        Observable<FirstOrderBean> getFirstOrderDetail(String userId, String appointmentId, String mobile);

        /**
         * Titles and drawable ids come as parallel arrays, so callers that pair them by index
         * depend on both having the same length and order.
         */
        String[] getClassifyTitle();

        int[] getClassifyDrawableId();

        /**
         * These text helpers return SpannableString rather than String, so each result can carry
         * its own styling spans.
         */
        SpannableString getChartCenterText(String dateString);

        SpannableString getEndThing(String yearTime, String text);

        SpannableString getEndGreat(String text);

        SpannableString getEndTime(String surplus, String unit);

        String[] getClassifyTitleFour();

        int[] getClassifyDrawableIdFour();

        String[] getClassifyTitleThree();

        int[] getClassifyDrawableIdThree();

        /**
         * The feature lists come in base, Three and Four variants; the Presenter exposes all
         * three.
         */
        List<MoreFeaturesBean> getMoreFeaturesBeansFour();

        List<MoreFeaturesBean> getMoreFeaturesBeans();

        List<MoreFeaturesBean> getMoreFeaturesBeansThree();

        Observable<GetChangeServiceBean> getChangeService();

        Observable<AppointStatusBean> postAppointmentProcessJudgeAppointPayStatus(int appointmentId);

        SpannableString getFormatMoney(String mMoney);

        /**
         * This returns the generic BaseResponse, so getSaveDataSuccess receives no typed payload.
         */
        Observable<BaseResponse> getSaveData(int id, String mScoreValue);

        /**
         * The level, service id, detail text, pictures string and status are positional, and the
         * Presenter variant declares the same five parameters in the same order.
         */
        Observable<BaseResponse> getSaveEvaluate(int level, int mServiceId, String mDetailedValue, String mPicturesValue, int status);

        Observable<AppointmentProcessGetUrlBean> postAppointmentProcessGetUrl(int id);
    }

    interface Presenter {
        void postAppointmentProcessGetOne(int appointmentId);

        void getIndexInfo(Map<String, Integer> map);

        void getIndexInfoDetail(int pageIndex, int pageSize, int type);

        void getFirstOrderDetail(String userId, String appointmentId, String mobile);

        void getChangeService();

        SpannableString getEndThing(String yearTime, String text);

        SpannableString getEndGreat(String text);

        SpannableString getEndTime(String surplus, String unit);

        String[] getClassifyTittle();

        /**
         * The Presenter exposes only the base and Four title and drawable arrays, not the Three
         * arrays the Model declares.
         */
        int[] getClassifyDrawableIdFour();

        int[] getClassifyDrawableId();

        String[] getClassifyTittleFour();

        SpannableString getChartCenterText(String dateString);

        void postAppointmentProcessJudgeAppointPayStatus(int appointmentId);

        SpannableString getFormatMoney(String mMoney);

        void getSaveData(int id, String mState);

        void getSaveEvaluate(int level, int mServiceId, String mDetailedValue, String mPicturesValue, int status);

        List<MoreFeaturesBean> getMoreFeaturesBeansFour();

        List<MoreFeaturesBean> getMoreFeaturesBeans();

        List<MoreFeaturesBean> getMoreFeaturesBeansThree();

        /**
         * The first argument maps to the Model's id; the second appears only in the View callback.
         */
        void postAppointmentProcessGetUrl(int appointmentId, int isBindProgress);
    }
}
