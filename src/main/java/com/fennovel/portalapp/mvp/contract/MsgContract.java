/*
 * Message screen contract: the Model activates an IM session, fetches the recent session for an IM
 * account, loads the message header and runs a bulk status update, all as Observables. The
 * Presenter mirrors these as void calls.
 */
package com.fennovel.portalapp.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.netease.nim.uikit.business.recent.SessionBean;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.entity.MsgHeadBean;

import io.reactivex.Observable;

public interface MsgContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void startLoadImSession();
        void getMsgHead(MsgHeadBean data);

        void setCustomRecentSession(SessionBean sessionBean, boolean isTop);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {

        Observable<BaseResponse> imActiveSession();

        Observable<SessionBean> getRecentSession(String imRegisteredAccount);

        Observable<MsgHeadBean> getMsgHead();

        Observable<BaseResponse> updateAllStatus();
    }

    interface Presenter {
        void imActiveSession();

        /**
         * The isTop flag is not part of the Model request; the View's setCustomRecentSession
         * receives that flag alongside the session.
         */
        void getRecentSession(String imRegisteredAccount, boolean isTop);

        void getMsgHead();

        void updateAllStatus();
    }
}
