/*
 * Acts as the data layer behind a web-view screen. Most methods fetch a Retrofit service interface
 * from the repository manager inherited from BaseModel and return that service's Observable
 * unchanged. These calls cover the Ali and Wx payment endpoints, a Wx binding check, member
 * binding, reward charges and a monthly service change request. The one local method turns a live
 * weather report into a JSON string. The injected Gson and Application are dropped in onDestroy,
 * so nothing may rely on them after that.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.amap.api.services.weather.LocalWeatherLive;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.WebViewContract;
import com.fennovel.portalapp.mvp.model.api.service.PayService;
import com.fennovel.portalapp.mvp.model.api.service.PersonalService;
import com.fennovel.portalapp.mvp.model.api.service.RechargeWithdrawalService;
import com.fennovel.portalapp.mvp.model.api.service.WeeklyReviewService;
import com.fennovel.portalapp.mvp.model.api.service.YearCardService;
import com.fennovel.portalapp.mvp.model.entity.AliPayBean;
import com.fennovel.portalapp.mvp.model.entity.AmountConfigBean;
import com.fennovel.portalapp.mvp.model.entity.IsBindingWxBean;
import com.fennovel.portalapp.mvp.model.entity.MonthChangeServiceBean;
import com.fennovel.portalapp.mvp.model.entity.PayWxBean;
import com.fennovel.portalapp.mvp.model.entity.SaveMemberBindingBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class WebViewModel extends BaseModel implements WebViewContract.Model {
    /**
     * Filled by field injection after the constructor returns, so it is still null while the
     * constructor runs; onDestroy resets it to null.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Every network method below uses the repository manager passed to BaseModel here to look up
     * its service interface.
     */
    @Inject
    public WebViewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base teardown first and then releases the injected references, so any later read of
     * these fields sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * orderId and payType are forwarded untouched to the pay service, and the caller subscribes to
     * the returned Observable.
     */
    @Override
    public Observable<AliPayBean> postPayAli(String orderId, int payType) {
        return mRepositoryManager.obtainRetrofitService(PayService.class).payChargeAli(orderId, payType);
    }

    @Override
    public Observable<PayWxBean> postPayWx(String orderId, int payType) {
        return mRepositoryManager.obtainRetrofitService(PayService.class).payChargeWx(orderId, payType);
    }

    /**
     * The map is sent as the request parameters exactly as given, so the caller must build the
     * keys.
     */
    @Override
    public Observable<MonthChangeServiceBean> postGetChangeService(Map<String, String> paramsMap) {
        return mRepositoryManager.obtainRetrofitService(WeeklyReviewService.class)
                .postMonthChangeService(paramsMap);
    }

    /**
     * Builds a WeatherBean from the live report and serializes it to JSON. Example: city "Suzhou",
     * weather "Cloudy" and temperature "18" give the weather text "Suzhou·Cloudy" and centigrade
     * 18, and the report time is copied unchanged.
     */
    @Override
    public String getWeatherInfo(LocalWeatherLive weatherlive) {
        WeatherBean weatherBean = new WeatherBean();
        String temperature = weatherlive.getTemperature();
        String weather = weatherlive.getWeather();
        String city = weatherlive.getCity();
        weatherBean.setWeather(city + "·" + weather);
        // Integer.parseInt throws NumberFormatException if the temperature is null, empty or not a
        // whole number such as "18.5", and that exception escapes this method.
        weatherBean.setCentigrade(Integer.parseInt(temperature));
        weatherBean.setCurrentTime(weatherlive.getReportTime());
        Gson gson = new Gson();
        // The JSON field names come from WeatherBean's fields.
        String weatherInfo = gson.toJson(weatherBean);
        return weatherInfo;
    }

    /**
     * 充值微信支付
     */
    @Override
    public Observable<PayWxBean> postPayWxCharge(String catalog_type, String orderno, String amount) {
        // All three strings are forwarded unchanged. amount stays a string, so the caller must do
        // any numeric formatting.
        return mRepositoryManager.obtainRetrofitService(PayService.class).payWxCharge(catalog_type,orderno,amount);
    }

    @Override
    public Observable<AliPayBean> postPayAliCharge(String catalog_type, String orderno, String amount) {
        // The Ali counterpart of postPayWxCharge, taking the same three arguments in the same
        // order.
        return mRepositoryManager.obtainRetrofitService(PayService.class).payAliCharge(catalog_type,orderno,amount);
    }

    @Override
    public Observable<IsBindingWxBean> getIsBindingWx() {
        // Sends no parameters from this side, so the result depends entirely on the service call.
        return mRepositoryManager.obtainRetrofitService(RechargeWithdrawalService.class).getIsBindingWx();
    }

    @Override
    public Observable<SaveMemberBindingBean> postSaveMemberBinding(String authCode, int isApi) {
        // authCode and isApi go to the personal service unchanged.
        return mRepositoryManager.obtainRetrofitService(PersonalService.class).postSaveMemberBinding(authCode,
                isApi);
    }

    @Override
    public Observable<PayWxBean> postPayRewardCharge(String orderNum, String amount) {
        // Both reward calls go through the year-card service, not the pay service.
        return mRepositoryManager.obtainRetrofitService(YearCardService.class)
                .postPayRewardCharge(orderNum, amount);
    }

    @Override
    public Observable<AmountConfigBean> postRewardAmountConfig() {
        return mRepositoryManager.obtainRetrofitService(YearCardService.class).postRewardAmountConfig();
    }

}
