/*
 * Declares three location lookups, each paired with a View callback for its bean: a city list with
 * no arguments, a community search by city and keywords, and a search by coordinates. The
 * Presenter repeats the Model's parameters, so the View sees only results.
 */
package com.fennovel.portalapp.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.mvp.model.entity.AddressCityBean;
import com.fennovel.portalapp.mvp.model.entity.SeachCommunityBean;
import com.fennovel.portalapp.mvp.model.entity.SeachCoordintBean;

import io.reactivex.Observable;

/**
 * 契约类 , 管理 Presenter 层 与 View 层的接口
 */
public interface LocationContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getCitySuccess(AddressCityBean bean);

        void seachCommunitySuccess(SeachCommunityBean bean);

        void seachCoordinatSuccesse(SeachCoordintBean bean);

    }

    //定义Model返回的数据类型并继承BaseModel,让IModel能感知到Model,并管理它
    interface Model extends IModel {
        Observable<AddressCityBean> postJsonAddressCity();

        Observable<SeachCommunityBean> postSeachCommunity(String city, String keywords);

        /**
         * Latitude comes before longitude; both are plain doubles, so swapped arguments still
         * compile.
         */
        Observable<SeachCoordintBean> postSeachCoordinate(double latitude, double longitude);


    }

    interface Presenter {
        void postJsonAddressCity();

        void postSeachCommunity(String city, String keywords);

        void postSeachCoordinate(double latitude, double longitude);

    }
}
