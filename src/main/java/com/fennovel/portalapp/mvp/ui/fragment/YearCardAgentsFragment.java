/*
 * Shows a paged, pull-to-refresh list of YearCardToDoListBean items whose content depends on an
 * isRead value supplied through setData. Every load goes through the presenter's postFindTodoList
 * with that value. The first load, a refresh and a matching bus event pass true, while load-more
 * passes false; the list base class calls the refresh and load-more callbacks here. A
 * ProgressDialogUtils dialog backs showLoading and hideLoading.
 */
package com.fennovel.portalapp.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.base.BaseListFragment;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.kingja.loadsir.callback.Callback;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.di.component.DaggerYearCardAgentsComponent;
import com.fennovel.portalapp.mvp.contract.YearCardAgentsContract;
import com.fennovel.portalapp.mvp.model.entity.YearCardToDoListBean;
import com.fennovel.portalapp.mvp.presenter.YearCardAgentsPresenter;
import com.fennovel.portalapp.mvp.ui.adapter.YearCardAgentsAdapter;
import com.fennovel.portalapp.mvp.ui.widget.ListEmptyTodoView;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

public class YearCardAgentsFragment extends BaseListFragment<YearCardToDoListBean.RetBean.ListBean, YearCardAgentsPresenter> implements YearCardAgentsContract.View {

    private ProgressDialogUtils mProgressDialogUtils;
    /**
     * Zero until setData receives a Message; read by every list request and handed to the adapter.
     */
    private int isRead;

    public static YearCardAgentsFragment newInstance() {
        YearCardAgentsFragment fragment = new YearCardAgentsFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and this view, then injects mPresenter;
        // every later mPresenter call depends on this having run.
        DaggerYearCardAgentsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_year_card_agents, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The dialog is only fetched here, so showLoading and hideLoading need initData to have
        // run first.
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        mPresenter.postFindTodoList(isRead, true);
    }

    @Override
    public void setData(Object data) {
        // Only a Message is read, and its what field becomes isRead; null or any other object
        // leaves isRead unchanged. Calling this before initData makes the first request use the
        // new value.
        if (data != null && data instanceof Message) {
            Message msg = (Message) data;
            isRead = msg.what;
        }
    }

    @Override
    public void showLoading() {
        mProgressDialogUtils.show();
    }

    @Override
    public void hideLoading() {
        mProgressDialogUtils.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onDataRefresh() {
        mPresenter.postFindTodoList(isRead, true);
    }

    @Override
    public void onDataLoadMore() {
        // The false flag is used only here, separating load-more from the three paths that pass
        // true.
        mPresenter.postFindTodoList(isRead, false);
    }

    @Override
    public boolean enableRefresh() {
        return true;
    }

    @Override
    public boolean enableMore() {
        return true;
    }

    @Override
    public BaseQuickAdapter<YearCardToDoListBean.RetBean.ListBean, BaseViewHolder> getAdapter() {
        // isRead is an int, so the adapter receives its value at this moment; a later setData does
        // not reach an adapter already built.
        return new YearCardAgentsAdapter(new ArrayList<>(), isRead);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    /**
     * 刷新数据
     */
    @Subscriber
    public void refreshData(EventBusMessage message) {
        // Only message id 0x1b triggers a reload, which uses the current isRead and the same true
        // flag as onDataRefresh.
        if (message.getMessageId() == 0x1b) {
            mPresenter.postFindTodoList(isRead, true);
        }
    }

    @Override
    public Callback showEmptyView() {
        // The empty state of the list is drawn by ListEmptyTodoView as its LoadSir callback.
        return new ListEmptyTodoView();
    }
}
