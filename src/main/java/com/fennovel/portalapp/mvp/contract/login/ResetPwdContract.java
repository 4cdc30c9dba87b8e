/*
 * Defines the roles for resetting a password. The presenter takes plain strings for the password
 * and code, but the model takes an OkHttp RequestBody, so the presenter builds that body before
 * calling the model.
 */
package com.fennovel.portalapp.mvp.contract.login;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.app.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface ResetPwdContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends IView {
        void resetPwdSuccess();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse> resetPwd(String account, RequestBody body);
    }

    interface Presenter {
        void resetPwd(String account, String password, String dynamicCode);
    }
}
