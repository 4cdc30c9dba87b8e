/*
 * Defines the roles for a password login and a check of whether a mobile number is registered. The
 * view gets either the login info or a notExistThisAccount signal.
 */
package com.fennovel.portalapp.mvp.contract.login;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.entity.UserLoginInfoBean;

import io.reactivex.Observable;

public interface PwdLoginContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文本消息
    interface View extends IView {
        void loginSuccess(UserLoginInfoBean userLoginInfoBean);

        void notExistThisAccount();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<UserLoginInfoBean> userPwdLogin(String mobile, String password);

        Observable<BaseResponse> checkRegister(String mobile);
    }

    interface Presenter {
        void userPwdLogin(String mobile, String password);

        /**
         * The presenter's checkRegister takes a customerId that the model's checkRegister does
         * not, so the presenter handles that value itself.
         */
        void checkRegister(String mobile, String customerId);
    }
}
