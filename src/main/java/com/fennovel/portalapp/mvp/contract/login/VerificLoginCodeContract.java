/*
 * Defines the roles for requesting a dynamic code and then logging in with it. The view shows the
 * code, reports a verification error, or receives login info on success.
 */
package com.fennovel.portalapp.mvp.contract.login;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.mvp.model.entity.DynamicCodeBean;
import com.fennovel.portalapp.mvp.model.entity.UserLoginInfoBean;

import io.reactivex.Observable;

public interface VerificLoginCodeContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends IView {
        void showCode(DynamicCodeBean dynamicCodeBean);

        void showVerificError();

        void verificSuccess(UserLoginInfoBean userLoginInfoBean);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<DynamicCodeBean> sendDynamicCode(String mobile);

        Observable<UserLoginInfoBean> userDynamicCodeLogin(String mobile, String verificationCode);
    }

    interface Presenter {
        /**
         * The presenter's parameter names differ from the model's, and userDynamicCodeLogin takes
         * the code first while the model takes the mobile first. Arguments must be mapped in that
         * order when calling the model.
         */
        void sendDynamicCode(String verifyKey);

        void userDynamicCodeLogin(String verificationCode, String verificationKey);
    }
}
