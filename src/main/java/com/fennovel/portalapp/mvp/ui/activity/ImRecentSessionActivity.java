/*
 * Shows the signed-in user's recent chat sessions as a list and ends the screen as soon as one is
 * tapped. initData asks the presenter for the sessions of the account currently logged into
 * NimUIKit, and the presenter reports progress and errors back through the View methods below.
 * mRequestCode decides how the pick leaves the screen. With no request code it is posted on the
 * EventBus; otherwise the session id and name go back to the caller as an activity result. Refresh
 * and load-more are both turned off.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.base.BaseListActivity;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.recent.SessionBean;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.di.component.DaggerImRecentSessionComponent;
import com.fennovel.portalapp.mvp.contract.ImRecentSessionContract;
import com.fennovel.portalapp.mvp.presenter.ImRecentSessionPresenter;
import com.fennovel.portalapp.mvp.ui.adapter.ImRecentSessionActivityAdapter;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

import static com.jess.arms.utils.Preconditions.checkNotNull;

public class ImRecentSessionActivity extends BaseListActivity<SessionBean.RetBean.DataBean, ImRecentSessionPresenter> implements ImRecentSessionContract.View {

    public static String IS_P2P = "is_p2p";
    public static String IS_MULTI_MSG_FORWARD = "isMultiMsgForward";

    private ProgressDialogUtils mProgressDialogUtils;
    /**
     * -1 means the screen was opened without a request code, which makes the item click broadcast
     * the pick instead of returning it as a result.
     */
    private int mRequestCode = -1;

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException. The
     * request code goes both into the "request_code" extra and into startActivityForResult, which
     * makes a tap return its result to this caller.
     */
    public static void startActivityForResult(Context context, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, ImRecentSessionActivity.class);
        intent.putExtra("request_code", requestCode);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerImRecentSessionComponent
                .builder()
                .appComponent(appComponent)
                .view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_im_recent_session;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setTranStatusBar(ImRecentSessionActivity.this, true);
        // A missing extra leaves -1, the EventBus path.
        mRequestCode = getIntent().getIntExtra("request_code", -1);
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        mPresenter.getRecentSession(NimUIKit.getAccount());
        setTitle("选择一个会话");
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
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Refresh and load-more make the same call with no paging argument, so either one reloads the
     * whole session list.
     */
    @Override
    public void onDataRefresh() {
        mPresenter.getRecentSession(NimUIKit.getAccount());
    }

    @Override
    public void onDataLoadMore() {
        mPresenter.getRecentSession(NimUIKit.getAccount());
    }

    /**
     * Both switches return false, so this list offers neither pull-to-refresh nor load-more.
     */
    @Override
    public boolean enableRefresh() {
        return false;
    }

    @Override
    public boolean enableMore() {
        return false;
    }

    @Override
    public BaseQuickAdapter<SessionBean.RetBean.DataBean, BaseViewHolder> getAdapter() {
        // The adapter starts empty; its click callback holds the whole selection logic.
        return new ImRecentSessionActivityAdapter(new ArrayList<>(), sessionDataBean -> {
            if (mRequestCode == -1) {
                // Event code 104 carries whether the session is P2P, its id, and the multi-message
                // forward flag from the launching intent, which is false when that extra is
                // absent.
                EventBus.getDefault().post(new EventBusMessage(104, sessionDataBean.isTypeP2p(), sessionDataBean.getId(), getIntent().getBooleanExtra(IS_MULTI_MSG_FORWARD, false)));
            } else {
                Intent i = new Intent();
                i.putExtra(IS_P2P, sessionDataBean.isTypeP2p());
                // The single pick is wrapped in one-element string lists. For example, session id
                // X with name N gives RESULT_DATA = [X] and result_name = [N].
                ArrayList<String> arrId = new ArrayList<>();
                ArrayList<String> arrName = new ArrayList<>();
                arrId.add(sessionDataBean.getId());
                arrName.add(sessionDataBean.getName());
                i.putStringArrayListExtra("RESULT_DATA", arrId);
                i.putStringArrayListExtra("result_name", arrName);
                setResult(RESULT_OK, i);
            }
            // Both branches close the screen after one pick.
            finish();
        });
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext);
    }
}
