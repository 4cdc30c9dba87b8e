/*
 * Declares empty View, Model and Presenter interfaces; only the base IView and IModel methods
 * apply.
 */
package com.fennovel.portalapp.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface AgentsListContract {
  //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
  interface View extends IView {

  }

  //定义Model返回的数据类型并继承BaseModel,让IModel能感知到Model,并管理它
  interface Model extends IModel {

  }

  interface Presenter {


  }
}
