/*
 * Sends user feedback made of a type, a description and multipart photo parts, and loads the
 * feedback types for the screen. Both methods run the model call on the io scheduler, show loading
 * on subscribe and hide it in doFinally. They deliver results on the main thread, bound to the
 * view's lifecycle. A successful submission shows a thank-you message and closes the view through
 * killMyself, while a failed one shows a fixed error text.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.mvp.contract.FeedbackContract;
import com.fennovel.portalapp.mvp.model.entity.UserLoginInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MultipartBody;

@ActivityScope
public class FeedbackPresenter extends BasePresenter<FeedbackContract.Model, FeedbackContract.View> implements FeedbackContract.Presenter {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Model and view come from the activity-scoped graph. The injected fields are filled after
     * this constructor returns.
     */
    @Inject
    public FeedbackPresenter(FeedbackContract.Model model, FeedbackContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the injected references are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    @Override
    public void feedback(int mType, String mDesc, List<MultipartBody.Part> photos) {
        // photos is passed on untouched, so the caller builds the multipart parts before calling.
        mModel.feedback(mType, mDesc, photos).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                }) //隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The thank-you message is shown before killMyself closes the view.
                        if (baseResponse.isSuccess()) {
                            mRootView.showErrorMsg("提交成功，感谢您的反馈");
                            mRootView.killMyself();
                        } else {
                            // The server's errmsg is not used here; every non-success response
                            // shows the same fixed text.
                            mRootView.showErrorMsg("提交错误");
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport and parsing errors go through mErrorHandler via the
                        // superclass.
                        super.onError(t);
                    }
                });
    }

    @Override
    public void getFeedbackType() {
        // The types arrive as a UserLoginInfoBean, and the view receives it whole.
        mModel.getFeedbackType().subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (mRootView != null) {
                        mRootView.showLoading();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (mRootView != null) {
                        mRootView.hideLoading();
                    }
                }) //隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserLoginInfoBean>(mErrorHandler) {
                    @Override
                    public void onNext(UserLoginInfoBean baseResponse) {
                        // A non-success response is dropped without any message, so the only
                        // visible effect is the hidden indicator.
                        if (baseResponse.isSuccess()) {
                            mRootView.getFeedbackTypeSuccess(baseResponse);
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors are handled only by the superclass and mErrorHandler.
                        super.onError(t);
                    }
                });
    }
}
