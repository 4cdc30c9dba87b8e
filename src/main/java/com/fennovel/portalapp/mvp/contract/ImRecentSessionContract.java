/*
 * Loads recent sessions for a member_id, and the Model returns them as a SessionBean Observable.
 * The View is a BaseListView typed to SessionBean.RetBean.DataBean, so it declares no callbacks of
 * its own.
 */
package com.fennovel.portalapp.mvp.contract;

import com.jess.arms.mvp.BaseListView;
import com.jess.arms.mvp.IModel;
import com.netease.nim.uikit.business.recent.SessionBean;

import io.reactivex.Observable;

public interface ImRecentSessionContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends BaseListView<SessionBean.RetBean.DataBean> {

    }

    //定义Model返回的数据类型并继承BaseModel,让IModel能感知到Model,并管理它
    interface Model extends IModel {

        Observable<SessionBean> getRecentSession(String member_id);

    }

    interface Presenter {
        void getRecentSession(String member_id);
    }
}
