/*
 * Declares empty view, model and presenter roles, so a screen using them relies only on what IView
 * and IModel provide.
 */
package com.fennovel.portalapp.mvp.contract.pay;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface BankCardResultContract {
    interface View extends IView{
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
    }

    interface Presenter {
    }
}
