/*
 * Supplies the appointment home screen's presenter with two kinds of data: styled text built
 * locally as SpannableStrings, and Observables from MonthlyPackageService obtained through the
 * repository manager given to the constructor. The styled-text methods wrap the caller's values in
 * a fixed sentence, then color or resize spans at character offsets counted from that sentence's
 * fixed prefix and suffix, so wording and offsets must change together. The feature-list methods
 * pair a title array with a drawable array by index. The network methods forward their arguments
 * and return the service's Observable with no mapping, threading or error handling.
 */
package com.fennovel.portalapp.mvp.model.home;

import android.app.Application;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.mvp.contract.home.AppointmentContract;
import com.fennovel.portalapp.mvp.model.api.service.MonthlyPackageService;
import com.fennovel.portalapp.mvp.model.entity.AppointStatusBean;
import com.fennovel.portalapp.mvp.model.entity.AppointmentBean;
import com.fennovel.portalapp.mvp.model.entity.AppointmentProcessGetUrlBean;
import com.fennovel.portalapp.mvp.model.entity.FirstOrderBean;
import com.fennovel.portalapp.mvp.model.entity.GetChangeServiceBean;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoBean;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoDetailBean;
import com.fennovel.portalapp.mvp.model.entity.MoreFeaturesBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The injected fields are package-private so the injector in this package can assign them after
 * the constructor has run.
 */
@FragmentScope
public class AppointmentModel extends BaseModel implements AppointmentContract.Model {
    /**
     * Null inside the constructor; set afterwards by AppointmentModel_MembersInjector and cleared
     * again in onDestroy.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AppointmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Calls the base teardown first, then drops both injected references; any use after this sees
     * null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public SpannableString getChartCenterText(String centerText) {
        return generateCenterSpannableText(centerText);
    }

    /**
     * Five titles whose order must match getClassifyDrawableId entry for entry, because
     * getMoreFeaturesBeans pairs them by index.
     */
    @Override
    public String[] getClassifyTitle() {
        return new String[]{"每周评价","服务日历","查看合同","服务续约","全部"};
    }

    /**
     * Four titles, paired by index with getClassifyDrawableIdFour.
     */
    @Override
    public String[] getClassifyTitleFour() {
        return new String[]{"服务计划","家用钱包","服务日报","看看完整功能"};
    }

    /**
     * Empty, so anything built from this set has no entries.
     */
    @Override
    public String[] getClassifyTitleThree() {
        return new String[]{};

    }

    /**
     * Five drawables, index-aligned with getClassifyTitle; adding a title without a drawable here
     * breaks the pairing.
     */
    @Override
    public int[] getClassifyDrawableId() {
        return new int[]{R.drawable.icon_weekly_review,R.drawable.icon_service_calendar,R.drawable.icon_view_contrac,R.drawable.icon_service_renewal,R.drawable.icon_all};
    }

    @Override
    public int[] getClassifyDrawableIdFour() {
        return  new int[]{R.drawable.icon_service_plane_first,R.drawable.icon_service_renew_first,R.drawable.icon_weekly_first,R.drawable.icon_all_first};
    }

    @Override
    public int[] getClassifyDrawableIdThree() {
        return new int[]{};
    }


