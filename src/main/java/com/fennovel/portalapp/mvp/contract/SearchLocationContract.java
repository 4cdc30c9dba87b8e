/*
 * Location search contract: the Model searches communities by city and keyword and loads the city
 * list, both as Observables. The Presenter takes the same arguments, and its results arrive in the
 * View's two success callbacks.
 */
package com.fennovel.portalapp.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.mvp.model.entity.AddressCityBean;
import com.fennovel.portalapp.mvp.model.entity.SeachCommunityBean;

import io.reactivex.Observable;

public interface SearchLocationContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void seachCommunitySuccess(SeachCommunityBean data);

        void getCitySuccess(AddressCityBean data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<SeachCommunityBean> postSeachCommunity(String city, String keyword);

        Observable<AddressCityBean> postJsonAddressCity();
    }

    interface Presenter {
        void postSeachCommunity(String city, String keyword);
        void postJsonAddressCity();
    }
}
