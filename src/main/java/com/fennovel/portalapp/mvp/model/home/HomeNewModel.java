/*
 * Supplies a fragment-scoped home screen with its data: fixed tables of feature titles and icons,
 * styled text built with Android spans, and Observables for server calls. Titles and icon ids sit
 * in parallel arrays that the list builders pair by index into MoreFeaturesBean items. The span
 * methods build a string from a fixed template and then color or resize the parts holding the
 * caller's values, finding them by counting template characters. Each request method fetches a
 * Retrofit service through the repository manager inherited from BaseModel and returns its
 * Observable, so nothing is sent until the caller subscribes.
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
import com.fennovel.portalapp.mvp.contract.home.HomeNewContract;
import com.fennovel.portalapp.mvp.model.api.service.LoginService;
import com.fennovel.portalapp.mvp.model.api.service.MonthlyPackageService;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class HomeNewModel extends BaseModel implements HomeNewContract.Model {
    /**
     * Both injected fields are assigned after the constructor returns, so they are null inside the
     * constructor and again after onDestroy; they are package-private so the members injector in
     * this package can set them directly.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeNewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then both injected references are dropped so the model no
        // longer holds the Application or Gson past its scope.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    @Override
    public SpannableString getChartCenterText(String text) {
        // Delegates to generateCenterSpannableText, so the same rule applies: text needs at least
        // three characters.
        SpannableString s = generateCenterSpannableText(text);
        return s;
    }

    @Override
    public String[] getClassifyTitle() {
        // Index i here must match index i in getClassifyDrawableId, because getMoreFeaturesBeans
        // pairs the two arrays by position and uses i as the item type; both hold five entries.
        return new String[]{"每周评价", "服务日历", "查看合同", "服务方案", "全部"};
    }

    @Override
    public String[] getClassifyTitleSort() {
        // Eight titles, paired by position with the eight icons of getClassifyDrawableIdSort.
        return new String[]{"每周评价", "服务日历", "查看合同", "服务方案", "换人申请", "考勤统计", "服务续约", "全部"};
    }

    @Override
    public String[] getClassifyTitleFour() {
        // Four titles, paired by position with the four icons of getClassifyDrawableIdFour.
        return new String[]{"服务计划", "家用钱包", "服务日报", "看看完整功能"};
    }

    @Override
    public String[] getClassifyTitleThree() {
        // Empty, matching the empty getClassifyDrawableIdThree.
        return new String[]{};
    }


    @Override
    public int[] getClassifyDrawableId() {

        // The list builders loop over the title count and index this array with it, so an icon
        // array shorter than its title array throws ArrayIndexOutOfBoundsException.
        return new int[]{R.drawable.icon_weekly_review, R.drawable.icon_service_calendar,
                R.drawable.icon_view_contrac, R.drawable.icon_service_renewal, R.drawable.icon_all};
    }

    @Override
    public int[] getClassifyDrawableIdSort() {
        return new int[]{R.drawable.icon_weekly_review, R.drawable.icon_service_calendar,
                R.drawable.icon_view_contrac, R.drawable.icon_service_renewal,
                R.drawable.icon_replacement, R.drawable.icon_statistics_function,
                R.drawable.icon_service_renewal1, R.drawable.icon_all};
    }

    @Override
    public int[] getClassifyDrawableIdFour() {
        return new int[]{R.drawable.icon_service_plane_first, R.drawable.icon_service_renew_first,
                R.drawable.icon_weekly_first, R.drawable.icon_all_first
        };
    }

    @Override
    public int[] getClassifyDrawableIdThree() {
        return new int[]{};
    }

    /**
     * 您曾有 xx 次xx服务
     *
     * @param time     次数
     * @param cataName 服务类别名称
     * @return 次数高亮显示的文本
     */
    @Override
    public SpannableString getEndTime(String time, String cataName) {
        SpannableString s;
        String text = "您曾有 " + time + " 次" + cataName + "服务";
        // The prefix "您曾有 " is four characters, so the count starts at index 4; for time "12" the
        // text reads "您曾有 12 次" followed by cataName and "服务", and indices 4 to 6 ("12") are
        // colored.
        s = new SpannableString(text);
        //从哪开始，看到哪结束
        s.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_ffff8f1f)), 4,
                4 + time.length(), 0);
        return s;
    }

    /**
     * 共服务xxx天为您处理xx件待办
     */
    @Override
    public SpannableString getEndThing(String text1, String text2) {
        SpannableString s;
        String text = "共服务 " + text1 + " 天为您处理 " + text2 + " 件待办";
        // Both numbers are located by counting fixed text: "共服务 " puts text1 at index 4, and the
        // four-character tail " 件待办" puts the end of text2 at length minus 4.
        s = new SpannableString(text);
        //从哪开始，看到哪结束
        s.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_ffff8f1f)), 4,
                4 + text1.length(), 0);
        // Worked example: text1 "30" and text2 "5" give an 18-character string, so this span runs
        // from 18 - 4 - 1 = 13 to 14, exactly the "5".
        s.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_ffff8f1f)), s.length() -
                4 - text2.length(), s.length() - 4, 0);

        return s;
    }


    /**
     * 共获得您xxx次点赞
     */
    @Override
    public SpannableString getEndGreat(String text) {
        SpannableString s;
        String text1 = "共获得您 " + text + " 次点赞";
        // The prefix "共获得您 " is five characters, so the count is colored from index 5 to 5 +
        // text.length().
        s = new SpannableString(text1);
        //从哪开始，看到哪结束
        s.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_ffff8f1f)), 5, 5 + text.length(), 0);
        return s;
    }

    @Override
    public SpannableString getFormatMoney(String text) {
        SpannableString s1 = new SpannableString("￥ " + text);

        // Only the currency sign at index 0 is shrunk to 70%; the space and the amount keep normal
        // size.
        s1.setSpan(new RelativeSizeSpan(0.7f), 0, 1, 0);

        return s1;
    }


    /**
     * The service is looked up on every call and the Observable is returned unsubscribed; the HTTP
     * request starts only when the caller subscribes, and the other request methods below work the
     * same way.
     */
    @Override
    public Observable<IndexInfoBean> getIndexInfo(Map<String, Integer> map) {
        return mRepositoryManager.obtainRetrofitService(MonthlyPackageService.class).getIndexInfo(map);
    }

    @Override
    public Observable<IndexInfoDetailBean> getIndexInfoDetail(int memberId, int orderId, int orderStatus) {
        return mRepositoryManager.obtainRetrofitService(MonthlyPackageService.class).getIndexInfoDetail(memberId, orderId, orderStatus);
    }

    /**
     * Builds one item per title with the icon at the same index and the index as its type, so an
     * item's type is its position: 0 for "每周评价" up to 4 for "全部".
     */
    @Override
    public List<MoreFeaturesBean> getMoreFeaturesBeans() {
        List<MoreFeaturesBean> moreFeaturesBeans = new ArrayList<>();
        String[] titles = getClassifyTitle();
        int[] drawableIds = getClassifyDrawableId();
        for (int i = 0; i < titles.length; i++) {
            MoreFeaturesBean moreFeaturesBean = new MoreFeaturesBean();
            moreFeaturesBean.setTitle(titles[i]);
            moreFeaturesBean.setResId(drawableIds[i]);
            moreFeaturesBean.setType(i);
            moreFeaturesBeans.add(moreFeaturesBean);
        }
        return moreFeaturesBeans;
    }

    /**
     * Same pairing over the eight-entry arrays, so types run 0 to 7 and "全部" is type 7 here but
     * type 4 in getMoreFeaturesBeans.
     */
    @Override
    public List<MoreFeaturesBean> getMoreFeaturesBeansSort() {
        List<MoreFeaturesBean> moreFeaturesBeans = new ArrayList<>();
        String[] titles = getClassifyTitleSort();
        int[] drawableIds = getClassifyDrawableIdSort();
        for (int i = 0; i < titles.length; i++) {
            MoreFeaturesBean moreFeaturesBean = new MoreFeaturesBean();
            moreFeaturesBean.setTitle(titles[i]);
            moreFeaturesBean.setResId(drawableIds[i]);
            moreFeaturesBean.setType(i);
            moreFeaturesBeans.add(moreFeaturesBean);
        }
        return moreFeaturesBeans;
    }

    /**
     * Same pairing over the four-entry arrays, but no type is set on these items.
     */
    @Override
    public List<MoreFeaturesBean> getMoreFeaturesBeansFour() {
        List<MoreFeaturesBean> moreFeaturesBeans = new ArrayList<>();
        String[] titles = getClassifyTitleFour();
        int[] drawableIds = getClassifyDrawableIdFour();
        for (int i = 0; i < titles.length; i++) {
            MoreFeaturesBean moreFeaturesBean = new MoreFeaturesBean();
            moreFeaturesBean.setTitle(titles[i]);
            moreFeaturesBean.setResId(drawableIds[i]);
            moreFeaturesBeans.add(moreFeaturesBean);
        }
        return moreFeaturesBeans;
    }

    /**
     * Returns null, not an empty list, so callers must check before iterating.
     */
    @Override
    public List<MoreFeaturesBean> getMoreFeaturesBeansThree() {
        return null;
    }

    @Override
    public Observable<AppointmentBean> postAppointmentProcessGetOne(int pageNo) {
        return mRepositoryManager.obtainRetrofitService(MonthlyPackageService.class).postAppointmentProcessGetOne(pageNo);
    }

    @Override
    public Observable<AppointStatusBean> postAppointmentProcessJudgeAppointPayStatus(int id, int process) {
        return mRepositoryManager.obtainRetrofitService(MonthlyPackageService.class).postAppointmentProcessJudgeAppointPayStatus(id, process);
    }

    @Override
    public Observable<AppointmentProcessGetUrlBean> postAppointmentProcessGetUrl(int id, int process) {
        return mRepositoryManager.obtainRetrofitService(MonthlyPackageService.class).postAppointmentProcessGetUrl(id, process);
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
     * Unlike every other request here, this one goes through LoginService rather than
     * MonthlyPackageService.
     */
    @Override
    public Observable<BaseResponse> syncIndexPageInfo(int type, int id, int status) {
        return mRepositoryManager.obtainRetrofitService(LoginService.class).syncIndexPageInfo(type, id, status);
    }

    @Override
    public Observable<KingBean> getQueryKing() {
        return mRepositoryManager.obtainRetrofitService(MonthlyPackageService.class).getQueryKing();
    }

    @Override
    public Observable<DoubleElvenBean> getDoubleElevenDialog() {
        return mRepositoryManager.obtainRetrofitService(MonthlyPackageService.class).getDoubleElevenDialog();
    }

    @Override
    public Observable<BaseResponse> updateDoubleElevenDialog(String type,int couponId) {
        return mRepositoryManager.obtainRetrofitService(MonthlyPackageService.class).updateDoubleElevenDialog(type,couponId);
    }

    /**
     * 金额整数部分正常大小，符号与末两位缩小，下方显示“本月支出”
     */
    private SpannableString generateCenterSpannableText(String text) {

        // Layout for text "128.50": index 0 holds the sign, indices 1 to 6 the amount, 7 the
        // newline, and the caption follows.
        SpannableString s = new SpannableString("￥" + text + "\n本月支出");
        s.setSpan(new RelativeSizeSpan(.5f), 0, 1, 0);
        // All ranges come from text.length(), so text needs at least three characters; with fewer,
        // this span's end falls before its start and setSpan rejects the range.
        s.setSpan(new RelativeSizeSpan(1f), 1, text.length() - 2, 0);
        // With "128.50" (length 6) this covers indices 4 to 7, i.e. ".50", so the last three
        // characters of the amount, decimal point included, are drawn at half size while "128" at
        // indices 1 to 4 stays full size.
        s.setSpan(new RelativeSizeSpan(.5f), text.length() - 2, text.length() + 1, 0);
        // From the newline to the end, the caption "本月支出" keeps full size, and the next span
        // colors it with color_666666.
        s.setSpan(new RelativeSizeSpan(1f), text.length() + 1, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.color_666666)), text.length() + 1, s.length(), 0);

        return s;
    }
}
