/*
 * Declares the same single lookup as ImP2PMoreContract. getImSessionInfo takes pictureAccid, the
 * Model returns an ImPeopleInfoBean Observable, and showImPeopleInfo receives the result.
 */
package com.fennovel.portalapp.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.mvp.model.entity.im.ImPeopleInfoBean;

import io.reactivex.Observable;

public interface ImPeopleInfoContract {
  //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
  interface View extends IView {

      void showImPeopleInfo(ImPeopleInfoBean bean);

  }

  //定义Model返回的数据类型并继承BaseModel,让IModel能感知到Model,并管理它
  interface Model extends IModel {
    Observable<ImPeopleInfoBean> getImSessionInfo(String pictureAccid);
  }

  interface Presenter {
      void getImSessionInfo(String pictureAccid);

  }
}
