/*
 * Web fragment contract: the Model loads an ad bean for an int argument as an Observable, and it
 * turns an AMap live weather result into a WeatherBean synchronously.
 */
package com.fennovel.portalapp.mvp.contract;

import com.amap.api.services.weather.LocalWeatherLive;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.mvp.model.WeatherBean;
import com.fennovel.portalapp.mvp.model.entity.BaseAdBean;

import io.reactivex.Observable;

public interface WebviewFragmentContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getBaseAdSuccess(BaseAdBean data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseAdBean> postBaseAd(int i);

        WeatherBean getWeatherInfo(LocalWeatherLive data);
    }

    interface Presenter {
        void postBaseAd(int i);

        /**
         * Returns the WeatherBean directly instead of through a View callback.
         */
        WeatherBean getWeatherInfo(LocalWeatherLive data);
    }
}
