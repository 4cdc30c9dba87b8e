/*
 * Shows today's plan in two non-scrolling columns, the first four items on the left and items four
 * to seven on the right, or a rest panel with a tip when there are none. initData builds both
 * adapters and layout managers; the items arrive only through EventBus id 5 and are applied only
 * when the message type equals this fragment's "index" argument. Ids 6 and 28 show the rest panel,
 * 28 also setting its text. setData(Object) records the what of an android.os.Message into mType.
 */
package com.fennovel.portalapp.mvp.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.di.component.DaggerPlanComponent;
import com.fennovel.portalapp.mvp.contract.home.PlanContract;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoDetailBean;
import com.fennovel.portalapp.mvp.presenter.home.PlanPresenter;
import com.fennovel.portalapp.mvp.ui.adapter.home.PlanAdapter;
import com.fennovel.portalapp.mvp.ui.widget.layoutmanager.NoScrollerLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 使用{@link PlanFragment#newInstance} 创建fragment
 */
public class PlanFragment extends BaseFragment<PlanPresenter> implements PlanContract.View {

    @BindView(R.id.rv_plan_left)
    RecyclerView rvPlanLeft;
    @BindView(R.id.rv_plan_right)
    RecyclerView rvPlanRight;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ll_rest)
    LinearLayout llRest;
    private ProgressDialogUtils mProgressDialogUtils;
    private PlanAdapter planAdapterLeft;
    private PlanAdapter planAdapterRight;
    /**
     * Empty list handed to both adapters at start; later updates give each adapter a sublist of
     * the event's list instead.
     */
    private List<IndexInfoDetailBean.RetBean.PlanTodayBean.NightBean> datas;
    private int mType;

    /**
     * Sets no arguments, so refreshData treats the fragment's index as 0 unless the caller adds an
     * "index" argument.
     */
    public static PlanFragment newInstance() {
        PlanFragment fragment = new PlanFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerPlanComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_plan, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Unlike MsgFragment, this fragment takes its dialog from ProgressDialogUtils.getInstance
        // rather than from its host.
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        datas = new ArrayList<>();
        planAdapterLeft = new PlanAdapter(datas);

        NoScrollerLinearLayoutManager manager = new NoScrollerLinearLayoutManager(getActivity());
        // Both columns are laid out with vertical scrolling turned off.
        manager.setCanVerticalScroll(false);
        rvPlanLeft.setLayoutManager(manager);
        rvPlanLeft.setAdapter(planAdapterLeft);

        NoScrollerLinearLayoutManager manager1 = new NoScrollerLinearLayoutManager(getActivity());
        planAdapterRight = new PlanAdapter(datas);
        manager1.setCanVerticalScroll(false);
        rvPlanRight.setLayoutManager(manager1);
        rvPlanRight.setAdapter(planAdapterRight);
    }

    /**
     * Null and non-Message payloads leave mType unchanged.
     */
    @Override
    public void setData(Object data) {
        if (data == null) {
            return;
        }
        if (data instanceof Message) {
            mType = ((Message) data).what;
        }
    }

    @Subscriber
    public void refreshData(EventBusMessage message) {
        switch (message.getMessageId()) {
            // 更新今日计划
            case 5:
                // Payload layout for 5 is [type int, items List, orderStatus int, msg String].
                int type = (int) message.getObj()[0];
                List<IndexInfoDetailBean.RetBean.PlanTodayBean.NightBean> data = (List<IndexInfoDetailBean.RetBean.PlanTodayBean.NightBean>) message.getObj()[1];
                int orderStatus = (int) message.getObj()[2];
                String msg = (String) message.getObj()[3];
                int index = 0;
                // Without arguments, or without an "index" key, index stays 0, so only type-0
                // messages are applied.
                if (getArguments() != null) {
                    index = getArguments().getInt("index");
                }
                // Messages for other types are ignored, letting several instances share the same
                // event with different indexes.
                if (type == index) {
                    if (data != null && data.size() > 0) {
                        // Worked sizes: 3 items give left 0..3 and right empty; 6 give left 0..4
                        // and right 4..6; 10 give left 0..4 and right 4..8, leaving items 8 and 9
                        // unshown.
                        if (data.size() >= 4) {
                            setData(planAdapterLeft, data, 0, 4);
                        } else {
                            setData(planAdapterLeft, data, 0, data.size());
                        }
                        if (data.size() >= 8) {
                            setData(planAdapterRight, data, 4, 8);
                        }
                        if (data.size() > 4 && data.size() < 8) {
                            setData(planAdapterRight, data, 4, data.size());
                        }
                        if (data.size() <= 4) {
                            setData(planAdapterRight, data, 0, 0);
                        }
                        llRest.setVisibility(View.GONE);
                        rvPlanLeft.setVisibility(View.VISIBLE);
                        rvPlanRight.setVisibility(View.VISIBLE);
                    } else {
                        // Order status 3 replaces the event's message with a fixed text; any other
                        // status shows msg as sent.
                        if (orderStatus == 3) {
                            tvTip.setText("服务暂停中~");
                        } else {
                            tvTip.setText(msg);
                        }
                        llRest.setVisibility(View.VISIBLE);
                        rvPlanLeft.setVisibility(View.GONE);
                        rvPlanRight.setVisibility(View.GONE);
                    }
                }
                break;

            // 显示休息提示
            case 6:
                // Only shows the rest panel; the columns keep their current visibility.
                llRest.setVisibility(View.VISIBLE);
                break;


            // 显示休息提示及文案
            case 28:
                llRest.setVisibility(View.VISIBLE);
                String msg1 = (String) message.getObj()[0];
                // A null text falls back to the "今日暂无安排~" default.
                if (msg1 != null) {
                    tvTip.setText(msg1);
                } else {
                    tvTip.setText("今日暂无安排~");
                }
                break;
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
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * subList(s, e) is a view on the event's list covering indexes s to e-1, and throws when e
     * exceeds its size; the callers keep e within data.size(), and 0..0 yields an empty column.
     */
    private void setData(PlanAdapter adapter, List<IndexInfoDetailBean.RetBean.PlanTodayBean.NightBean> data, int s, int e) {
        List<IndexInfoDetailBean.RetBean.PlanTodayBean.NightBean> list = data.subList(s, e);
        adapter.setNewInstance(list);
    }
}
