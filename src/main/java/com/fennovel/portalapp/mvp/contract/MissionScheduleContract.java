/*
 * Declares two requests. showRenew looks up renewal data by an int id, and uploadData sends a
 * MyMissionBean info record with the same signature as in AddMissionContract's Model.
 */
package com.fennovel.portalapp.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.entity.MyMissionBean;
import com.fennovel.portalapp.mvp.model.entity.ShowRenewBean;

import io.reactivex.Observable;

public interface MissionScheduleContract {
  //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
  interface View extends IView {

    void showRenew(ShowRenewBean showRenewBean);

    void uploadDataSuccess();

  }

  //定义Model返回的数据类型并继承BaseModel,让IModel能感知到Model,并管理它
  interface Model extends IModel {
    /**
     * Keyed by an int id, unlike the string member ids used by the other mission lookups.
     */
    Observable<ShowRenewBean> showRenew(int id);

    Observable<BaseResponse> uploadData(MyMissionBean.RetBean.InfoBean missionBean);
  }

  interface Presenter {


    void showRenew(int id);

    void uploadData(MyMissionBean.RetBean.InfoBean missionBean);

  }
}
