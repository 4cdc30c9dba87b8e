package com.fennovel.portalapp.mvp.ui.fragment.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.di.component.DaggerAppointmentComponent;
import com.fennovel.portalapp.mvp.contract.home.AppointmentContract;
import com.fennovel.portalapp.mvp.model.entity.AppointStatusBean;
import com.fennovel.portalapp.mvp.model.entity.AppointmentBean;
import com.fennovel.portalapp.mvp.model.entity.AppointmentProcessGetUrlBean;
import com.fennovel.portalapp.mvp.model.entity.BannerBean;
import com.fennovel.portalapp.mvp.model.entity.FirstOrderBean;
import com.fennovel.portalapp.mvp.model.entity.GetChangeServiceBean;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoBean;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoDetailBean;
import com.fennovel.portalapp.mvp.model.entity.MoreFeaturesBean;
import com.fennovel.portalapp.mvp.model.entity.TargetBean;
import com.fennovel.portalapp.mvp.presenter.home.AppointmentPresenter;
import com.fennovel.portalapp.mvp.ui.activity.AgentsListActivity;
import com.fennovel.portalapp.mvp.ui.activity.MessageNotificationActivity;
import com.fennovel.portalapp.mvp.ui.activity.MissionScheduleActivity;
import com.fennovel.portalapp.mvp.ui.activity.WebViewActivity;
import com.fennovel.portalapp.mvp.ui.activity.home.HomeActivity;
import com.fennovel.portalapp.mvp.ui.activity.personcenter.PersonalInformationActivity;
import com.fennovel.portalapp.mvp.ui.adapter.MoreFeaturesAdapter;
import com.fennovel.portalapp.mvp.ui.adapter.banner.HomeBannerAdapter;
import com.fennovel.portalapp.mvp.ui.widget.HeadZoomScrollView;
import com.fennovel.portalapp.mvp.ui.widget.InterceptRelativeLayout;
import com.fennovel.portalapp.mvp.ui.widget.banner.BannerVideoManager;
import com.fennovel.portalapp.mvp.ui.widget.banner.ChangeBanner;
import com.fennovel.portalapp.mvp.ui.widget.fragment.HomeDedicationView;
import com.fennovel.portalapp.mvp.ui.widget.fragment.HomeFunctionView;
import com.fennovel.portalapp.mvp.ui.widget.fragment.HomeHousekeeperView;
import com.fennovel.portalapp.mvp.ui.widget.fragment.HomePlanView;
import com.fennovel.portalapp.mvp.ui.widget.fragment.HomeServiceEngineerView;
import com.fennovel.portalapp.mvp.ui.widget.fragment.HomeSmallPieChartView;
import com.fennovel.portalapp.mvp.ui.widget.fragment.HomeTodoView;
import com.fennovel.portalapp.mvp.ui.widget.fragment.HomeTopView;
import com.fennovel.portalapp.mvp.ui.widget.layout.HomeAppointmentProgressLayout;
import com.fennovel.portalapp.mvp.util.HomeUtil;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * <pre>
 *     desc  :预定
 * </pre>
 */
public class AppointmentFragment extends BaseFragment<AppointmentPresenter> implements AppointmentContract.View {

    // 订单状态
    public static final int type_appoint = 1;
    /**
     * Order status values. The methods below compare orderStatus with the literal numbers 1 to 7,
     * not with these constants, so changing a value here does not change that logic.
     */
    public static final int type_end = 4;
    public static final int type_experience = 6;
    public static final int type_experience1 = 7;
    public static final int type_expired = 5;
    public static final int type_pause = 3;
    public static final int type_signing = 2;

    private boolean isExperience;

    /**
     * Copied from the current order in getIndexInfoSuccess. It is sent with the tapped step when
     * the progress layout is clicked, and stays 0 if no order has arrived.
     */
    private int appointmentId;
    private int appointmentExperienceId;
    /**
     * Seeded from SpUtils in getInfo, then replaced by the loaded order's id. It is passed to
     * MissionScheduleActivity and homeFunctionView.
     */
    private int orderId;
    /**
     * Same life cycle as orderId. Status 4 makes tv_service_engineer_contact chat with the
     * belonger account instead of the worker.
     */
    private int orderStatus;//流程状态

