/*
 * A RecyclerView subclass that, once inflated, looks up the RecyclerView with id rv_function in
 * its own hierarchy and fills it with a grid of feature tiles that does not scroll. Each of
 * setData, setDataFive and setDataFour builds a new MoreFeaturesAdapter whose click listener
 * decides where a tapped tile leads. The listeners read btn, tips, urls and lockText only when a
 * tile is tapped, so setBtn, setTips, setUrls and setLockText must have been called before the
 * user taps. In setData and setDataFive, an order status of 1 or 6 routes every tap to the unlock
 * dialog instead of navigating.
 */
package com.fennovel.portalapp.mvp.ui.widget.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.utils.ArmsUtils;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.TimeUtil;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.mvp.model.entity.FirstOrderBean;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoBean;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoDetailBean;
import com.fennovel.portalapp.mvp.model.entity.MoreFeaturesBean;
import com.fennovel.portalapp.mvp.model.entity.TargetBean;
import com.fennovel.portalapp.mvp.ui.activity.MissionScheduleActivity;
import com.fennovel.portalapp.mvp.ui.activity.WebViewActivity;
import com.fennovel.portalapp.mvp.ui.activity.attendance.StatisticsNewActivity;
import com.fennovel.portalapp.mvp.ui.activity.home.MoreFeaturesActivity;
import com.fennovel.portalapp.mvp.ui.adapter.MoreFeaturesAdapter;
import com.fennovel.portalapp.mvp.ui.widget.dialog.UnlockingDialog;
import com.fennovel.portalapp.mvp.ui.widget.layoutmanager.NoScrollerGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class HomeFunctionView extends RecyclerView {
    /**
     * Starts as four null entries until setUrls replaces it, and is handed unchanged to
     * MoreFeaturesActivity as the "urls" extra.
     */
    private String[] urls = new String[4];
    /**
     * Supplies the navigation targets read at tap time; only the week-evaluation tile checks it
     * for null, so the other unlocked tiles need setBtn to have been called.
     */
    private IndexInfoBean.RetBean.BtnBean btn;
    /**
     * Passed to the unlock dialog, which showDialogUnlocking only displays when this is non-null.
     */
    private IndexInfoDetailBean.RetBean.TipsBean tips;
    private String lockText;


    public HomeFunctionView(Context context) {
        super(context);
    }

    public HomeFunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeFunctionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Assigned in initView and left null in editor preview, so the setData variants cannot run
     * there.
     */
    RecyclerView rvFunction;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout editor preview has no real data, so the child lookup is skipped there.
        if (isInEditMode()) {
            return;
        }
        initView();
    }

    private void initView() {
        rvFunction = findViewById(R.id.rv_function);
    }

    /**
     * Builds the tiles by taking, in order, the first datas entry whose type matches each of the
     * first four comma-separated entries of index, then appends the last element of datas. For
     * example, index "3,0,5,1" with datas types 0 to 7 gives tiles of types 3, 0, 5, 1 and then 7,
     * which fill the five columns. index must have at least four entries and datas must not be
     * empty, or an index exception is thrown. An index entry that matches no type adds no tile.
     */
    public void setData(List<MoreFeaturesBean> datas, int orderStatus, int orderId, boolean canRenew, String orderNo, String index) {
        List<MoreFeaturesBean> lastDatas = new ArrayList<>();
        String[] tabIndexes = index.split(",");
        for (int i = 0; i < 4; i++) {
            String position = tabIndexes[i];
            for (int j = 0; j < datas.size(); j++) {
                MoreFeaturesBean featuresBean = datas.get(j);
                // Compares text because index holds strings and the type is an int, so "03" would
                // not match type 3.
                if (position.equals(featuresBean.getType() + "")) {
                    lastDatas.add(featuresBean);
                    break;
                }
            }
        }
        // Added without checking, so if the last element also matched an index entry it appears
        // twice.
        lastDatas.add(datas.get(datas.size() - 1));
        setNoScrollerGridLayoutManager(rvFunction, 5);
        MoreFeaturesAdapter adapter = new MoreFeaturesAdapter(lastDatas);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Switches on the tile's type rather than its position, because index decides the
            // order the tiles appear in.
            switch (lastDatas.get(position).getType()) {
                case 0:
                    // Each locked tile passes its own dialog type code, which UnlockingDialog uses
                    // together with tips.
                    if (orderStatus != 1 && orderStatus != 6) {
                        if (btn != null && btn.getWeekEval() != null) {
                            String url = btn.getWeekEval().getUrl();
                            WebViewActivity.OpenInstance(getContext(), url, 1, orderId);
                        }
                    } else {
                        showDialogUnlocking(2);
                    }

                    break;
                case 1:
                    if (orderStatus != 1 && orderStatus != 6) {
                        Intent intent2 = new Intent(getContext(), MissionScheduleActivity.class);
                        intent2.putExtra("jump_calendar", 2);

                        intent2.putExtra("orderId", orderId);
                        intent2.putExtra("orderNo", orderNo);
                        ArmsUtils.startActivity(intent2);
                    } else {
                        showDialogUnlocking(6);
                    }

                    break;
                case 2:
                    if (orderStatus != 1 && orderStatus != 6) {
                        // btn is not null-checked here or in the next tiles, so tapping these
                        // before setBtn throws.
                        UIJump.handleTargetBean(getContext(), btn.getContract());
                    } else {
                        showDialogUnlocking(7);
                    }
                    break;
                case 3:
                    if (orderStatus != 1 && orderStatus != 6) {
                        UIJump.handleTargetBean(getContext(), btn.getServicePro());
                    } else {
                        showDialogUnlocking(11);
                    }
                    break;
                case 4:
                    if (orderStatus != 1 && orderStatus != 6) {
                        UIJump.handleTargetBean(getContext(), btn.getSubstitution());
                    } else {
                        showDialogUnlocking(12);
                    }

                    break;
                case 5:
                    if (orderStatus != 1 && orderStatus != 6) {
                        Intent intent = new Intent(getContext(), StatisticsNewActivity.class);
                        // The month extra is the current year and month joined with "-".
                        intent.putExtra("month", TimeUtil.getCurrentYearMonth("-"));
                        intent.putExtra("orderNo", orderNo);
                        ArmsUtils.startActivity(intent);

                    } else {
                        showDialogUnlocking(13);
                    }

                    break;
                case 6:
                    if (orderStatus != 1 && orderStatus != 6) {
                        UIJump.handleTargetBean(getContext(), btn.getServRenewal());

                    } else {
                        showDialogUnlocking(8);
                    }

                    break;
                case 7:
                    if (orderStatus != 1 && orderStatus != 6) {
                        Intent intentMore = new Intent(getContext(), MoreFeaturesActivity.class);
                        intentMore.putExtra("orderId", orderId);
                        intentMore.putExtra("urls", urls);
                        intentMore.putExtra("canRenew", canRenew);
                        intentMore.putExtra("orderNo", orderNo);
                        ArmsUtils.startActivity(intentMore);

                    } else {
                        showDialogUnlocking(10);
                    }


                    break;


            }


        });
        rvFunction.setAdapter(adapter);


    }

    /**
     * Uses four columns and maps a tap by position: position 0 opens the schedule, and positions 1
     * to 3 go to the wallet, daily and all targets. There is no order-status gate here. A list
     * longer than four entries makes a tap on position 4 or later throw. When retBean4 is null,
     * the layout manager is replaced but the previous adapter stays attached.
     */
    public void setDataFour(FirstOrderBean.RetBean retBean4, List<MoreFeaturesBean> retBeanList, int orderId) {
        setNoScrollerGridLayoutManager(rvFunction, 4);
        if (retBean4 != null) {

            TargetBean walletUrl = retBean4.getWalletUrl();
            TargetBean dailyUrl = retBean4.getDailyUrl();
            TargetBean allUrl = retBean4.getAllUrl();
            List<TargetBean> listUrl = new ArrayList<>();
            // Null placeholder so that a list index equals the tile position; position 0 never
            // reads it.
            listUrl.add(null);
            listUrl.add(walletUrl);
            listUrl.add(dailyUrl);
            listUrl.add(allUrl);


            MoreFeaturesAdapter adapter = new MoreFeaturesAdapter(retBeanList);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                if (position == 0) {
                    Intent intent = new Intent(getContext(), MissionScheduleActivity.class);
                    intent.putExtra("orderId", orderId);
                    ArmsUtils.startActivity(intent);
                } else {
                    UIJump.handleTargetBean(getContext(), listUrl.get(position));
                }


            });
            rvFunction.setAdapter(adapter);
        }

    }

    /**
     * Maps taps by position, so retBeanList must be ordered as week evaluation, schedule,
     * contract, renewal, more. Nothing is attached unless media is non-null, although media is not
     * read otherwise.
     */
    public void setDataFive(FirstOrderBean.RetBean.MediaBean media, List<MoreFeaturesBean> retBeanList, int orderId, int orderStatus) {
        setNoScrollerGridLayoutManager(rvFunction, 5);
        if (media != null) {
            MoreFeaturesAdapter adapter = new MoreFeaturesAdapter(retBeanList);
            adapter.setOnItemClickListener((adapter1, view, position) -> {

                switch (position) {
                    case 0:
                        if (orderStatus != 1 && orderStatus != 6) {
                            if (btn != null && btn.getWeekEval() != null) {
                                String url = btn.getWeekEval().getUrl();
                                WebViewActivity.OpenInstance(getContext(), url, 1, orderId);
                            }
                        } else {
                            showDialogUnlocking(2);
                        }

                        break;
                    case 1:
                        if (orderStatus != 1 && orderStatus != 6) {
                            Intent intent2 = new Intent(getContext(), MissionScheduleActivity.class);
                            intent2.putExtra("jump_calendar", 2);
                            intent2.putExtra("orderId", orderId);
                            ArmsUtils.startActivity(intent2);
                        } else {
                            showDialogUnlocking(6);
                        }

                        break;
                    case 2:
                        if (orderStatus != 1 && orderStatus != 6) {
                            // Opens the contract URL directly instead of going through UIJump;
                            // both btn and its contract must be non-null.
                            String contract = btn.getContract().getUrl();
                            WebViewActivity.OpenInstance(getContext(), contract, -1);
                        } else {
                            showDialogUnlocking(7);
                        }

                        break;
                    case 3:

                        if (orderStatus != 1 && orderStatus != 6) {
                            String servRenewal = btn.getServRenewal().getUrl();
                            WebViewActivity.OpenInstance(getContext(), servRenewal, -1);
                        } else {
                            showDialogUnlocking(8);
                        }

                        break;
                    case 4:

                        if (orderStatus != 1 && orderStatus != 6) {
                            Intent intentMore = new Intent(getContext(), MoreFeaturesActivity.class);
                            intentMore.putExtra("orderId", orderId);
                            intentMore.putExtra("urls", urls);
                            ArmsUtils.startActivity(intentMore);

                        } else {
                            showDialogUnlocking(10);
                        }


                        break;
                }
            });
            adapter.setThree(true);
            rvFunction.setAdapter(adapter);
        }

    }

    /**
     * Builds a new dialog on each tap, configured with the given type, tips and lockText; without
     * tips the tap has no visible effect.
     */
    private void showDialogUnlocking(int type) {
        UnlockingDialog unlockingDialog = new UnlockingDialog(getContext());
        unlockingDialog.setType(type, tips);
        unlockingDialog.setLockText(lockText);

        if (tips != null) unlockingDialog.showPopupWindow();
    }

    public void setUrls(String[] urls) {
        this.urls = urls;
    }

    public void setBtn(IndexInfoBean.RetBean.BtnBean btnBean) {
        this.btn = btnBean;

    }


    public void setTips(IndexInfoDetailBean.RetBean.TipsBean btnBean) {
        this.tips = btnBean;

    }

    /**
     * Each call installs a new manager with scrolling turned off, so the grid does not scroll on
     * its own.
     */
    private void setNoScrollerGridLayoutManager(RecyclerView recyclerView, int spanCount) {
        NoScrollerGridLayoutManager manager = new NoScrollerGridLayoutManager(getContext(), spanCount);
        manager.setScrollEnabled(false);
        recyclerView.setLayoutManager(manager);

    }

    public void setLockText(String lockText) {
        this.lockText = lockText;
    }
}