    /**
     * The fixed prefix before the number is four characters, so the span [4, 4 + number.length())
     * colors exactly the number; for number "12" it covers indices 4 and 5.
     */
    @Override
    public SpannableString getEndTime(String number, String item) {
        String text = "您曾有 " + number + " 次" + item + "服务";
        SpannableString tabEvaluateSpannableString = new SpannableString(text);
        tabEvaluateSpannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_ffff8f1f)), 4, 4 + number.length(), 0);
        return tabEvaluateSpannableString;
    }

    /**
     * Day is colored from index 4 after its four-character prefix, and count is located from the
     * end because the fixed suffix is four characters. For day "30" and count "7" the text is 18
     * characters long, so count spans 13 to 14.
     */
    @Override
    public SpannableString getEndThing(String day, String count) {
        String text = "共服务 " + day + " 天为您处理 " + count + " 件待办";
        SpannableString tabEvaluateSpannableString = new SpannableString(text);
        tabEvaluateSpannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_ffff8f1f)), 4, 4 + day.length(), 0);
        tabEvaluateSpannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_ffff8f1f)), tabEvaluateSpannableString.length() - 4 - count.length(), tabEvaluateSpannableString.length() - 4, 0);
        return tabEvaluateSpannableString;
    }

    /**
     * The prefix here is five characters, so the span starts at 5; for great "3" it covers index 5
     * only.
     */
    @Override
    public SpannableString getEndGreat(String great) {
        String text = "共获得您 " + great + " 次点赞";
        SpannableString tabEvaluateSpannableString = new SpannableString(text);
        tabEvaluateSpannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_ffff8f1f)), 5, 5 + great.length(), 0);
        return tabEvaluateSpannableString;
    }

    /**
     * Only the currency sign at index 0 is shrunk to 0.7; the space and the amount keep full size,
     * e.g. "100" gives a six-character string.
     */
    @Override
    public SpannableString getFormatMoney(String money) {
        String formatMoney = "￥ " + money;
        SpannableString spannableString = new SpannableString(formatMoney);
        spannableString.setSpan(new RelativeSizeSpan(0.7f), 0, 1, 0);
        return spannableString;
    }

    /**
     * The params map goes to the service untouched; its keys are chosen by the caller.
     */
    @Override
    public Observable<IndexInfoBean> getIndexInfo(Map<String, Integer> params) {
        return mRepositoryManager.obtainRetrofitService(MonthlyPackageService.class).getIndexInfo(params);
    }

    @Override
    public Observable<IndexInfoDetailBean> getIndexInfoDetail(int memberId, int orderId, int orderStatus) {
        return mRepositoryManager.obtainRetrofitService(MonthlyPackageService.class).getIndexInfoDetail(memberId, orderId, orderStatus);
    }

    /**
     * Builds a new list on each call, one bean per title; the loop runs on titles.length, so the
     * drawable array must be at least as long.
     */
    @Override
    public List<MoreFeaturesBean> getMoreFeaturesBeans() {
        String[] titles = getClassifyTitle();
        int[] resIds = getClassifyDrawableId();
        List<MoreFeaturesBean> moreFeaturesBeanList = new ArrayList<>();
        for (int beanIndex = 0; beanIndex < titles.length; beanIndex++) {

            MoreFeaturesBean featuresBean = new MoreFeaturesBean();
            featuresBean.setTitle(titles[beanIndex]);
            featuresBean.setResId(resIds[beanIndex]);
            moreFeaturesBeanList.add(featuresBean);

        }
        return moreFeaturesBeanList;
    }

    /**
     * Same pairing as getMoreFeaturesBeans for the four-entry set, giving a four-bean list.
     */
    @Override
    public List<MoreFeaturesBean> getMoreFeaturesBeansFour() {
        String[] titles = getClassifyTitleFour();
        int[] resIds = getClassifyDrawableIdFour();
        List<MoreFeaturesBean> moreFeaturesBeanList = new ArrayList<>();
        for (int beanIndex = 0; beanIndex < titles.length; beanIndex++) {

            MoreFeaturesBean featuresBean = new MoreFeaturesBean();
            featuresBean.setTitle(titles[beanIndex]);
            featuresBean.setResId(resIds[beanIndex]);
            moreFeaturesBeanList.add(featuresBean);

        }
        return moreFeaturesBeanList;
    }


    @Override
    public List<MoreFeaturesBean> getMoreFeaturesBeansThree() {
        return null;
    }


    @Override
    public Observable<AppointmentBean> postAppointmentProcessGetOne(int pageNo) {
        return mRepositoryManager.obtainRetrofitService(MonthlyPackageService.class).postAppointmentProcessGetOne(pageNo);
    }

    @Override
    public Observable<AppointStatusBean> postAppointmentProcessJudgeAppointPayStatus(int id) {
        // The second service argument is fixed at 2, so callers supply only the id.
        return mRepositoryManager.obtainRetrofitService(MonthlyPackageService.class).postAppointmentProcessJudgeAppointPayStatus(id, 2);
    }

    @Override
    public Observable<AppointmentProcessGetUrlBean> postAppointmentProcessGetUrl(int id) {
        // The second service argument is fixed at 0 here, unlike the pay-status call.
        return mRepositoryManager.obtainRetrofitService(MonthlyPackageService.class).postAppointmentProcessGetUrl(id, 0);
    }


    @Override
    public Observable<GetChangeServiceBean> getChangeService() {
        return mRepositoryManager.obtainRetrofitService(MonthlyPackageService.class).getChangeService();
    }

    @Override
    public Observable<FirstOrderBean> getFirstOrderDetail(String orderId, String orderNo, String orderStatus) {
        return mRepositoryManager.obtainRetrofitService(MonthlyPackageService.class).getFirstOrderDetail(orderId, orderNo, orderStatus);
    }

    @Override
    public Observable<BaseResponse> getSaveData(int appointmentId, String date) {
        return mRepositoryManager.obtainRetrofitService(MonthlyPackageService.class).getSaveDate(appointmentId, date);
    }

    @Override
    public Observable<BaseResponse> getSaveEvaluate(int orderId, int workerId, String content, String tagContent, int satisfaction) {
        return mRepositoryManager.obtainRetrofitService(MonthlyPackageService.class).getSaveEvaluate(orderId, workerId, content, tagContent, satisfaction);
    }


    /**
     * The string is the currency sign, content, a newline and a fixed label; content sits at
     * indices 1 to content.length(). The sign and content's last three characters are drawn at
     * half size, the rest of content at full size, and the label at full size in gray. For content
     * "123.45" (length 6): "123" spans 1–4, ".45" spans 4–7, the label spans 7 to the end.
     */
    private SpannableString generateCenterSpannableText(String content) {
        SpannableString s = new SpannableString("￥" + content + "\n本月支出");
        s.setSpan(new RelativeSizeSpan(0.5f), 0, 1, 0);
        s.setSpan(new RelativeSizeSpan(1f), 1, content.length() - 2, 0);
        s.setSpan(new RelativeSizeSpan(0.5f), content.length() - 2, content.length() + 1, 0);
        s.setSpan(new RelativeSizeSpan(1f), content.length() + 1, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_666666)), content.length() + 1, s.length(), 0);
        return s;
    }

}
