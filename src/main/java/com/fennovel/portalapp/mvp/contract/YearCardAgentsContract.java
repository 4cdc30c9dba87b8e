/*
 * Year card to-do list contract: a BaseListView of to-do items, fed by a Model that fetches one
 * page by size and number.
 */
package com.fennovel.portalapp.mvp.contract;

import com.jess.arms.mvp.BaseListView;
import com.jess.arms.mvp.IModel;
import com.fennovel.portalapp.mvp.model.entity.YearCardToDoListBean;

import io.reactivex.Observable;

/**
 * 年卡代办列表
 */
public interface YearCardAgentsContract {
    interface View extends BaseListView<YearCardToDoListBean.RetBean.ListBean> {

    }

    interface Model extends IModel {
        Observable<YearCardToDoListBean> postFindTodoList(int pageSize, int pageNo);
    }

    interface Presenter {
        void postFindTodoList(int pageSize, boolean isRefresh);
    }
}
