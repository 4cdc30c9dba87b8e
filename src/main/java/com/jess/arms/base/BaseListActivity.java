/*
 * Runs a paged list screen over the layout_base_list layout. findView gets the adapter and points
 * it at the shared mData list. It hooks pull-to-refresh and load-more to onDataRefresh and
 * onDataLoadMore, and wraps the RecyclerView in a LoadSir service that can swap in the empty view.
 * Results come back through refreshUI, which replaces the first page, loadMore, which appends a
 * page, and updateUI or deleteUI for single items. mSwipeRefreshLayout stays null when the layout
 * has no swipeLayout, so each use of it is null-checked.
 */
package com.jess.arms.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.jess.arms.R;
import com.jess.arms.callback.ListEmptyCallback;
import com.jess.arms.mvp.BaseListView;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 无下拉刷新：mSwipeRefreshLayout 为 null
 * </p>
 */
public abstract class BaseListActivity<T, P extends IPresenter> extends BaseActivity<P>
        implements BaseListView<T>, SwipeRefreshLayout.OnRefreshListener, LoadMoreModule {
    /**
     * Looked up in findView from R.id.recycle, which the layout from initView must contain.
     */
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Set from getAdapter() in findView; only updateUI and deleteUI check it for null, so the
     * other methods expect findView to have run.
     */
    private BaseQuickAdapter mAdapter;

    /**
     * This is the same list instance the adapter shows after setNewInstance, so refreshUI edits it
     * in place and then notifies instead of handing over a new list.
     */
    private List<T> mData = new ArrayList<>();

    /**
     * Created at the end of findView; refreshUI uses it to switch between the list and the empty
     * view.
     */
    private LoadService loadService;

    /**
     * First-page size threshold: a refreshed page with fewer items than this is treated as the
     * last page.
     */
    protected int PRELOADNUMBER = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.layout_base_list;
    }

    @Override
    protected void findView() {
        super.findView();
        mRecyclerView = findViewById(R.id.recycle);
        // The swipe layout is optional; when the layout lacks it the field stays null and pulling
        // cannot trigger a refresh.
        if (findViewById(R.id.swipeLayout) != null)
            mSwipeRefreshLayout = findViewById(R.id.swipeLayout);
        mAdapter = getAdapter();
        // A header or footer resource id of 0 means none is added.
        if (getReHeaderView() != 0)
            mAdapter.addHeaderView(LayoutInflater.from(this).inflate(getReHeaderView(), null, false));
        if (getReFooterView() != 0)
            mAdapter.addFooterView(LayoutInflater.from(this).inflate(getReFooterView(), null, false));
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setEnabled(enableRefresh());
        // The listener is attached only when refreshing is allowed and the swipe layout exists;
        // setEnabled above follows enableRefresh either way.
        if (enableRefresh() && mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setOnRefreshListener(this);
        if (enableMore()) {
            mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Re-checks the flag so no page is requested while onRefresh has switched
                    // load-more off.
                    if (mAdapter.getLoadMoreModule().isEnableLoadMore()) {
                        onDataLoadMore();
                    }
                }
            });
        }
        //滑动停止的时候设置立即加载
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loads resume only when scrolling stops and pause while dragging or
                // settling; the isDestroyed check skips Glide once the activity is destroyed.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //空闲的时候才进行加载
                    if (mContext != null && !isDestroyed())
                        Glide.with(mContext).resumeRequests();
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    //滑动的时候只是暂停
                    if (mContext != null && !isDestroyed())
                        Glide.with(mContext).pauseRequests();
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {//手指离开等待立刻停下的时候，暂停加载
                    if (mContext != null && !isDestroyed())
                        Glide.with(mContext).pauseRequests();
                }
            }
        });
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(getLayoutManager());
        mRecyclerView.setAdapter(mAdapter);
        // From here the adapter holds mData itself, so the clear and addAll in refreshUI change
        // what it shows.
        mAdapter.setNewInstance(mData);
        Callback callback = showEmptyView();
        LoadSir loadSir = new LoadSir.Builder().addCallback(callback)
                .build();
        // Only the callback from showEmptyView is registered; tapping its view calls onDataRefresh
        // to retry.
        loadService = loadSir.register(mRecyclerView, v -> onDataRefresh());
        // Starts on the list itself rather than the empty view.
        loadService.showSuccess();
    }

    @Override
    public int getReHeaderView() {
        return 0;
    }

    @Override
    public int getReFooterView() {
        return 0;
    }

    @Override
    public void showLoading() {
        // Same effect as showListLoading: both only turn the swipe spinner on.
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void startLoadMore() {

    }

    @Override
    public void hideLoading() {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showListLoading() {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideListLoading() {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void endLoadMore() {

    }

    @Override
    public void onRefresh() {
        // refreshUI turns load-more back on when the new first page arrives.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        onDataRefresh();
    }

    @Override
    public void refreshUI(List<T> data) {
        // Cleared first so both branches start from an empty list.
        mData.clear();
        if (data != null && data.size() > 0) {
            loadService.showSuccess();
            mData.addAll(data);
            mAdapter.notifyDataSetChanged();
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
            // For example, 7 items with PRELOADNUMBER 10 ends load-more at once, while 10 items
            // leaves it open for the next page.
            if (data.size() < PRELOADNUMBER) {
                /**如果首页不足10条隐藏尾布局*/
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }
            onEmptyCallback(false);
        } else {
            // Picks the shown callback by the class of a fresh showEmptyView() result, so an
            // override must return the same class each time to match the one registered in
            // findView.
            loadService.showCallback(showEmptyView().getClass());
            mAdapter.notifyDataSetChanged();
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
            // In this branch data is null or empty, so the size test always holds and load-more is
            // ended.
            if (data == null || data.size() < PRELOADNUMBER) {
                /**如果首页不足10条隐藏尾布局*/
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }
            // Subclasses override onEmptyCallback to react; it gets true here and false after a
            // non-empty page.
            onEmptyCallback(true);
        }
        // Scrolls back to the top after a refresh, then stops the refresh spinner.
        mRecyclerView.smoothScrollToPosition(0);
        hideListLoading();
    }

    @Override
    public void updateUI(T data) {
        if (data != null && mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
            // indexOf matches by equals, so without an equals override on T only the same instance
            // is found; the first match is replaced and an item not in the list is ignored.
            int postion = mAdapter.getData().indexOf(data);
            if (postion > -1) {
                mAdapter.setData(postion, data);
            }
        }
    }

    @Override
    public void deleteUI(T data) {
        if (data != null && mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
            int postion = mAdapter.getData().indexOf(data);
            if (postion > -1) {
                // Removes the first element equal to data, by the same equals lookup as updateUI.
                mAdapter.removeAt(postion);
            }
        }
    }

    @Override
    public void loadMore(List<T> data, boolean hasMore) {
        hideListLoading();
        // A null page or no further pages reported turns load-more off, so no further page is
        // requested.
        if (data == null || !hasMore) {
            mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        if (data != null)
            mAdapter.addData(data);
        // Ends the footer's loading state after the page is appended, even when load-more was just
        // switched off.
        mAdapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void onError(String error) {
        // Only stops the refresh spinner; the list and any empty view stay as they were.
        hideLoading();
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public BaseQuickAdapter getRecyclerAdapter() {
        return mAdapter;
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public Callback showEmptyView() {
        // Default empty view; the same callback type serves the registration in findView and the
        // showCallback call in refreshUI.
        return new ListEmptyCallback();
    }

    /**
     * 自定义空视图
     * 留作空数据的时候的回调
     *
     * @param isempty 是否是空视图
     */
    protected void onEmptyCallback(boolean isempty) {

    }
}
