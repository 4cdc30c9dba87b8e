/*
 * Defines the roles for sending a code to a mobile number and then checking the code the user
 * entered. Both model calls return a plain BaseResponse, and the view has a single callback,
 * goToNextPage.
 */
package com.fennovel.portalapp.mvp.contract.login;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.app.base.BaseResponse;

import io.reactivex.Observable;

public interface VerificSendCodeContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends IView {
        void goToNextPage();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse> sendCode(String mobile);

        Observable<BaseResponse> userCheckCode(String mobile, String code);
    }

    interface Presenter {
        void sendCode(String mobile);

        void userCheckCode(String mobile, String code);
    }
}
