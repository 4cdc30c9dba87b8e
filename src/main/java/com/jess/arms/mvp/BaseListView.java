/*
 * Contract a list screen fulfils for the list presenters. It reports whether pull-to-refresh and
 * load-more are on, and supplies its adapter, layout manager and header and footer layout ids. It
 * receives refresh, append, update, delete, error and empty-state callbacks, whose defaults do
 * nothing.
 */
package com.jess.arms.mvp;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kingja.loadsir.callback.Callback;

import java.util.List;

public interface BaseListView<T> extends IView {

    boolean enableRefresh();

    boolean enableMore();

    int getReHeaderView();

    int getReFooterView();

    BaseQuickAdapter<T, BaseViewHolder> getAdapter();

    RecyclerView.LayoutManager getLayoutManager();

    void onDataLoadMore();

    void onDataRefresh();

    void endLoadMore();

    default void refreshUI(List<T> data) {

    }

    default void updateUI(T data) {

    }

    default void deleteUI(T data) {

    }

    default void onError(String msg) {

    }

    /**
     * hasMore false means the last page has arrived.
     */
    default void loadMore(List<T> data, boolean hasMore) {

    }

    void startLoadMore();

    default void showListLoading() {
    }

    default void hideListLoading() {
    }

    default Callback showEmptyView() {
        return null;
    }
}
