/*
 * Shows a pull-to-refresh, paged list of pending-service orders whose request is chosen by the
 * launching Intent and a time filter picked from a bubble menu. The filter index in mType and the
 * page kind in mTypePage together decide, in getData, which presenter call runs; refresh,
 * load-more, filter changes and bus message 27 all go through it. The list adapter is built in
 * getAdapter, and its row buttons either copy the order number or open a second menu built from
 * the row's extra targets. A single ActionsBubblesPop is shared by the filter menu and every row
 * menu, so each opening installs its own item listener.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.base.BaseListActivity;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.jess.arms.widget.ActionsBubblesPop;
import com.kingja.loadsir.callback.Callback;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.di.component.DaggerOrderListComponent;
import com.fennovel.portalapp.mvp.contract.OrderListContract;
import com.fennovel.portalapp.mvp.model.entity.HomeOrderItemBean;
import com.fennovel.portalapp.mvp.presenter.OrderListPresenter;
import com.fennovel.portalapp.mvp.ui.adapter.home.HomeOrderAdapter;
import com.fennovel.portalapp.mvp.ui.widget.ListEmptyView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 待服务列表页面
 */
public class OrderListActivity extends BaseListActivity<HomeOrderItemBean, OrderListPresenter> implements
        OrderListContract.View {
    /**
     * Intent extra keys; TYPE_PAGE is read in initData and chooses the request in getData.
     */
    public static String TYPE = "type";
    public static String TYPE_PAGE = "type_page";
    @BindView(R.id.tv_right)
    TextView tvRight;
    private HomeOrderAdapter homeOrderAdapter;
    /**
     * Filter index sent to the presenter; it equals the position picked in the filter menu, 0
     * being 全部.
     */
    private int mType = 0;
    /**
     * 1 selects the plain order list, any other value the recharge list; it defaults to 1 when the
     * extra is absent.
     */
    private int mTypePage = 1;
    private ProgressDialogUtils mProgressDialogUtils;
    private ActionsBubblesPop actionsBubblesPop;
    /**
     * Extra targets of the row whose 更多 button was last tapped; row-menu taps index into it by
     * position.
     */
    private List<HomeOrderItemBean.TargetVoListBean.MoreBean> more = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerOrderListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_order_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setTranStatusBar(this, true);
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        setTitle("更多待服务订单");
        tvRight.setTextColor(mContext.getResources().getColor(R.color.color_ffff8f1f));
        tvRight.setTextSize(15);

        // Only the page kind comes from the Intent; mType keeps its field value here.
        mTypePage = getIntent().getIntExtra(TYPE_PAGE, 1);
        //默认 不传type的时候 0 全字段
        if (mType == 0) {
            tvRight.setText("全部");
        } else {
            tvRight.setText("7天内服务");
        }
        tvRight.setVisibility(View.VISIBLE);
        actionsBubblesPop = new ActionsBubblesPop(mContext);
        // The first load runs before the menu exists, using mType 0 and the page kind just read.
        getData(true);
        // The order of these labels is the filter index: picking 7天内服务 at position 2 sets mType to
        // 2, shows that label and reloads from the first page.
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("仅今天服务");
        list.add("7天内服务");
        list.add("30天内服务");

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionsBubblesPop.clickViewTop(tvRight, list, tvRight.getRight());
                // The listener is set again on every opening because the same pop also serves the
                // row menus, which install their own listeners.
                actionsBubblesPop.setOnItemClickListener(new ActionsBubblesPop.OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        mType = pos;
                        tvRight.setText(list.get(pos));
                        getData(true);
                    }
                });
            }
        });

    }

    /**
     * true reloads from the first page, false asks for the next one; mTypePage picks which
     * presenter list is loaded.
     */
    private void getData(boolean isRefresh) {
        if (mTypePage == 1) {
            mPresenter.getOrderList(mType, isRefresh);
        } else {
            mPresenter.getOrderListRecharge(mType, isRefresh);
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
        finish();
    }

    /**
     * BaseListActivity calls these two hooks on pull-down and on scroll to the end.
     */
    @Override
    public void onDataRefresh() {
        getData(true);
    }

    @Override
    public void onDataLoadMore() {
        getData(false);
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
    public BaseQuickAdapter<HomeOrderItemBean, BaseViewHolder> getAdapter() {
        // The adapter starts empty and is also kept in the field, since the click handler and copy
        // read its rows from there.
        homeOrderAdapter = new HomeOrderAdapter(new ArrayList<>());
        // Only views registered here reach onItemChildClick; other row views fall through the
        // switch silently.
        homeOrderAdapter.addChildClickViewIds(R.id.tv_copy,R.id.tv_more);
        homeOrderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_more:
                        // more is cleared and refilled on each tap so the menu labels and the
                        // targets stay aligned by index; getMore() must not return null or addAll
                        // throws.
                        more.clear();
                        more.addAll(homeOrderAdapter.getData().get(position).getTargetVoList().getMore());
                        List<String> list = new ArrayList<>();
                        for (int j = 0; j < more.size(); j++) {
                            list.add(more.get(j).getTargetText());
                        }
                        actionsBubblesPop.clickView(view, list, true);
                        actionsBubblesPop.setOnItemClickListener(new ActionsBubblesPop.OnItemClickListener() {
                            @Override
                            public void onItemClick(int pos) {
                                // pos is the tapped label's index in list, which is built from
                                // more in the same order, so it picks the matching target.
                                UIJump.handleTargetBean(mContext, more.get(pos).getTarget());
                            }
                        });
                        break;
                    case R.id.tv_copy:
                        copy(position, homeOrderAdapter);
                        break;

                }
            }
        });
        return homeOrderAdapter;
    }


    /**
     * 复制
     */
    private void copy(int position, HomeOrderAdapter homeOrderAdapter) {
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("复制", homeOrderAdapter.getData().get(position).getOrderNo());
        cm.setPrimaryClip(mClipData);
        ToastUtil.showShort(mContext, "复制成功");
    }

    @Subscriber
    public void refreshData(EventBusMessage message) {
        // Only message id 27 triggers a reload from the first page; other ids are ignored.
        switch (message.getMessageId()) {

            case 27:
                getData(true);
                break;

        }
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    public Callback showEmptyView() {
        return new ListEmptyView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView field tvRight to the inflated layout.
        ButterKnife.bind(this);
    }
}
