/*
 * Declares the contract for reading and editing a single text entry. The query and the update both
 * return a KingBean from the Model, and each result goes to its own View callback.
 */
package com.fennovel.portalapp.mvp.contract.home;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.mvp.model.entity.KingBean;

import io.reactivex.Observable;

/**
 * Description: TODO(更多功能代理)
 */
public interface MoreFeaturesContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getQueryKingSuccess(KingBean bean);

        void postUpdateKingSuccess(KingBean bean);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        /**
         * 查询一句话接口
         */
        Observable<KingBean> getQueryKing();
        /**
         * 编辑一句话接口
         */
        Observable<KingBean> postUpdateKing(String content);
    }

    /**
     * postUpdateKing takes the new content as a String, and nothing in the contract rejects an
     * empty or null value.
     */
    interface Presenter {
        /**
         * 查询一句话接口
         */
        void getQueryKing();
        /**
         * 编辑一句话接口
         */
        void postUpdateKing(String content);
    }
}
