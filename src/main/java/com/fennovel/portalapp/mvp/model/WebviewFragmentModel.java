/*
 * Supplies data to a web-view fragment. It converts a live weather report into a WeatherBean for
 * display and fetches the base ad through the monthly package service. The injected Gson and
 * Application are held only until onDestroy clears them.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.amap.api.services.weather.LocalWeatherLive;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.fennovel.portalapp.mvp.contract.WebviewFragmentContract;
import com.fennovel.portalapp.mvp.model.api.service.MonthlyPackageService;
import com.fennovel.portalapp.mvp.model.entity.BaseAdBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class WebviewFragmentModel extends BaseModel implements WebviewFragmentContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WebviewFragmentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public WeatherBean getWeatherInfo(LocalWeatherLive weatherlive) {
        WeatherBean weatherBean = new WeatherBean();
        String temperature = weatherlive.getTemperature();
        String weather = weatherlive.getWeather();
        String city = weatherlive.getCity();
        if (city.contains("市")) {
            // replace removes every 市 in the name, not only a trailing one. A null city throws at
            // contains before this point.
            city = city.replace("市", "");
        }
        weatherBean.setWeather(city + "·" + weather);
        // Throws NumberFormatException for a temperature that is not a whole number.
        weatherBean.setCentigrade(Integer.parseInt(temperature));
        weatherBean.setCurrentTime(weatherlive.getReportTime());
        return weatherBean;
    }


    /**
     * 月包基础广告
     */
    @Override
    public Observable<BaseAdBean> postBaseAd(int extend_area) {
        // extend_area is forwarded unchanged as the only request parameter.
        return mRepositoryManager.obtainRetrofitService(MonthlyPackageService.class).postCustomerBaseAd(extend_area);
    }
}
