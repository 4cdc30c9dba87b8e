/*
 * Defines the roles for two requests that take no arguments, an IM session activation and a
 * to-page query. Each view callback receives the outcome of the matching model Observable.
 */
package com.fennovel.portalapp.mvp.contract.login;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.entity.ToPageBean;

import io.reactivex.Observable;

public interface LoginContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文本消息
    interface View extends IView {
        void imActiveSessionResult();

        void getToPageSuccess(ToPageBean toPageBean);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse> imActiveSession();

        Observable<ToPageBean> postToPage();
    }

    interface Presenter {
        void imActiveSession();

        void postToPage();
    }
}
