/*
 * Base presenter for paged lists that merges a freshly fetched page into a list owned by the
 * caller. It then tells the list view whether to redraw, show its empty state or append. pregPage
 * is the page size used to judge whether more pages remain.
 */
package com.jess.arms.mvp;

import com.jess.arms.base.BaseItem;

import java.util.List;

public abstract class BaseListPresenter<M extends IModel, V extends IView> extends BasePresenter<M, V> {
    protected int pregPage = 10;

    public BaseListPresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        // onStart runs inside the constructor, after model and view are assigned, so subclasses
        // see both set.
        onStart();
    }

    public void setPregPage(int pregPage) {
        this.pregPage = pregPage;
    }

    protected <T extends BaseItem> void getDataSuccess(BaseListView view,List<T> listData, List<BaseItem> mUsers, boolean pullToRefresh) {
        if(pullToRefresh){
            // A refresh discards all earlier items; a load-more keeps them and appends.
            mUsers.clear();
        }
        if (pullToRefresh) {
            if (listData != null) {
                mUsers.addAll(listData);
            }
            view.refreshUI(mUsers);
            if(listData==null||listData.isEmpty()){
                view.showEmptyView();
            }
        } else {
            if (listData != null) {
                mUsers.addAll(listData);
            }
            // hasMore is true only for a full page: with pregPage 10, a page of 10 items reports
            // more may follow, while 7 items or null reports the end.
            view.loadMore(listData, listData != null && listData.size() >= pregPage);
        }
    }
}
