/*
 * Lists customer limit entries in a RecyclerView, lets the user toggle each entry's isOpen state
 * and opens a detail screen for an entry. initData builds the adapter over the datas list, then
 * calls getCustomerLimitList with "1", and showListBean appends the returned entries. A toggle
 * sends the flipped state to the presenter, whose updateCheck callback writes the new value into
 * that same row. updateUser applies changes posted on the event bus under message id 1. datas is
 * the list handed to the adapter's constructor, so each update mutates it in place and then
 * notifies the adapter.
 */
package com.fennovel.portalapp.mvp.ui.activity.nannymoney;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.di.component.DaggerSettingLimitActivityComponent;
import com.fennovel.portalapp.mvp.contract.SettingLimitActivityContract;
import com.fennovel.portalapp.mvp.model.entity.CustomerLimitListBean;
import com.fennovel.portalapp.mvp.presenter.SettingLimitActivityPresenter;
import com.fennovel.portalapp.mvp.ui.adapter.SettingLimitAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class SettingLimitActivity extends BaseActivity<SettingLimitActivityPresenter> implements SettingLimitActivityContract.View {
    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.rv_setting)
    RecyclerView rvSetting;
    private ProgressDialogUtils mProgressDialogUtils;
    /**
     * Filled only by showListBean. The listeners and updateCheck index into it by adapter
     * position.
     */
    private List<CustomerLimitListBean.RetBean.ListBean> datas;
    private SettingLimitAdapter settingLimitAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSettingLimitActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting_limit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        setTitle("限额设置");
        StatusBarUtil.setTranStatusBar(this, true);
        tvTitle.getPaint().setFakeBoldText(true);

        datas = new ArrayList<>();

        // The null guard sets up the adapter, layout manager and listeners only once per activity
        // instance.
        if (settingLimitAdapter == null) {
            settingLimitAdapter = new SettingLimitAdapter(datas);

            rvSetting.setLayoutManager(new LinearLayoutManager(this));
            rvSetting.setAdapter(settingLimitAdapter);

            settingLimitAdapter.setOnCheckListener(new SettingLimitAdapter.OnCheckListener() {
                @Override
                public void onCheckListener(int position) {
                    CustomerLimitListBean.RetBean.ListBean listBean = datas.get(position);
                    // Sends the opposite state: a row whose isOpen is 1 requests "2", and any
                    // other value requests "1". The position is passed along so updateCheck can
                    // find the row again.
                    if (listBean.getIsOpen() == 1) {
                        mPresenter.getCustomerLimitUpdateLimit(listBean.getId() + "", "2", position);
                    } else {
                        mPresenter.getCustomerLimitUpdateLimit(listBean.getId() + "", "1", position);
                    }
                }
            });

            settingLimitAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    List<CustomerLimitListBean.RetBean.ListBean> data = settingLimitAdapter.getData();
                    // The id reaches SettingLimitDetailActivity as an int extra under the key
                    // "id".
                    int id = data.get(position).getId();
                    Intent intent = new Intent(SettingLimitActivity.this, SettingLimitDetailActivity.class);
                    intent.putExtra("id", id);
                    launchActivity(intent);
                }
            });
        }

        // Shows the progress dialog before requesting the list.
        showLoading();
        mPresenter.getCustomerLimitList("1");
    }

    /**
     * Receives EventBusMessage posts through the simple eventbus Subscriber annotation, and
     * handles only message id 1. For that id, obj must hold the row id at index 0 and the new
     * isOpen value at index 1, both as Integer, or the casts throw.
     */
    @Subscriber
    private void updateUser(@NonNull EventBusMessage eventBusMessage) {
        int messageId = eventBusMessage.getMessageId();
        if (messageId == 1) {
            int id = (int) eventBusMessage.getObj()[0];
            int isOpen = (int) eventBusMessage.getObj()[1];
            LogUtils.debugInfo("121212id："+id+" isOpen"+isOpen);
            // Updates every row with a matching id, not just the first one, then redraws the whole
            // list because positions are not known here.
            for (int i = 0; i < datas.size(); i++) {
                CustomerLimitListBean.RetBean.ListBean listBean = datas.get(i);
                if (listBean.getId() == id) {
                    listBean.setIsOpen(isOpen);
                }
            }
            settingLimitAdapter.notifyDataSetChanged();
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
        finish();
    }

    @Override
    public void showListBean(BaseResponse response) {
        // The cast expects the presenter to pass a CustomerLimitListBean, and any other
        // BaseResponse type throws ClassCastException.
        CustomerLimitListBean customerLimitListBean = (CustomerLimitListBean) response;

        // Each level may be null, and a null at any level leaves the list unchanged.
        if (customerLimitListBean != null) {
            CustomerLimitListBean.RetBean ret = customerLimitListBean.getRet();
            if (ret != null) {
                List<CustomerLimitListBean.RetBean.ListBean> list = ret.getList();
                if (list != null) {
                    // Appends to the existing rows rather than replacing them, so a second call
                    // adds the returned entries again after the current ones.
                    datas.addAll(list);
                    settingLimitAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void updateCheck(BaseResponse baseResponse, int position, int integer) {
        CustomerLimitListBean.RetBean.ListBean listBean = datas.get(position);
        listBean.setIsOpen(integer);
        settingLimitAdapter.notifyItemChanged(position);
    }
}
