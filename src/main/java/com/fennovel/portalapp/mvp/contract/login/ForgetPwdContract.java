/*
 * Defines the roles for asking the server to send a code to a mobile number; after the request the
 * view is expected to move on through goToVerificCode.
 */
package com.fennovel.portalapp.mvp.contract.login;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.app.base.BaseResponse;

import io.reactivex.Observable;

public interface ForgetPwdContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends IView {
        void goToVerificCode();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse> sendCode(String mobile);
    }

    interface Presenter {
        void sendCode(String mobile);
    }
}
