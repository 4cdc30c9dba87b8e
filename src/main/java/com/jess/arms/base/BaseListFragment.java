/*
 * Fragment version of the paged list screen. onCreateView inflates layout_base_list through
 * initView, then findView looks up the RecyclerView and the optional swipe layout. onInitView
 * wires the adapter, refresh, load-more, Glide scroll pausing and the LoadSir empty view. The
 * presenter feeds results through refreshUI, loadMore, updateUI and deleteUI, which act on the
 * shared mData list the adapter displays. Unlike the activity version, showLoading and hideLoading
 * do nothing, so only the list-loading methods drive the spinner, and inflated header and footer
 * views are kept in fields.
 */
package com.jess.arms.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
public abstract class BaseListFragment<T, P extends IPresenter> extends BaseFragment<P>
        implements BaseListView<T>, SwipeRefreshLayout.OnRefreshListener, LoadMoreModule {
    /**
     * Looked up in findView from R.id.recycle, which the layout returned by initView must contain.
     */
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Inflated header and footer views, kept for subclasses; null when getReHeaderView or
     * getReFooterView returns 0.
     */
    protected View mYeHeaderView;
    protected View mYeFooterView;

    private BaseQuickAdapter mAdapter;

    /**
     * A refreshed first page with fewer items than this is treated as the last page.
     */
    protected int PRELOADNUMBER = 10;

    /**
     * List instance handed to the adapter by setNewInstance; refreshUI edits it in place.
     */
    private List<T> mData = new ArrayList<>();

    /**
     * Built at the end of onInitView, so refreshUI must not run before onCreateView.
     */
    private LoadService loadService;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // View setup runs inside onCreateView, so every list field is set before the view is
        // returned.
        View rootView = initView(inflater, container, savedInstanceState);
        findView(rootView);
        return rootView;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_base_list, container, false);
    }

    private void findView(View rootView) {
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycle);
        // Optional swipe layout; without it the field stays null and pulling cannot refresh.
        if (rootView.findViewById(R.id.swipeLayout) != null)
            mSwipeRefreshLayout = rootView.findViewById(R.id.swipeLayout);
        onInitView();
    }

    /**
     * 设定List样式
     */
    private void onInitView() {
        // 实例化适配器
        mAdapter = getAdapter();
        // Here the adapter gets mData before any header or footer is added.
        mAdapter.setNewInstance(mData);
        if (getReHeaderView() != 0) {
            mYeHeaderView = LayoutInflater.from(getActivity()).inflate(getReHeaderView(), null, false);
            mAdapter.addHeaderView(mYeHeaderView);
        }
        if (getReFooterView() != 0) {
            mYeFooterView = LayoutInflater.from(getActivity()).inflate(getReFooterView(), null, false);
            mAdapter.addFooterView(mYeFooterView);
        }
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setEnabled(enableRefresh());
        // The listener is attached only when refresh is allowed and the swipe layout exists.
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
                // Image loads resume when scrolling stops and pause while dragging or settling;
                // only a null mContext skips the call.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //空闲的时候才进行加载
                    if (mContext != null)
                        Glide.with(mContext).resumeRequests();
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    //滑动的时候只是暂停
                    if (mContext != null)
                        Glide.with(mContext).pauseRequests();
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {//手指离开等待立刻停下的时候，暂停加载
                    if (mContext != null)
                        Glide.with(mContext).pauseRequests();
                }
            }
        });
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(getLayoutManager());
        mRecyclerView.setAdapter(mAdapter);
        // Only the callback from showEmptyView is registered; tapping its view retries through
        // onDataRefresh.
        LoadSir loadSir = new LoadSir.Builder().addCallback(showEmptyView())
                .build();
        loadService = loadSir.register(mRecyclerView, v -> onDataRefresh());
        // Starts on the list instead of the empty view.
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

    /**
     * Empty, so onError leaves the spinner alone; showListLoading and hideListLoading are what
     * drive it.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void startLoadMore() {

    }

    @Override
    public void hideLoading() {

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
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        onDataRefresh();
    }

    @Override
    public void refreshUI(List<T> data) {
        // Cleared first so a null or empty result leaves the list empty.
        mData.clear();
        if (data != null && data.size() > 0) {
            loadService.showSuccess();
            mData.addAll(data);
            mAdapter.notifyDataSetChanged();
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
            // For example, 4 items with PRELOADNUMBER 10 ends load-more right away, while 10 or
            // more keeps it open.
            if (data.size() < PRELOADNUMBER) {
                /**如果首页不足10条隐藏尾布局*/
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }
        } else {
            // Matches the callback by class, so showEmptyView must return the same class it
            // returned at registration.
            loadService.showCallback(showEmptyView().getClass());
            mAdapter.notifyDataSetChanged();
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
            // Here data is null or empty, so the size test always holds.
            if (data == null || data.size() < PRELOADNUMBER) {
                /**如果首页不足10条隐藏尾布局*/
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
        // Returns to the top and stops the refresh spinner after every refresh.
        mRecyclerView.smoothScrollToPosition(0);
        hideListLoading();
    }

    @Override
    public void updateUI(T data) {
        if (data != null && mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
            // indexOf compares with equals; the first equal element is replaced, and an item not
            // in the list is ignored.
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
                // Removes the first element equal to data, found by the same equals lookup.
                mAdapter.removeAt(postion);
            }
        }
    }

    @Override
    public void loadMore(List<T> data, boolean hasMore) {
        hideListLoading();
        // No further page or a null page turns load-more off, so no further page is requested.
        if (!hasMore || data == null) {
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
        // hideLoading is empty here, so an error changes nothing on screen.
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
        // Default empty view, used both for the LoadSir registration and for showCallback in
        // refreshUI.
        return new ListEmptyCallback();
    }
}
