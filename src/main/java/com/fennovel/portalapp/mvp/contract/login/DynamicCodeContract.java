/*
 * Defines the view, model and presenter roles for a screen that requests a dynamic code for a
 * mobile number and then logs in with the mobile, password and that code. Success reaches the view
 * through addUserLoginSuccess, carrying the returned login info.
 */
package com.fennovel.portalapp.mvp.contract.login;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.mvp.model.entity.DynamicCodeBean;
import com.fennovel.portalapp.mvp.model.entity.UserLoginInfoBean;

import io.reactivex.Observable;

public interface DynamicCodeContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文本消息
    interface View extends IView {
        void addUserLoginSuccess(UserLoginInfoBean userLoginInfoBean);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<DynamicCodeBean> sendDynamicCode(String mobile);

        /**
         * The model takes the three values as separate strings, so building the request is left to
         * the model.
         */
        Observable<UserLoginInfoBean> addUserLogin(String mobile, String password, String dynamicCode);
    }

    interface Presenter {
        void sendDynamicCode(String mobile);

        void addUserLogin(String mobile, String password, String dynamicCode);
    }
}
