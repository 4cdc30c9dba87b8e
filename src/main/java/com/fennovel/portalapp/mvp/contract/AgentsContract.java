/*
 * Defines a paged to-do contract. The View is a list view of to-do entries, and the Model fetches
 * one page by number and size.
 */
package com.fennovel.portalapp.mvp.contract;

import com.jess.arms.mvp.BaseListView;
import com.jess.arms.mvp.IModel;
import com.fennovel.portalapp.mvp.model.entity.ToDoListBean;

import io.reactivex.Observable;

public interface AgentsContract {
  //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
  interface View extends BaseListView<ToDoListBean.RetBean.ListBean> {

  }

  //定义Model返回的数据类型并继承BaseModel,让IModel能感知到Model,并管理它
  interface Model extends IModel {
    Observable<ToDoListBean> postFindTodoList(int pageNum, int pageSize);
  }

  interface Presenter {
    /**
     * Takes no page size, unlike the Model call, so the implementing presenter must supply one.
     */
    void postFindTodoList(int pageNum, boolean isReload);

  }
}
