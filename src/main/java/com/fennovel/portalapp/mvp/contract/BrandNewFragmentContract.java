/*
 * Declares three independent requests: an ad lookup by an int, a member classification by an int,
 * and a header fetch with no arguments. Each request is answered through a View callback that
 * takes the matching bean.
 */
package com.fennovel.portalapp.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.mvp.model.entity.BaseAdBean;
import com.fennovel.portalapp.mvp.model.entity.NewMemberClassificationBean;
import com.fennovel.portalapp.mvp.model.entity.NewMemberHeadBean;

import io.reactivex.Observable;

public interface BrandNewFragmentContract {
  //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
  interface View extends IView {
    void getBaseAdSuccess(BaseAdBean bean);

    void postNewMemberClassificationSuccess(NewMemberClassificationBean bean);

    void postNewMemberHeadSuccess(NewMemberHeadBean bean);

  }

  //定义Model返回的数据类型并继承BaseModel,让IModel能感知到Model,并管理它
  interface Model extends IModel {
      Observable<BaseAdBean> postBaseAd(int AdWhere);

    Observable<NewMemberClassificationBean> postNewMemberClassification(int orientationScheme);

    Observable<NewMemberHeadBean> postNewMemberHead();

  }

  interface Presenter {
    void postBaseAd(int AdWhere);

    /**
     * The Presenter names this int keywords, while the Model names it orientationScheme; the type
     * is the same.
     */
    void postNewMemberClassification(int keywords);

    void postNewMemberHead();


  }
}
