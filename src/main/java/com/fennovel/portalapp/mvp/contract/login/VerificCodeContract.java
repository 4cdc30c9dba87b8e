/*
 * Defines the roles for requesting a dynamic code for a mobile number. The resulting
 * DynamicCodeBean is handed to the view through changeVerificationLoginCodeView.
 */
package com.fennovel.portalapp.mvp.contract.login;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.mvp.model.entity.DynamicCodeBean;

import io.reactivex.Observable;

public interface VerificCodeContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends IView {
        void changeVerificationLoginCodeView(DynamicCodeBean dynamicCodeBean);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<DynamicCodeBean> sendDynamicCode(String mobile);
    }

    interface Presenter {
        void sendDynamicCode(String mobile);
    }
}
