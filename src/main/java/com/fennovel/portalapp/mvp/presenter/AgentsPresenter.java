/*
 * Loads a paged to-do list for a fragment and hands each page, with the mDatas buffer, to the
 * inherited list helper getDataSuccess. postFindTodoList either restarts at page 1 or moves on to
 * the next page, and asks the model for that page on the io scheduler. It drives the refresh or
 * load-more indicator on the view, and it rolls the page counter back when a load-more attempt
 * fails. On success it also posts the response's top counts on the default EventBus.
 */
package com.fennovel.portalapp.mvp.presenter;

import android.app.Application;

import com.jess.arms.base.BaseItem;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BaseListPresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.fennovel.portalapp.mvp.contract.AgentsContract;
import com.fennovel.portalapp.mvp.model.entity.ToDoListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

@FragmentScope
public class AgentsPresenter extends BaseListPresenter<AgentsContract.Model, AgentsContract.View> implements AgentsContract.Presenter {

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Items built up across pages; the same list is passed to getDataSuccess on every response, so
     * it lives as long as the presenter.
     */
    private List<BaseItem> mDatas=new ArrayList<>();
    /**
     * Last page requested. It starts at 0, so a first call of either kind asks for page 1.
     */
    private int page;

    @Inject
    public AgentsPresenter(AgentsContract.Model model, AgentsContract.View rootView) {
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
    public void postFindTodoList( int topType,boolean pullToRefresh) {
        if (pullToRefresh) {
            page = 1;//上拉刷新默认从第一页开始
        } else {
            // Load-more moves on from the last page requested; for example, after pages 1 and 2
            // this asks for page 3.
            page++;
        }
        // The request runs on the io scheduler. A failed call is retried once after a two-second
        // delay, and results arrive on the main thread until the view's lifecycle ends the
        // subscription.
        mModel.postFindTodoList(topType,page)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    // This runs when the chain is subscribed, on the calling thread because it
                    // sits below subscribeOn, so the matching indicator shows before the network
                    // work starts.
                    if (pullToRefresh)
                        mRootView.showListLoading();//显示上拉刷新的进度条
                    else
                        mRootView.startLoadMore();//显示下拉加载更多的进度条
                }).observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // doAfterTerminate fires after completion or error and hides whichever
                    // indicator was shown at subscribe time.
                    if (pullToRefresh)
                        mRootView.hideListLoading();//隐藏上拉刷新的进度条
                    else
                        mRootView.endLoadMore();//隐藏下拉加载更多的进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ToDoListBean>(mErrorHandler) {
                    @Override
                    public void onNext(ToDoListBean baseResponse) {
                        if (baseResponse.isSuccess()){
                            if (baseResponse.getRet()!=null){
                                // pullToRefresh is passed on, so the helper knows which kind of
                                // load produced this page.
                                getDataSuccess(mRootView,baseResponse.getRet().getList(),mDatas,pullToRefresh);
                                ToDoListBean.RetBean.TopNumBean topNum = baseResponse.getRet().getTopNum();
                                // Event code 18 is posted only on success with a non-null ret, so
                                // a null ret updates neither the list nor the counts.
                                EventBus.getDefault().post(new EventBusMessage(18,topNum));
                            }
                        }else {
                            // Undo the increment so the next load-more asks for the same page
                            // again. For example, page 3 is loaded, load-more raises it to 4, the
                            // failure returns it to 3, and the retry asks for 4 again. A failed
                            // refresh leaves page at 1.
                            if (!pullToRefresh)
                                page--;
                            mRootView.showErrorMsg(baseResponse.getErrmsg());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // The same rollback applies to transport errors, including those still
                        // failing after the single retry, before the error handler reports them.
                        if (!pullToRefresh)
                            page--;
                        super.onError(t);
                    }
                });
    }

}
