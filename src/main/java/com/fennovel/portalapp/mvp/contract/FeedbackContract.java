/*
 * Declares the feedback flow. The Model fetches feedback types and submits an entry made of an int
 * type, text content and multipart file parts. The Presenter repeats both calls with the same
 * parameters.
 */
package com.fennovel.portalapp.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.model.entity.UserLoginInfoBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * 契约类 , 管理 Presenter 层 与 View 层的接口
 */
public interface FeedbackContract {

    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getFeedbackTypeSuccess(UserLoginInfoBean bean);
    }

    //定义Model返回的数据类型并继承BaseModel,让IModel能感知到Model,并管理它
    interface Model extends IModel {
        Observable<UserLoginInfoBean> getFeedbackType();

        Observable<BaseResponse> feedback(int type, String content, List<MultipartBody.Part> files);
    }

    interface Presenter {
        void getFeedbackType();

        /**
         * Files arrive as ready-built OkHttp multipart parts, so each attachment must be wrapped
         * before this method is called.
         */
        void feedback(int type, String content, List<MultipartBody.Part> files);
    }
}
