/*
 * Paged presenter for the year-card to-do list. postFindTodoList either restarts at page 1 for a
 * pull-to-refresh or moves to the next page for load-more, asks the model for that page, and
 * passes the result with the accumulated mDatas to the base class's getDataSuccess. The page
 * counter is rolled back when a load-more fails, so the next attempt asks for the same page again.
 * The list views' own indicators are shown, not a plain loading dialog.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;

import com.jess.arms.base.BaseItem;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BaseListPresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.mvp.contract.YearCardAgentsContract;
import com.fennovel.portalapp.mvp.model.entity.YearCardToDoListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class YearCardAgentsPresenter extends BaseListPresenter<YearCardAgentsContract.Model, YearCardAgentsContract.View> implements YearCardAgentsContract.Presenter {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    /**
     * Shared across calls and handed to getDataSuccess on every page, so the view's items persist
     * between refresh and load-more calls.
     */
    private List<BaseItem> mDatas = new ArrayList<>();
    /**
     * Starts at 0, so a load-more issued before any refresh still requests page 1.
     */
    private int page;

    @Inject
    public YearCardAgentsPresenter(YearCardAgentsContract.Model model, YearCardAgentsContract.View rootView) {
        super(model, rootView);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    @Override
    public void postFindTodoList(int isRead,boolean pullToRefresh) {
        // The page moves before the request is built: refresh sets 1, and load-more goes from 3 to
        // 4, for example.
        if (pullToRefresh) {
            page = 1;
        } else {
            page++;
        }
        // retryWhen resubscribes once, after a delay of 2, and it sits above doOnSubscribe, so a
        // retry does not show the loading indicator a second time.
        mModel.postFindTodoList(isRead,page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) {
                        ((YearCardAgentsContract.View) mRootView).showListLoading();
                    } else {
                        ((YearCardAgentsContract.View) mRootView).startLoadMore();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // doAfterTerminate runs after completion or error but not on disposal, so the
                    // list indicators are ended only when the request actually finishes.
                    if (pullToRefresh) {
                        ((YearCardAgentsContract.View) mRootView).hideListLoading();
                    } else {
                        ((YearCardAgentsContract.View) mRootView).endLoadMore();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<YearCardToDoListBean>(mErrorHandler) {
                    @Override
                    public void onNext(YearCardToDoListBean baseResponse) {
                        if (baseResponse.isSuccess()) {
                            // A successful response with a null ret is ignored; the pullToRefresh
                            // flag tells getDataSuccess which kind of load produced the maps.
                            if (baseResponse.getRet() != null) {
                                getDataSuccess(mRootView, baseResponse.getRet().getMaps(), mDatas, pullToRefresh);
                            }
                        } else {
                            // Rolls back the load-more increment: page 4 failing returns the
                            // counter to 3, so the next load-more requests page 4 again.
                            if (!pullToRefresh) {
                                page--;
                            }
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Same rollback for transport errors, done before the handler reports the
                        // failure.
                        if (!pullToRefresh) {
                            page--;
                        }
                        super.onError(t);
                    }
                });
    }

}
