/*
 * Web page host contract. The Model covers binding status, two charges by trade number, two
 * payments by cash number, reward amount configuration and reward charges, a service change query
 * built from a map, and member binding by URL. Its network calls return Observables and report to
 * View callbacks. getWeatherInfo is the exception: it builds text from an AMap live weather result
 * synchronously and returns a String directly.
 */
package com.fennovel.portalapp.mvp.contract;

import com.amap.api.services.weather.LocalWeatherLive;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.mvp.model.entity.AliPayBean;
import com.fennovel.portalapp.mvp.model.entity.AmountConfigBean;
import com.fennovel.portalapp.mvp.model.entity.IsBindingWxBean;
import com.fennovel.portalapp.mvp.model.entity.MonthChangeServiceBean;
import com.fennovel.portalapp.mvp.model.entity.PayWxBean;
import com.fennovel.portalapp.mvp.model.entity.SaveMemberBindingBean;

import io.reactivex.Observable;

import java.util.Map;

public interface WebViewContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getIsBindingWxSuccess(IsBindingWxBean data);

        /**
         * paySuccess is overloaded on the bean type, so the Ali and Wx payment paths each reach
         * their own variant.
         */
        void paySuccess(AliPayBean data);

        void paySuccess(PayWxBean data);

        void postRewardAmountConfigSuccess(AmountConfigBean data, String type);

        void getChangeServiceSuccess(MonthChangeServiceBean data);

        void postPayRewardChargeSuccess(PayWxBean data);

        void postSaveMemberBindingSuccess(SaveMemberBindingBean data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<IsBindingWxBean> getIsBindingWx();

        Observable<AliPayBean> postPayAliCharge(String tradeNo, String amount, String type);

        Observable<PayWxBean> postPayWxCharge(String tradeNo, String amount, String type);

        Observable<AliPayBean> postPayAli(String cashNo, int type);

        Observable<PayWxBean> postPayWx(String cashNo, int type);

        Observable<AmountConfigBean> postRewardAmountConfig();

        Observable<MonthChangeServiceBean> postGetChangeService(Map<String, String> map);

        Observable<PayWxBean> postPayRewardCharge(String tradeNo, String rewardAmount);

        /**
         * Returns a String built from the AMap LocalWeatherLive result directly, with no
         * Observable.
         */
        String getWeatherInfo(LocalWeatherLive data);

        Observable<SaveMemberBindingBean> postSaveMemberBinding(String url, int Type);//绑定用户
    }

    interface Presenter {
        void getIsBindingWx();

        void postPayAliCharge(String amount, String cashNo, String type);

        void postPayWxCharge(String amount, String cashNo, String type);

        void postPayAli(String amount, int payType);

        void postPayWx(String amount, int payType);

        /**
         * Takes one String while the Model call takes none; the View's
         * postRewardAmountConfigSuccess carries a type string.
         */
        void postRewardAmountConfig(String cashNo);

        void postGetChangeService(Map<String, String> map);

        void postPayRewardCharge(String tradeNo, String rewardAmount);

        String getWeatherInfo(LocalWeatherLive data);

        void postSaveMemberBinding(String url, int type);
    }
}
