/*
 * Shows a pull-to-refresh, load-more list of to-do items for one to-do type, using the list base
 * class with the adapter, layout manager and empty view returned below. The type comes from the
 * what field of a Message passed to setData, so setData has to run before initData for the first
 * request to use it. initData, onDataRefresh and onDataLoadMore all ask the injected presenter for
 * the list with the current type and a boolean flag. The presenter drives the progress dialog
 * through showLoading and hideLoading.
 */
package com.fennovel.portalapp.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.base.BaseListFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.kingja.loadsir.callback.Callback;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.di.component.DaggerAgentsComponent;
import com.fennovel.portalapp.mvp.contract.AgentsContract;
import com.fennovel.portalapp.mvp.model.entity.ToDoListBean;
import com.fennovel.portalapp.mvp.presenter.AgentsPresenter;
import com.fennovel.portalapp.mvp.ui.adapter.AgentsAdapter;
import com.fennovel.portalapp.mvp.ui.widget.ListEmptyTodoView;

import java.util.ArrayList;

/**
 * 根据待办类型显示对应待办
 */
public class AgentsFragment extends BaseListFragment<ToDoListBean.RetBean.ListBean, AgentsPresenter> implements AgentsContract.View {
    private ProgressDialogUtils mProgressDialogUtils;
    /**
     * To-do type sent with every list request; it stays 0 until setData receives a Message.
     */
    private  int  type;

    public static AgentsFragment newInstance() {
        AgentsFragment fragment = new AgentsFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerAgentsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_agents, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Created before the first request because showLoading and hideLoading call it directly,
        // and a call before initData would hit a null field.
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        // true is the same flag onDataRefresh passes; onDataLoadMore passes false.
        mPresenter.postFindTodoList(type,true);
    }

    @Override
    public void setData(Object data) {
        // Any other object, or null, is ignored and type keeps its value; a Message with what = 2
        // makes every later request use type 2.
        if (data != null && data instanceof Message) {
            Message message = (Message) data;
            type = message.what;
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
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }
    @Override
    public void showErrorMsg(String msg) {
        // Concatenating with "" turns a null msg into the text "null" instead of passing null to
        // the toast.
        ToastUtil.showShort(mContext, "" + msg);
    }
    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onDataRefresh() {
        mPresenter.postFindTodoList(type,true);
    }

    @Override
    public void onDataLoadMore() {
        mPresenter.postFindTodoList(type,false);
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
    public BaseQuickAdapter<ToDoListBean.RetBean.ListBean, BaseViewHolder> getAdapter() {
        // The adapter starts with an empty list.
        return new AgentsAdapter(new ArrayList<>());
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public Callback showEmptyView() {
        return new ListEmptyTodoView();
    }

}
