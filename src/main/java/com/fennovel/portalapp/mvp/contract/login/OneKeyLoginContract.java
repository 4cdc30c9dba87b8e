/*
 * Pairs a token-based login with the same no-argument session activation and to-page requests.
 * Each presenter method has the same name and arguments as a model method. Its result reaches the
 * view through the matching callback: imActiveSessionResult, loginSuccess or getToPageSuccess.
 */
package com.fennovel.portalapp.mvp.contract.login;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.entity.ToPageBean;
import com.fennovel.portalapp.mvp.model.entity.UserLoginInfoBean;

import io.reactivex.Observable;

public interface OneKeyLoginContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文本消息
    interface View extends IView {
        void imActiveSessionResult();

        void loginSuccess(UserLoginInfoBean userLoginInfoBean);

        void getToPageSuccess(ToPageBean toPageBean);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<BaseResponse> imActiveSession();

        Observable<UserLoginInfoBean> oneKeyLogin(String token);

        Observable<ToPageBean> postToPage();
    }

    interface Presenter {
        void imActiveSession();

        void oneKeyLogin(String token);

        void postToPage();
    }
}
