/*
 * Startup contract: the Model fetches access time and config info. The View can open one-key login
 * or a base URL selection dialog, and it can save access time info.
 */
package com.fennovel.portalapp.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.mvp.model.entity.AccessTimeBean;
import com.fennovel.portalapp.mvp.model.entity.ConfigInfoBean;

import io.reactivex.Observable;

public interface StartUpContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void goToOneKeyLogin();
        void showBaseUrlSelectDialog();
        void saveAccessTimeInfo(AccessTimeBean t);

        void getConfigSuccess(ConfigInfoBean t);
    }
    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<AccessTimeBean> getAccessTime();

        Observable<ConfigInfoBean> getConfigInfo();
    }

    interface Presenter {
        /**
         * The only Presenter entry point; the Model's getConfigInfo has no Presenter counterpart
         * here.
         */
        void getAccessTime();
    }
}
