/*
 * Defines the roles for reading member info, saving and deleting a binding, and submitting member
 * info as a parameter map. Each presenter method has the same signature as its model counterpart.
 * Each reports to the view through a matching success callback.
 */
package com.fennovel.portalapp.mvp.contract.personcenter;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.entity.GetMemberInfoBean;
import com.fennovel.portalapp.mvp.model.entity.SaveMemberBindingBean;

import io.reactivex.Observable;

import java.util.Map;

public interface PersonalInformationContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中
    interface View extends IView {
        void getMemberInfoSuccess(GetMemberInfoBean getMemberInfoBean);

        void postSaveMemberBindingSuccess(SaveMemberBindingBean saveMemberBindingBean);

        void postDeleteMemberBindingSuccess(BaseResponse response);

        void postMemberAjaxMemberInfoSuccess(BaseResponse response);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<GetMemberInfoBean> getMemberInfo();

        /**
         * Saving a binding sends an openId together with an int binding type; deleting one takes
         * no arguments.
         */
        Observable<SaveMemberBindingBean> postSaveMemberBinding(String openId, int bindingType);

        Observable<BaseResponse> postDeleteMemberBinding();

        Observable<BaseResponse> postMemberAjaxMemberInfo(Map<String, Object> params);
    }

    interface Presenter {
        void getMemberInfo();

        void postSaveMemberBinding(String openId, int bindingType);

        void postDeleteMemberBinding();

        /**
         * The map is keyed by String with Object values, so the caller decides which member fields
         * are submitted.
         */
        void postMemberAjaxMemberInfo(Map<String, Object> params);
    }
}
