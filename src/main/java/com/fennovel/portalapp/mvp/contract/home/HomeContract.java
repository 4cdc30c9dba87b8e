/*
 * Declares two home screen network calls: a no-argument page request returning ToPageBean, and a
 * device QR-code lookup by order id returning QRCodeBean. Each has a matching View success
 * callback.
 */
package com.fennovel.portalapp.mvp.contract.home;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.mvp.model.entity.QRCodeBean;
import com.fennovel.portalapp.mvp.model.entity.ToPageBean;

import io.reactivex.Observable;

public interface HomeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getToPageSuccess(ToPageBean res);

        void getQRCodeOrderSuccess(QRCodeBean bean);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
        Observable<ToPageBean> postToPage();

        /**
         * orderId is a boxed Long, so the signature allows null to be passed through.
         */
        Observable<QRCodeBean> loadQRCodeOrder(Long orderId);
    }

    interface Presenter {
        void postToPage();
        //设备二维码
        void loadQRCodeOrder(Long orderId);
    }
}