    @BindView(R.id.rl_service_engineer)
    HomeServiceEngineerView rlServiceEngineer;
    @BindView(R.id.ll_plan)
    HomePlanView llPlan;
    @BindView(R.id.ll_todo)
    HomeTodoView homeTodoView;
    @BindView(R.id.home_banner)
    ChangeBanner homeBannerView;

    @BindView(R.id.home_small_pie_chart_view)
    HomeSmallPieChartView homeSmallPieChartView;
    @BindView(R.id.home_dedication_view)
    HomeDedicationView homeDedicationView;

    @BindView(R.id.ll_line1)
    LinearLayout llLine1;
    @BindView(R.id.ll_empty_todo)
    LinearLayout llEmptyTodo;
    @BindView(R.id.ll_empty_pie)
    LinearLayout llEmptyPie;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.rl_plan)
    InterceptRelativeLayout rLPlan;

    @BindView(R.id.tv_surplus_day)
    TextView tvSurplusDay;//剩余天数
    @BindView(R.id.tv_surplus_day_unit)
    TextView tvSurplusDayUnit;//服务剩余天数
    @BindView(R.id.tv_type)
    TextView tvType;//服务品类

    /**
     * Four slots filled in a fixed order from btn in getIndexInfoSuccess and handed to
     * homeFunctionView as one array. The array is reused, so a refresh without btn keeps the
     * previous URLs.
     */
    private String[] urls = new String[4];
    private HomeUtil homeUtil;
    private BannerVideoManager mBannerVideoManager;
    /**
     * The same list instance is given to the adapter and to BannerVideoManager in initBanner.
     * Refreshes must therefore change it in place (clear, addAll), because assigning a new list
     * would leave both holding the old one.
     */
    private List<BannerBean> bannerBeans;
    private HomeBannerAdapter homeBannerAdapter;

    @BindView(R.id.scroll)
    HeadZoomScrollView scroll;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    /**
     * Filled by setProcess, hidden by status through setVisibleGone, and its step taps go to the
     * presenter via the listener set in initData.
     */
    @BindView(R.id.rl_appointment_progress)
    HomeAppointmentProgressLayout rlAppointmentProgress;
    @BindView(R.id.top)
    HomeTopView homeTopView;

    @BindView(R.id.iv_home_no_service)
    ImageView ivHomeNoService;
    /**
     * Tip overlay: iv_question shows it, and a tap on the overlay itself hides it.
     */
    @BindView(R.id.ll_view_stub_tip)
    LinearLayout llTip;
    @BindView(R.id.home_housekeeper_view)
    HomeHousekeeperView homeHousekeeperView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rv_function)
    HomeFunctionView homeFunctionView;
    /**
     * Taken from the host HomeActivity in initData; showLoading and hideLoading depend on it being
     * set first.
     */
    private ProgressDialogUtils mProgressDialogUtils;
    @BindView(R.id.tv_translate_now)
    TextView tvTransLateNow;

    /**
     * Recharge page URL from the detail response. It is opened by both tv_change_more and
     * tv_recharge1, and keeps its last value when the response has no wallet target.
     */
    private String walletUrl;
    private String dedicationUrl;// 专属服务
    private IndexInfoDetailBean indexInfoDetailBean;
    /**
     * Current order from the last index response. It is null before then and when the response
     * carries no order; the contact and renew taps return early in that case.
     */
    private IndexInfoBean.RetBean.OrdersBeanX.NotExpiredBean ordersBean;
    /**
     * Link targets for the résumé views and the function buttons, replaced on every index
     * response.
     */
    private IndexInfoBean.RetBean.BtnBean btn;
    /**
     * Shared by every unlocking dialog and by homeFunctionView. It is null until the detail
     * response arrives.
     */
    private IndexInfoDetailBean.RetBean.TipsBean tips;
    /**
     * Parent of ordersBean; the renew tap reads its renew URL.
     */
    private IndexInfoBean.RetBean.OrdersBeanX orders1;

    /**
     * No arguments are set; all state comes from SpUtils and presenter callbacks.
     */
    public static AppointmentFragment newInstance() {
        AppointmentFragment fragment = new AppointmentFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection fills mPresenter. initData, initRecyclerView and getInfo all call it, so this
        // must have happened before them.
        DaggerAppointmentComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        return inflater.inflate(R.layout.fragment_appointment, container, false);
    }

    @OnClick({R.id.tv_plan, R.id.ll_todo, R.id.home_small_pie_chart_view, R.id.home_dedication_view,
            R.id.iv_message, R.id.iv_avatar,
            R.id.iv_question, R.id.ll_view_stub_tip,
            R.id.tv_more_todo,
            R.id.tv_change_more, R.id.rl_plan,
            R.id.tv_professional_more,
            R.id.tv_housekeeper_contact,
            R.id.rl_service_engineer,
            R.id.tv_service_engineer_contact,
            R.id.tv_service_change,
            R.id.tv_recharge1,
            R.id.tv_appointment,
            R.id.home_housekeeper_view,
            R.id.tv_translate_now,
            R.id.ll_plan,
    })
    public void onClick(View view) {
        switch (view.getId()) {


            case R.id.home_housekeeper_view:
                // The housekeeper tap opens the manager résumé target from btn. It does nothing
                // before index info arrives or when that target is absent; the engineer case below
                // works the same way with the worker résumé.
                if (btn != null) {
                    TargetBean monthmanagerResume = btn.getMonthmanagerResume();
                    if (monthmanagerResume != null)
                        UIJump.goToTarget(getContext(), monthmanagerResume.getCode(), monthmanagerResume.getUrl());
                }
                break;

            case R.id.rl_service_engineer:
                if (btn != null) {
                    TargetBean workerResume = btn.getWorkerResume();
                    if (workerResume != null) {
                        UIJump.goToTarget(getContext(), workerResume.getCode(), workerResume.getUrl());
                    }
                }
                break;
            case R.id.iv_avatar:
                startActivity(new Intent(getActivity(), PersonalInformationActivity.class));
                break;
            case R.id.tv_service_engineer_contact://联系三方服务经理
                if (ordersBean == null) break;
                String belongerAccount = ordersBean.getBelongerAccount();//查看三方服务经理的账号
                String workerAccount = ordersBean.getWorkerAccount();//查看工程师账号
                // Status 4 routes the chat to the belonger account, and any other status to the
                // worker account. An empty account starts no session.
                if (orderStatus == 4) {
                    if (!TextUtils.isEmpty(belongerAccount))
                        NimUIKit.startP2PSession(getActivity(), belongerAccount);

                } else {
                    if (!TextUtils.isEmpty(workerAccount))
                        NimUIKit.startP2PSession(getActivity(), workerAccount);
                }

                break;

            case R.id.tv_professional_more://更多专属服务
                WebViewActivity.OpenInstance(getActivity(), dedicationUrl, 3);
                break;
            case R.id.tv_change_more:
            // Both ids share the recharge URL taken from the detail response.
            case R.id.tv_recharge1://充值
                WebViewActivity.OpenInstance(getActivity(), walletUrl, 3);
                break;
            case R.id.tv_housekeeper_contact://联系管家
                if (ordersBean == null) break;
                String monthManagerAccount = ordersBean.getMonthManagerAccount();//查看管家的账号
                // The chat opens only when the order carries a housekeeper account.
                if (!TextUtils.isEmpty(monthManagerAccount))
                    NimUIKit.startP2PSession(getActivity(), monthManagerAccount);

                break;
            case R.id.rl_daily:
                if (isExperience) {
                    homeUtil.showDialogUnlocking(3, tips);
                }
                break;
            case R.id.tv_more_todo:
                launchActivity(new Intent(getActivity(), AgentsListActivity.class));
                break;
            case R.id.tv_service_change://更换服务经理
                mPresenter.getChangeService();
                break;

            case R.id.ll_todo:
                if (isExperience) {
                    homeUtil.showDialogUnlocking(1, tips);
                }
                break;
            case R.id.ll_todo1:
                homeUtil.showDialogUnlocking(1, tips);

                break;
            case R.id.home_small_pie_chart_view:
                if (isExperience) {
                    homeUtil.showDialogUnlocking(9, tips);
                }
                break;
            case R.id.home_dedication_view:
                if (isExperience) {
                    homeUtil.showDialogUnlocking(5, tips);
                }
                break;
            case R.id.rl_plan:
            case R.id.ll_plan://详细日程
                if (isExperience) {
                    homeUtil.showDialogUnlocking(4, tips);
                }
                break;
            case R.id.iv_message://消息
                ArmsUtils.startActivity(new Intent(getContext(), MessageNotificationActivity.class));
                break;
            case R.id.iv_question:
                // The overlay stays until it is tapped, which hits the ll_view_stub_tip case
                // below.
                llTip.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_view_stub_tip://tip说明 点击退出
                llTip.setVisibility(View.GONE);
                break;
            case R.id.tv_appointment://立即签约
            case R.id.tv_translate_now:
                if (ordersBean == null) break;
                // For an order in status 6, EventBusMessage 11 is posted on the shared EventBus
                // for another component to act on. Any other status opens the renew URL from
                // orders1 in WebViewActivity.
                if (ordersBean.getOrderStatus() == 6) {
                    EventBus.getDefault().post(new EventBusMessage(11));
                } else {
                    // 续费
                    WebViewActivity.OpenInstance(getActivity(), orders1.getRenewUrl().getUrl(), 0);


                }


                break;
            case R.id.tv_plan://计划详情
                Intent intent = new Intent(getActivity(), MissionScheduleActivity.class);
                // Sent under the key "orderId". The value is 0 when no order has ever been stored.
                intent.putExtra("orderId", orderId);
                launchActivity(intent);
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The cast requires the fragment to be hosted by HomeActivity; any other host throws
        // ClassCastException here.
        mProgressDialogUtils = ((HomeActivity) getActivity()).getProgressDialogUtils();

        // 沉浸式
        if (Build.VERSION.SDK_INT >= 19) {// 19表示4.4
            // On API 21 and above, content is laid out behind a transparent status bar. API 19 and
            // 20 get the translucent status flag instead, and older versions are left unchanged.
            if (Build.VERSION.SDK_INT >= 21) {// 21表示5.0
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = getActivity().getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
        // Because the status bar is now drawn over the content, the content is padded down by the
        // bar's height.
        llContent.setPadding(0, DeviceUtils.getStatusBarHeight(mContext), 0, 0);
        // homeUtil is created before the feature grid and before any callback, since both call
        // into it.
        homeUtil = new HomeUtil(getActivity());
        initRecyclerView();//初始化底部常用 更多功能入口
        llPlan.initViewpager(getChildFragmentManager());//初始化日程Viewpager
        initBanner();
        getInfo();
        // A step tap sends the appointment id and the step position to the presenter. The reply
        // comes back in getAppointmentProcessGetUrlSuccess with the same pos.
        rlAppointmentProgress.setOnClickListener(new HomeAppointmentProgressLayout.OnClickListener() {
            @Override
            public void onClick(int pos) {
                //预约流程
                mPresenter.postAppointmentProcessGetUrl(appointmentId, pos);
            }
        });
    }


    /**
     * 初始化轮播图
     */
    private void initBanner() {
        // Starts empty and is filled only by the delayed refresh in getIndexInfoSuccess.
        bannerBeans = new ArrayList<BannerBean>();
        homeBannerAdapter = new HomeBannerAdapter(getContext(), bannerBeans);
        // The banner's own auto loop is off. Paging is driven by BannerVideoManager with a 5000 ms
        // page interval and a 500 ms video load wait.
        homeBannerView.isAutoLoop(false);
        homeBannerView.setAdapter(homeBannerAdapter).setIndicator(new RectangleIndicator(getContext()))
                .setIndicatorGravity(2);
        mBannerVideoManager = new BannerVideoManager(getContext(), homeBannerView, homeBannerAdapter, bannerBeans);
        mBannerVideoManager.setPageChangeMillis(5000);
        mBannerVideoManager.setVideoPlayLoadWait(500);
    }

    /**
     * 获取首页数据
     */
    private void getInfo() {
        // Restores the id and status saved by the last getIndexInfoSuccess. With the default 0 the
        // request map stays empty, so a first launch sends no order and the response chooses one.
        orderId = (int) SpUtils.get(getActivity(), "home_current_order_id", 0);
        orderStatus = (int) SpUtils.get(getActivity(), "orderStatus", 0);
        Map<String, Integer> map = new HashMap<>();
        if (orderId != 0) {
            map.put("orderId", orderId);
            map.put("orderStatus", orderStatus);


        }
        mPresenter.getIndexInfo(map);
    }

    @Override
    public void setData(@Nullable Object data) {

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
        // A null message throws here before the snackbar is shown.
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
    public void getIndexInfoSuccess(IndexInfoBean indexInfoBean) {
        IndexInfoBean.RetBean ret = indexInfoBean.getRet();
        // Without ret, nothing on screen changes.
        if (ret == null) return;
        orders1 = ret.getOrders();
        ordersBean = orders1.getOrder();
        // With no current order, only the header member data is shown. The id and status already
        // saved in SpUtils are left untouched.
        if (ordersBean == null) {
            homeTopView.setData(ret.getMember());
            return;
        }

        appointmentId = ordersBean.getAppointmentId();//预约id
        appointmentExperienceId = ordersBean.getAppointmentExperienceId();//体验ID
        ordersBean.setCurrent(true);
        orderId = ordersBean.getId();
        orderStatus = ordersBean.getOrderStatus();
        // Saving the id and status lets the next getInfo send them. For example, an order with id
        // 812 in status 2 makes the next request map {orderId=812, orderStatus=2}.
        SpUtils.put(getActivity(), "home_current_order_id", ordersBean.getId());
        SpUtils.put(getActivity(), "orderStatus", ordersBean.getOrderStatus());
        IndexInfoBean.RetBean.MemberBean member = ret.getMember();

        homeTopView.setData(member);
        if (ordersBean != null) {
            // Two follow-up requests: the process list for this order and the detail data. The
            // detail reply later fills tips, the wallet, the plan and dedication.
            mPresenter.postAppointmentProcessGetOne(ordersBean.getId());
            mPresenter.getIndexInfoDetail(26690, ordersBean.getId(), ordersBean.getOrderStatus());
        }

        /**
         * 轮播图
         */
        homeBannerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 300 ms after the response, using the captured ret. The URL lists are
                // compared as sets: old [a,b] against new [b,a] match, so playback is left alone.
                // New [a,c] fails containsAll and triggers stop, clear, addAll, notify and start.
                // Duplicates and order are ignored, so [a,a] against [a] counts as unchanged.
                if (ret != null) {
                    if (ret.getAds() != null) {
                        if (ret.getAds().getAppactions() != null) {
                            if (homeBannerAdapter != null && mBannerVideoManager != null) {
                                List<String> oldBeansUrls = new ArrayList<>();
                                List<String> newBeansUrls = new ArrayList<>();
                                for (BannerBean oldBeans : bannerBeans) {
                                    oldBeansUrls.add(oldBeans.getUrl());
                                }
                                for (BannerBean newBeans : ret.getAds().getAppactions()) {
                                    newBeansUrls.add(newBeans.getUrl());
                                }
                                // 仅当数据有不同时重新赋值视频链接
                                if (!newBeansUrls.containsAll(oldBeansUrls) || !oldBeansUrls.containsAll(newBeansUrls)) {
                                    // 停止前一次的播放 然后清除内部所有地址 再重新赋值
                                    mBannerVideoManager.stopBeforeChangeResource();
                                    // Playback is stopped before the shared list changes, and is
                                    // restarted only after the adapter has been notified of the
                                    // new items.
                                    bannerBeans.clear();
                                    bannerBeans.addAll(ret.getAds().getAppactions());
                                    homeBannerAdapter.notifyDataSetChanged();
                                    mBannerVideoManager.startAlterChangeResource();
                                }
                            }
                        }
                    }
                }
            }
        }, 300);


        /**
         * 专属服务  服务项目   天 服务状态
         */
        setText(ordersBean, ordersBean.getSurplusDayTimeUnit());
        // The service category, day counter and renew button all follow from the order status and
        // surplus values.
        setType(ordersBean.getServiceCataName());
        setDay(ordersBean);
        setTransLateNowState(ordersBean.getOrderStatus(),ret.isCanRenew());

        // 管家名字  工程师名字
        homeHousekeeperView.setName(ordersBean.getMonthManagerName());
        // clickToShowDialog(true) runs next whatever the status, so once an order loads
        // isExperience is true and the guarded views show unlocking dialogs.
        rlServiceEngineer.setRightSeriviceManagerInfo(ordersBean);
        // 点击弹对话框
        clickToShowDialog(true);

        rlAppointmentProgress.setVisibleGone(orderStatus);//设置流程进度关闭

        List<IndexInfoBean.RetBean.TodosBean> todos = ret.getTodos();//代办事项
        homeTodoView.setData(todos);

        btn = ret.getBtn();
        // The four URLs are read from btn's nested targets and given to homeFunctionView together
        // with btn itself.
        if (btn != null) {
            // 按钮
            urls[0] = btn.getWeekEval().getUrl();//周评价
            urls[1] = btn.getContract().getUrl();//签约单
            urls[2] = btn.getServRenewal().getUrl();//续费
            urls[3] = btn.getSubstitution().getUrl();//换人
            homeFunctionView.setUrls(urls);
            homeFunctionView.setBtn(btn);
        }

        // 常用功能
        homeFunctionView.setData(mPresenter.getMoreFeaturesBeans(), orderStatus, orderId, false, ordersBean.getOrderNo(), "");
        // 续费提示
        if (ret.isRenew()) {
            // The renew message bar follows ret.isRenew(), while the renew button follows
            // ret.isCanRenew() in setTransLateNowState.
            llMessage.setVisibility(View.VISIBLE);
        } else {
            llMessage.setVisibility(View.GONE);

        }


    }

    /**
     * 点击事件 的限制
     */
    private void clickToShowDialog(boolean show) {
        // Only true changes the views. Passing false clears isExperience but leaves the views
        // intercepting and clickable.
        isExperience = show;
        if (show) {
            // 日程
            llPlan.setIntercept(true);
            // Each guarded view is switched to intercept and made clickable, so a tap on it
            // reaches onClick as a single click on that view.
            llPlan.setClickable(true);
            rLPlan.setIntercept(true);
            rLPlan.setClickable(true);

            // 代办
            homeTodoView.setIntercept(true);
            homeTodoView.setClickable(true);
            // 数字化水平评分
            homeSmallPieChartView.setIntercept(true);
            homeSmallPieChartView.setClickable(true);
            // 专属服务
            homeDedicationView.setIntercept(true);
            homeDedicationView.setClickable(true);
        }

    }

    @Override
    public void getIndexInfoDetailSuccess(IndexInfoDetailBean indexInfoDetailBean) {
        // The field is assigned before the null check, so a null response also clears it.
        this.indexInfoDetailBean = indexInfoDetailBean;

        if (indexInfoDetailBean == null || indexInfoDetailBean.getRet() == null) return;
        // tips is replaced here and read by every later unlocking dialog.
        tips = indexInfoDetailBean.getRet().getTips();
        IndexInfoDetailBean.RetBean ret = indexInfoDetailBean.getRet();
        homeFunctionView.setTips(ret.getTips());


        // 数字化水平评分   钱包
        IndexInfoDetailBean.RetBean.WalletBean wallet = ret.getWallet();
        homeUtil.setWallet(wallet, homeSmallPieChartView);
        // walletUrl is updated only when the wallet has a target; otherwise the previous URL is
        // kept.
        TargetBean walletUrl1 = wallet.getWalletUrl();
        if (walletUrl1 != null)
            walletUrl = walletUrl1.getUrl();//充值地址


        // 日程计划
        IndexInfoDetailBean.RetBean.PlanTodayBean planToday = ret.getPlanToday();
        // This uses ordersBean from the index response. The detail request is only sent after
        // ordersBean is set, so it is normally available here.
        homeUtil.setPlanData(planToday, ordersBean);

        // 专属服务
        IndexInfoDetailBean.RetBean.DedicationBean dedication = ret.getDedication();
        // The dedication URL, score and item list are refreshed together from the same bean.
        dedicationUrl = dedication.getDedicationUrl().getUrl();
        int val = dedication.getScore();
        homeDedicationView.setValue(val);
        List<IndexInfoDetailBean.RetBean.DedicationBean.ListBean> list = dedication.getList();
        homeDedicationView.setData(list);

    }

    @Override
    public void postAppointmentProcessGetOneSuccess(AppointmentBean baseResponse) {

    }

    /**
     * 流程
     *
     * @param processList
     */
    private void setProcess(List<AppointmentBean.RetBean.ProcessListBean> processList) {
        // Shows the layout, fills it with the steps and the current status, and makes it the zoom
        // view of the scroll container.
        rlAppointmentProgress.setVisibility(View.VISIBLE);
        rlAppointmentProgress.setList(processList, orderStatus);
        scroll.setZoomView(getActivity(), rlAppointmentProgress);
    }


    @Override
    public void postAppointmentProcessJudgeAppointPayStatusSuccess(AppointStatusBean baseResponse) {

    }

    @Override
    public void getAppointmentProcessGetUrlSuccess(AppointmentProcessGetUrlBean baseResponse, int pos) {
        // pos is the tapped step. For pos 1, isShow 1 opens the upgrade dialog; otherwise
        // includeTitle 2 appends "&type=1" and opens full screen, so a URL ending "?id=5" becomes
        // "?id=5&type=1". pos 2 goes through UIJump with the target code, and any other pos does
        // nothing.
        TargetBean target = baseResponse.getRet().getTarget();
        //获取url去跳转
        if (pos == 1) {
            int isShow = baseResponse.getRet().getIsShow();
            if (isShow == 1) {
                homeUtil.showServiceUpgradeDialog(target);
            } else {
                // 判断includeTitle
                TargetBean.MapParamBean mapParam = target.getMapParam();
                int includeTitle = mapParam.getIncludeTitle();
                String url = target.getUrl();
                if (includeTitle == 2) {
                    url += "&type=1";
                    WebViewActivity.OpenInstanceFull(getContext(), url, -1);
                } else {
                    WebViewActivity.OpenInstance(getContext(), url, -1);
                }
            }

        } else if (pos == 2) {
            String url = target.getUrl();

            UIJump.goToTarget(getActivity(), target.getCode(), url);


        }

    }

    @Override
    public void getChangeServiceSuccess(GetChangeServiceBean bean) {

    }


    @Override
    public void getFirstOrderDetailSuccess(FirstOrderBean bean) {

    }

    private void initRecyclerView() {
        List<MoreFeaturesBean> moreFeaturesBeans = mPresenter.getMoreFeaturesBeans();
        MoreFeaturesAdapter adapter = new MoreFeaturesAdapter(moreFeaturesBeans);
        // Grid positions 0 to 3 map to unlocking codes 2, 6, 7 and 8. Unlike the views in onClick,
        // these open the dialog even when isExperience is false, and any other position does
        // nothing.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
                switch (pos) {
                    case 0:
                        homeUtil.showDialogUnlocking(2, tips);
                        break;
                    case 1:
                        homeUtil.showDialogUnlocking(6, tips);
                        break;
                    case 2:
                        homeUtil.showDialogUnlocking(7, tips);
                        break;
                    case 3:
                        homeUtil.showDialogUnlocking(8, tips);
                        break;
                }
            }
        });
        // The pie chart view sets up its own list separately from the grid above.
        homeSmallPieChartView.initReyclerView();

    }


    @Override
    public void getSaveDataSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void getSaveEvaluateSuccess(BaseResponse baseResponse) {
    }

    public void setText(IndexInfoBean.RetBean.OrdersBeanX.NotExpiredBean orderBean, String serviceTimeUnit) {
        // Status 6, 4 and 7 each get a fixed label. Otherwise status 1 or zero surplus days shows
        // "未开始服务", and anything else shows the remaining time with the given unit. For example,
        // status 2 with 12 days and unit 天 gives "服务剩余/天".
        int orderStatus = orderBean.getOrderStatus();
        if (orderStatus == 6) {
            tvSurplusDayUnit.setText("试用剩余/天");
        } else if (orderStatus == 4) {
            tvSurplusDayUnit.setText("已停止服务/天");
        } else if (orderStatus == 7) {
            tvSurplusDayUnit.setText("试工剩余/天");
        } else {
            if (orderStatus == 1 || orderBean.getSurplusDay() == 0) {
                tvSurplusDayUnit.setText("未开始服务");

            } else {
                tvSurplusDayUnit.setText("服务剩余/" + serviceTimeUnit);
            }
        }


    }

    public void setType(String serviceCataName) {
        // The exact name is shortened; any other name is shown as is. The name must be non-null,
        // because equals is called on it.
        if (serviceCataName.equals("51高端家庭服务师")) {
            tvType.setText("51家服师");
        } else {
            tvType.setText(serviceCataName);//服务品类
        }
    }

    public void setDay(IndexInfoBean.RetBean.OrdersBeanX.NotExpiredBean ordersBean) {
        // Status 4 shows the stop days, and 5, 6 and 7 leave the counter text unchanged; all
        // others show the surplus days.
        int orderStatus = ordersBean.getOrderStatus();
        if (orderStatus == 4) {
            tvSurplusDay.setText(ArmsUtils.formatDouble(ordersBean.getStopDay()));//已停止服务天数
        } else if (orderStatus != 5 && orderStatus != 6 && orderStatus != 7) {
            tvSurplusDay.setText(ArmsUtils.formatDouble(ordersBean.getSurplusDay()));//服务剩余天数
        }


        // && binds tighter than ||, so the no-service image replaces the counter for status 5, or
        // for status 1 with zero days. Status 1 with 3 days keeps the counter visible.
        if (orderStatus == 1 && ordersBean.getSurplusDay() == 0 || orderStatus == 5) {
            ivHomeNoService.setVisibility(View.VISIBLE);
            tvSurplusDay.setVisibility(View.GONE);
        } else {
            ivHomeNoService.setVisibility(View.GONE);
            tvSurplusDay.setVisibility(View.VISIBLE);
        }
    }

    public void setTransLateNowState(int orderStatus,boolean canRenew){
        // Status 1 hides the button but keeps its space. Statuses 2, 3 and 4 show "立即续费" only when
        // canRenew is true, while 6 and 7 remove the button from the layout. Status 5 and any
        // other value leave it as it was.
        if (orderStatus == 1) {
            tvTransLateNow.setVisibility(View.INVISIBLE);
        } else if (orderStatus == 2 || orderStatus == 3 || orderStatus == 4) {
            if (canRenew) {
                tvTransLateNow.setVisibility(View.VISIBLE);
                tvTransLateNow.setText("立即续费");

            } else {
                tvTransLateNow.setVisibility(View.INVISIBLE);

            }
        } else if (orderStatus == 6) {
            tvTransLateNow.setVisibility(View.GONE);
        } else if (orderStatus == 7) {
            tvTransLateNow.setVisibility(View.GONE);
        }

    }
}
