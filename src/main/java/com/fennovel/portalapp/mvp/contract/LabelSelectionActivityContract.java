/*
 * Declares two label requests. The Model fetches a LabelSelectionBean with no arguments, and it
 * posts a chosen label by id, name and a customised flag. Each request has its own View success
 * callback.
 */
package com.fennovel.portalapp.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.entity.LabelSelectionBean;

import io.reactivex.Observable;

/**
 * 契约类 , 管理 Presenter 层 与 View 层的接口
 */
public interface LabelSelectionActivityContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void postGeneratingOpportunitiesSuccess(LabelSelectionBean labelSelectionBeans);

        void postChooseOpportunitiesSuccess(BaseResponse bean);
    }

    //定义Model返回的数据类型并继承BaseModel,让IModel能感知到Model,并管理它
    interface Model extends IModel {
        Observable<LabelSelectionBean> postGeneratingOpportunities();

        /**
         * isCustomized is a boxed Boolean, so null can be passed; any implementation that unboxes
         * it would then throw.
         */
        Observable<BaseResponse> postChooseOpportunities(String label_id, String label_name, Boolean isCustomized);

    }

    interface Presenter {
        void postGeneratingOpportunities();
        void postChooseOpportunities(String label_id, String label_name, Boolean isCustomized);

    }
}
