/*
 * Shows a paged, pull-to-refresh list of notification messages whose category depends on the int
 * field type: type 1 requests "order" messages and any other value requests "sys". The host hands
 * in the type as an android.os.Message through setData, and the presenter is injected by the
 * Dagger component built in setupFragmentComponent. initData, refresh and load-more all call
 * mPresenter.getMsgList and differ only in the boolean flag. Presenter callbacks for loading,
 * messages and errors map to a progress dialog, a snackbar and a toast.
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
import com.jess.arms.callback.MsgEmptyCallback;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.kingja.loadsir.callback.Callback;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.di.component.DaggerMsgNotificationComponent;
import com.fennovel.portalapp.mvp.contract.MsgNotificationContract;
import com.fennovel.portalapp.mvp.model.entity.MsgNotificationBean;
import com.fennovel.portalapp.mvp.presenter.MsgNotificationPresenter;
import com.fennovel.portalapp.mvp.ui.adapter.MsgNotificationAdapter;

import java.util.ArrayList;

public class MsgNotificationFragment extends BaseListFragment<MsgNotificationBean.RetBean.ListBean, MsgNotificationPresenter> implements MsgNotificationContract.View {
    private ProgressDialogUtils mProgressDialogUtils;
    /**
     * Read by initData, the refresh hooks and getAdapter. It stays 0, which means "sys", unless
     * setData delivers a Message first, so setData must run before those calls for a type of 1 to
     * take effect.
     */
    private int type;

    public static MsgNotificationFragment newInstance() {
        MsgNotificationFragment fragment = new MsgNotificationFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMsgNotificationComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_msg_notification, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The dialog helper is only created here, so showLoading and hideLoading depend on
        // initData having run first.
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        // First page request, using the same true flag as onDataRefresh, while onDataLoadMore
        // passes false. Example: a Message with what = 1 gives "order"; what = 2, or no Message at
        // all, gives "sys".
        mPresenter.getMsgList(type == 1 ? "order" : "sys", true);
    }

    @Override
    public void setData(Object data) {
        // Anything that is not a Message, null included, is ignored and leaves type unchanged;
        // only the what field is read.
        if (data != null && data instanceof Message) {
            Message data1 = (Message) data;
            type = data1.what;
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
        mPresenter.getMsgList(type == 1 ? "order" : "sys", true);
    }

    @Override
    public void onDataLoadMore() {
        mPresenter.getMsgList(type == 1 ? "order" : "sys", false);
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
    public BaseQuickAdapter<MsgNotificationBean.RetBean.ListBean, BaseViewHolder> getAdapter() {
        // The second argument is true for every type except 1, so the adapter receives false only
        // for the order category, and it is fixed when the adapter is built.
        return new MsgNotificationAdapter(new ArrayList<>(), type != 1);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public Callback showEmptyView() {
        return new MsgEmptyCallback();
    }
}
