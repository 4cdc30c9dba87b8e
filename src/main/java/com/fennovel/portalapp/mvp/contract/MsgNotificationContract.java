/*
 * Paged notification list contract: the View is a BaseListView of notification items, and the
 * Model fetches one page for a user id.
 */
package com.fennovel.portalapp.mvp.contract;

import com.jess.arms.mvp.BaseListView;
import com.jess.arms.mvp.IModel;
import com.fennovel.portalapp.mvp.model.entity.MsgNotificationBean;

import io.reactivex.Observable;

/**
 * 消息通知前端页面
 */
public interface MsgNotificationContract {
    interface View extends BaseListView<MsgNotificationBean.RetBean.ListBean> {

    }

    interface Model extends IModel {
        Observable<MsgNotificationBean> getMsgList(String uid, int pageNo);
    }

    interface Presenter {
        void getMsgList(String uid, boolean isRefresh);
    }
}
