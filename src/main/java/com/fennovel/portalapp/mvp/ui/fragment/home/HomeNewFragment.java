/*
 * Home screen of the app, built as an MVP view whose presenter fetches data and calls back into
 * the success methods here. Each resume runs getInfo, which sends the order id and status saved in
 * shared preferences to the presenter. getIndexInfoSuccess saves the order the server returns as
 * current. For order statuses 5, 6 and 7 it then asks for first-order detail; for other statuses
 * it asks for index detail. Both detail callbacks fill the wallet pies, the plan, the dedication
 * score and the function grid. Event bus messages from other screens trigger reloads or presenter
 * calls. Click handlers read fields such as ordersBean, tips and orderStatus, so they depend on an
 * index response having arrived.
 */
package com.fennovel.portalapp.mvp.ui.fragment.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.jess.arms.widget.GlideRoundedCornersTransform;
import com.netease.nim.uikit.api.NimUIKit;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.di.component.DaggerHomeNewComponent;
import com.fennovel.portalapp.mvp.contract.home.HomeNewContract;
import com.fennovel.portalapp.mvp.model.entity.AppointStatusBean;
import com.fennovel.portalapp.mvp.model.entity.AppointmentBean;
import com.fennovel.portalapp.mvp.model.entity.AppointmentProcessGetUrlBean;
import com.fennovel.portalapp.mvp.model.entity.BannerBean;
import com.fennovel.portalapp.mvp.model.entity.DoubleElvenBean;
import com.fennovel.portalapp.mvp.model.entity.FirstOrderBean;
import com.fennovel.portalapp.mvp.model.entity.GetChangeServiceBean;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoBean;
import com.fennovel.portalapp.mvp.model.entity.IndexInfoDetailBean;
import com.fennovel.portalapp.mvp.model.entity.KingBean;
import com.fennovel.portalapp.mvp.model.entity.MoreFeaturesBean;
import com.fennovel.portalapp.mvp.model.entity.TargetBean;
import com.fennovel.portalapp.mvp.model.entity.YearCardBean;
import com.fennovel.portalapp.mvp.presenter.home.HomeNewPresenter;
import com.fennovel.portalapp.mvp.ui.activity.AgentsListActivity;
import com.fennovel.portalapp.mvp.ui.activity.MessageNotificationActivity;
import com.fennovel.portalapp.mvp.ui.activity.MissionScheduleActivity;
import com.fennovel.portalapp.mvp.ui.activity.ScanActivity;
import com.fennovel.portalapp.mvp.ui.activity.WebViewActivity;
import com.fennovel.portalapp.mvp.ui.activity.home.HomeActivity;
import com.fennovel.portalapp.mvp.ui.adapter.MoreFeaturesAdapter;
import com.fennovel.portalapp.mvp.ui.adapter.banner.HomeBannerAdapter;
import com.fennovel.portalapp.mvp.ui.widget.HeadZoomScrollView;
import com.fennovel.portalapp.mvp.ui.widget.InterceptRelativeLayout;
import com.fennovel.portalapp.mvp.ui.widget.MyCircleProgressView;
import com.fennovel.portalapp.mvp.ui.widget.banner.BannerVideoManager;
import com.fennovel.portalapp.mvp.ui.widget.banner.ChangeBanner;
import com.fennovel.portalapp.mvp.ui.widget.dialog.AdDoubleDialog;
import com.fennovel.portalapp.mvp.ui.widget.dialog.EvaluateResultDialog;
import com.fennovel.portalapp.mvp.ui.widget.dialog.QADialog;
import com.fennovel.portalapp.mvp.ui.widget.dialog.ServiceEndDialog;
import com.fennovel.portalapp.mvp.ui.widget.dialog.ServiceUpgradeDialog;
import com.fennovel.portalapp.mvp.ui.widget.dialog.UnlockingDialog;
import com.fennovel.portalapp.mvp.ui.widget.fragment.HomeBigPieChartView;
import com.fennovel.portalapp.mvp.ui.widget.fragment.HomeDailyView;
import com.fennovel.portalapp.mvp.ui.widget.fragment.HomeDedicationView;
import com.fennovel.portalapp.mvp.ui.widget.fragment.HomeEvaluateView;
import com.fennovel.portalapp.mvp.ui.widget.fragment.HomeFunctionView;
import com.fennovel.portalapp.mvp.ui.widget.fragment.HomeHousekeeperView;
import com.fennovel.portalapp.mvp.ui.widget.fragment.HomePlanView;
import com.fennovel.portalapp.mvp.ui.widget.fragment.HomePointView;
import com.fennovel.portalapp.mvp.ui.widget.fragment.HomeServiceEngineerView;
import com.fennovel.portalapp.mvp.ui.widget.fragment.HomeServiceProcessView;
import com.fennovel.portalapp.mvp.ui.widget.fragment.HomeSmallPieChartView;
import com.fennovel.portalapp.mvp.ui.widget.fragment.HomeTodoView;
import com.fennovel.portalapp.mvp.ui.widget.fragment.HomeTodoView1;
import com.fennovel.portalapp.mvp.ui.widget.fragment.HomeTopView;
import com.fennovel.portalapp.mvp.ui.widget.layout.HomeAppointmentProgressLayout;
import com.fennovel.portalapp.mvp.ui.widget.layoutmanager.NoScrollerGridLayoutManager;
import com.fennovel.portalapp.mvp.ui.widget.layoutmanager.NoScrollerLinearLayoutManager;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import razerdp.basepopup.BasePopupWindow;

/**
 * Presenter is injected in setupFragmentComponent. The fragment shows or hides its many bound
 * widgets from the order status held in orderStatus.
 */
public class HomeNewFragment extends BaseFragment<HomeNewPresenter> implements HomeNewContract.View {


    /**
     * Values 1 through 7 sit alongside the order-status switches below, which compare against the
     * same literal numbers rather than these constants.
     */
    public final static int type_appoint = 1;
    public final static int type_signing = 2;
    public final static int type_pause = 3;
    public final static int type_end = 4;
    public final static int type_expired = 5;
    public final static int type_experience = 6;
    public final static int type_experience1 = 7;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.iv_difference)
    ImageView ivDifference;
    @BindView(R.id.ll_end)
    LinearLayout llEnd;
    @BindView(R.id.tv_appointment)
    TextView tvAppointment;
    @BindView(R.id.rl_service_engineer)
    HomeServiceEngineerView rlServiceEngineer;
    MyCircleProgressView myCircleProgressView;
    MyCircleProgressView myCircleProgressView1;
    @BindView(R.id.rl_dedicated)
    InterceptRelativeLayout rlDedicated;
    @BindView(R.id.tv_surplus_day_unit)
    TextView tvSurplusDayUnit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_big_pie)
    HomeBigPieChartView rlBigPie;
    @BindView(R.id.ll_line)
    LinearLayout llLine;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.tv_service_thing)
    TextView tvServiceThing;
    @BindView(R.id.ll_line2)
    LinearLayout llLine2;
    @BindView(R.id.rv_function1)
    RecyclerView rvFunction1;

    @BindView(R.id.rl_daily)
    HomeDailyView rlDaily;


    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.ll_line1)
    LinearLayout llLine1;
    @BindView(R.id.scroll)
    HeadZoomScrollView scroll;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;


    @BindView(R.id.rl_appointment_progress)
    HomeAppointmentProgressLayout rlAppointmentProgress;
    @BindView(R.id.tv_value1)
    TextView tvValue1;

    @BindView(R.id.home_small_pie_chart_view)
    HomeSmallPieChartView homeSmallPieChartView;

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.home_housekeeper_view)
    HomeHousekeeperView homeHousekeeperView;


    @BindView(R.id.tv_service_great)
    TextView tvServiceGreat;
    @BindView(R.id.ll_empty_todo)
    LinearLayout llEmptyTodo;
    @BindView(R.id.ll_empty_pie)
    LinearLayout llEmptyPie;
    @BindView(R.id.ll_todo)
    HomeTodoView homeTodoView;

    @BindView(R.id.ll_todo1)
    HomeTodoView1 homeTodoView1;


    @BindView(R.id.top)
    HomeTopView homeTopView;

    @BindView(R.id.home_dedication_view)
    HomeDedicationView homeDedicationView;

    @BindView(R.id.home_service_process)
    HomeServiceProcessView homeServiceProcessView;

    @BindView(R.id.home_point_view)
    HomePointView homePointView;

    @BindView(R.id.tv_surplus_day)
    TextView tvSurplusDay;
    @BindView(R.id.iv_home_no_service)
    ImageView ivHomeNoService;
    @BindView(R.id.tv_translate_now)
    TextView tvTransLateNow;
    @BindView(R.id.tv_type)
    TextView tvType;


    @BindView(R.id.ll_dedicated)
    LinearLayout llDedicated;
    @BindView(R.id.home_evaluate_view)
    HomeEvaluateView homeEvaluateView;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;

    @BindView(R.id.ll_plan)
    HomePlanView homePlanView;
    @BindView(R.id.rl_plan)
    InterceptRelativeLayout rLPlan;


    @BindView(R.id.tv_service_change)
    TextView tvServiceChange;
    @BindView(R.id.ll_view_stub_tip)
    LinearLayout llTip;
    @BindView(R.id.iv_qa)
    ImageView ivQa;
    /**
     * Button targets from the index response: the two resume links used by onClick and the five
     * URLs copied into urls.
     */
    private IndexInfoBean.RetBean.BtnBean btn;
    private String walletUrl;
    private String dedicationUrl;
    private YearCardBean.RetBean.SignBean sign;
    /**
     * Filled in a fixed order: weekly evaluation, contract, renewal, substitution, service. The
     * array is handed to the function view.
     */
    private String[] urls = new String[5];
    /**
     * Order number taken from the first-order detail. getQueryKingSuccess passes it to the
     * function grid when the status is 6.
     */
    private String firstOrderNo;

    @BindView(R.id.rv_function)
    HomeFunctionView homeFunctionView;

    /**
     * Shares the bannerBeans list with the adapter. The list is always changed in place, so the
     * banner, adapter and video manager all see the same data.
     */
    private BannerVideoManager mBannerVideoManager;
    private List<BannerBean> bannerBeans;
    private HomeBannerAdapter homeBannerAdapter;
    @BindView(R.id.home_banner)
    ChangeBanner homeBannerView;

    /**
     * Makes sure the promotion-ad request is sent only on the first getInfo call of this fragment
     * instance.
     */
    private boolean isFirstShowDoubleElevenDialog;
    /**
     * Position of the ad dialog now showing in the list from getDoubleElevenSuccess. Reset to 0
     * for each new list.
     */
    private int doubleElevenIndex = 0;
    private ServiceUpgradeDialog serviceUpgradeDialog;
    private boolean isExperience;
    /**
     * getInfo restores these two values from preferences, and getIndexInfoSuccess overwrites them.
     * Event 105 and most status checks compare against them.
     */
    private int orderId;
    private int orderStatus;
    /**
     * Sent with the progress-URL request and the pay-status check. The experience id goes with the
     * start date saved for event 20.
     */
    private int appointmentId;
    private int appointmentExperienceId;
    /**
     * Set by the first-order detail callback. Its presence makes getQueryKingSuccess choose the
     * first-order layouts, and the evaluation handlers read its order.
     */
    private FirstOrderBean.RetBean firstOrderRetBean;
    private ServiceEndDialog serviceEndDialog;
    private boolean isFirstLoading;
    /**
     * Fallback jump target kept from event 10. It is used when the pay-status response does not
     * report status 2.
     */
    private TargetBean appointPayTargetBean;
    private IndexInfoDetailBean indexInfoDetailBean;
    /**
     * Replaced by the index detail or the first-order detail, whichever arrived last. Unlocking
     * dialogs and the status-7 guide do nothing while it is null.
     */
    private IndexInfoDetailBean.RetBean.TipsBean tips;

    private QADialog qaDialog;

    /**
     * Lock hint from the appointment process. When a first-process detail is present, it overrides
     * the plain process value.
     */
    private String lockText;
    private boolean canRenew;
    IndexInfoBean.RetBean.MemberBean member;
    private IndexInfoBean.RetBean.OrdersBeanX.NotExpiredBean ordersBean;
    private IndexInfoBean.RetBean.OrdersBeanX orders1;
    /**
     * Satisfaction value taken from event 21. getSaveEvaluateSuccess passes it to the result
     * dialog.
     */
    private int evaluateStatus;
    /**
     * Borrowed from the host HomeActivity and not created here. onDestroy dismisses it and drops
     * the reference.
     */
    private ProgressDialogUtils mProgressDialogUtils;

    /**
     * Takes no arguments. Everything the screen shows comes from the presenter after initData and
     * onResume.
     */
    public static HomeNewFragment newInstance() {
        HomeNewFragment fragment = new HomeNewFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view and injects mPresenter.
        // initRecyclerView and getInfo need that presenter.
        DaggerHomeNewComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_new, container, false);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData(Bundle savedInstanceState) {
        // The window is laid out under the status bar by the flags set below, so the content is
        // pushed down by 16dp plus the bar height. Example: if dp2px(16) gives 48 and the bar is
        // 72 pixels, the top padding is 120.
        int statuBarHeight = DeviceUtils.getStatuBarHeight(getActivity());
        llContent.setPadding(0, UIUtils.dp2px(16) + statuBarHeight, 0, 0);
        // The cast requires the fragment to be hosted by HomeActivity. Any other host throws
        // ClassCastException here.
        mProgressDialogUtils = ((HomeActivity) getActivity()).getProgressDialogUtils();

        // The clicked step's status is passed through unchanged.
        // getAppointmentProcessGetUrlSuccess receives it back and uses it to choose dialog, web
        // view or jump.
        rlAppointmentProgress.setOnClickListener(new HomeAppointmentProgressLayout.OnClickListener() {
            @Override
            public void onClick(int mStatus) {
                mPresenter.postAppointmentProcessGetUrl(appointmentId, mStatus);
            }
        });
        // Looked up in the activity rather than the fragment view, so both ids must already be in
        // the activity's hierarchy. Otherwise setValue below fails on null.
        myCircleProgressView = getActivity().findViewById(R.id.process);
        myCircleProgressView1 = getActivity().findViewById(R.id.process1);
        initRecyclerView();
        // Uses the child fragment manager, so the plan pages live and die with this fragment.
        homePlanView.initViewpager(getChildFragmentManager());
        // Seeds both rings with "10" out of 100 and two digits until the first-order detail
        // supplies the real score.
        myCircleProgressView.setValue("10", 100).setDigit(2);
        myCircleProgressView1.setValue("10", 100).setDigit(2);


        // On Lollipop and later the status bar becomes transparent and content draws beneath it.
        // On KitKat a translucent-status flag is used instead. Older versions keep the default
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getActivity().getWindow();
                View decorView = window.getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = getActivity().getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
        // Selected state is what lets a TextView with marquee ellipsizing scroll its text.
        tvMsg.setSelected(true);
        tvSign.setSelected(true);
        // Created once here. Its content arrives later from the first-order tips and is shown from
        // the iv_qa click.
        qaDialog = new QADialog(getActivity());

        // Runs last so the banner list and adapter exist before getInfo's delayed banner update
        // can touch them.
        initBanner();
    }

    private void initBanner() {
        // Starts empty. getIndexInfoSuccess later fills this same list in place.
        bannerBeans = new ArrayList<>();
        homeBannerAdapter = new HomeBannerAdapter(getContext(), bannerBeans);


        // Library looping is off. The video manager turns pages itself every 5000 ms and waits 500
        // ms for video loading.
        homeBannerView.isAutoLoop(false);
        homeBannerView.setAdapter(homeBannerAdapter)
                .setIndicator(new RectangleIndicator(getContext()))
                .setIndicatorGravity(2);

        mBannerVideoManager = new BannerVideoManager(getContext(), homeBannerView, homeBannerAdapter, bannerBeans);
        mBannerVideoManager.setPageChangeMillis(5000);
        mBannerVideoManager.setVideoPlayLoadWait(500);
        // Position indexes the shared bannerBeans list. An empty URL or the literal text "null"
        // does nothing. sysBack 2 opens the web view with request code 101, any other value with
        // -1.
        homeBannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                BannerBean bean = bannerBeans.get(position);
                String url = bean.getEvent().getParams().getUrl();
                int sysBack = bean.getEvent().getParams().getSysBack();
                if (TextUtils.isEmpty(url) || url.equals("null")) {
                    return;
                }
                if (sysBack == 2) {
                    WebViewActivity.OpenInstance(getActivity(), url, 101);
                } else {
                    WebViewActivity.OpenInstance(getActivity(), url, -1);
                }
            }
        });

    }

    /**
     * Reload entry point used by onResume, save callbacks and several events. A zero order id
     * means nothing is stored yet, so the index request goes with an empty map and the server
     * chooses the order.
     */
    private void getInfo() {
        // Example: after an earlier response saved id 12 with status 2, the request carries
        // orderId 12 and orderStatus 2.
        orderId = (int) SpUtils.get(getActivity(), "home_current_order_id", 0);
        orderStatus = (int) SpUtils.get(getActivity(), "orderStatus", 0);
        Map<String, Integer> map = new HashMap<>();
        if (orderId != 0) {
            map.put("orderId", orderId);
            map.put("orderStatus", orderStatus);
        }
        mPresenter.getIndexInfo(map);
        // Sent even when orderId and orderStatus are still 0.
        mPresenter.syncIndexPageInfo(1, orderId, orderStatus);

        // Change-service data is requested on every reload, but the promotion ads only once,
        // behind the flag.
        mPresenter.getChangeService();
        if (!isFirstShowDoubleElevenDialog) {
            isFirstShowDoubleElevenDialog = true;
            mPresenter.getDoubleEleven();
        }

    }


    /**
     * Covers the layout with a rounded translucent overlay. Its size is set in post() because the
     * root's width and height are only known after layout.
     */
    private void setGray(RelativeLayout root) {
        ImageView child = new ImageView(getActivity());
        child.setBackgroundResource(R.drawable.shape_bg_50eeeeee_corner_10dp);
        root.addView(child);
        root.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) child.getLayoutParams();
                linearParams.width = root.getWidth();
                linearParams.height = root.getHeight();
                child.setLayoutParams(linearParams);

            }
        });
    }

    /**
     * Undoes setGray by removing the last child, so no other child may be added after the overlay.
     * A layout with no children would give index -1.
     */
    private void setNormal(RelativeLayout root) {
        root.removeViewAt(root.getChildCount() - 1);
    }


    /**
     * ButterKnife routes every listed id to this handler. Ids without a matching case fall through
     * the switch and do nothing.
     */
    @SuppressLint("ResourceType")
    @OnClick({R.id.tv_more_todo
            , R.id.rl_plan
            , R.id.tv_plan
            , R.id.ll_todo
            , R.id.rl_daily
            , R.id.home_small_pie_chart_view
            , R.id.tv_change_more
            , R.id.home_dedication_view
            , R.id.tv_professional_more
            , R.id.ll_view_stub_tip
            , R.id.ll_plan
            , R.id.ll_todo1
            , R.id.tv_more_change
            , R.id.rl_dedicated
            , R.id.tv_change_management
            , R.id.tv_housekeeper_contact
            , R.id.tv_service_engineer_contact
            , R.id.tv_recharge
            , R.id.rl_service_engineer
            , R.id.home_housekeeper_view
            , R.id.tv_appointment
            , R.id.tv_translate_now
            , R.id.tv_btn_sign
            , R.id.iv_message
            , R.id.iv_question
            , R.id.tv_recharge1
            , R.id.iv_scan
            , R.id.iv_qa
            , R.id.tv_service_change
            , 2131362330
            , 2131362951
    })
    public void onClick(View view) {
        switch (view.getId()) {
            // The sign banner target exists only after an index response with a sign block.
            case R.id.tv_btn_sign:
                if (sign != null)
                    UIJump.handleTargetBean(getActivity(), sign.getTarget());
                break;
            case R.id.home_housekeeper_view:
                // For status 4 the housekeeper and engineer cards are not clickable through to
                // their resume pages.
                if (orderStatus == 4) {
                    break;
                }
                if (btn != null) {
                    TargetBean monthmanagerResume = btn.getMonthmanagerResume();
                    if (monthmanagerResume != null)
                        UIJump.goToTarget(getContext(), monthmanagerResume.getCode(), monthmanagerResume.getUrl());
                }
                break;
            case R.id.rl_service_engineer:
                if (orderStatus == 4) {
                    break;
                }
                if (btn != null) {
                    TargetBean workerResume = btn.getWorkerResume();
                    if (workerResume != null)
                        UIJump.goToTarget(getContext(), workerResume.getCode(), workerResume.getUrl());
                }

                break;
            case R.id.rl_dedicated:
            case R.id.home_dedication_view:
                if (isExperience) {
                    showDialogUnlocking(5);
                }
                break;
            case R.id.ll_todo1:
                showDialogUnlocking(1);
                break;
            case R.id.ll_todo:
                if (isExperience) {
                    showDialogUnlocking(1);
                }
                break;
            case R.id.rl_daily:
                if (isExperience) {
                    showDialogUnlocking(3);
                }
                break;
            case R.id.rl_plan:
            case R.id.ll_plan:
                if (isExperience) {
                    showDialogUnlocking(4);
                }
                break;
            case R.id.home_small_pie_chart_view:
                if (isExperience) {
                    showDialogUnlocking(9);
                }
                break;
            // The question icon and the tip layout toggle the same tip panel on and off.
            case R.id.iv_question:
                llTip.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_qa:
                if (qaDialog != null)
                    qaDialog.showPopupWindow();
                break;
            case R.id.ll_view_stub_tip:
                llTip.setVisibility(View.GONE);
                break;
            case R.id.iv_message:
                ArmsUtils.startActivity(new Intent(getContext(), MessageNotificationActivity.class));
                break;
            case R.id.iv_scan:
                ArmsUtils.startActivity(new Intent(getContext(), ScanActivity.class));
                break;
            // Needs ordersBean and orders1 from an index response. Status 6 posts message 11
            // instead of following the renewal target.
            case R.id.tv_appointment:
            case R.id.tv_translate_now:
                if (ordersBean.getOrderStatus() == 6) {
                    EventBus.getDefault().post(new EventBusMessage(11));
                    break;
                }
                UIJump.handleTargetBean(getActivity(), orders1.getRenewUrl());
                break;
            // All five wallet entries open the wallet URL from the last wallet response with
            // request code 3.
            case R.id.tv_change_more:
            case R.id.tv_more_change:
            case R.id.tv_change_management:
            case R.id.tv_recharge1:
            case R.id.tv_recharge:
                WebViewActivity.OpenInstance(getActivity(), walletUrl, 3);
                break;
            case R.id.tv_professional_more:
                WebViewActivity.OpenInstance(getActivity(), dedicationUrl, 3);
                break;
            // Starts an in-app chat with the housekeeper's account, only when the order carries
            // one.
            case R.id.tv_housekeeper_contact:
                String monthManagerAccount = ordersBean.getMonthManagerAccount();
                if (!TextUtils.isEmpty(monthManagerAccount)) {
                    NimUIKit.startP2PSession(getActivity(), monthManagerAccount);
                }
                break;
            // For status 4 the chat goes to the belonger account. For any other status it goes to
            // the worker account.
            case R.id.tv_service_engineer_contact:
                String belongerAccount = ordersBean.getBelongerAccount();
                String workerAccount = ordersBean.getWorkerAccount();
                if (orderStatus == 4) {
                    if (!TextUtils.isEmpty(belongerAccount)) {
                        NimUIKit.startP2PSession(getActivity(), belongerAccount);
                    }
                } else {
                    if (!TextUtils.isEmpty(workerAccount)) {
                        NimUIKit.startP2PSession(getActivity(), workerAccount);
                    }
                }
                break;
            case R.id.tv_more_todo:
                launchActivity(new Intent(getActivity(), AgentsListActivity.class));
                break;
            case R.id.tv_plan:
                // The current order id goes along as the "orderId" extra so the schedule screen
                // can load that order.
                Intent intent = new Intent(getActivity(), MissionScheduleActivity.class);
                intent.putExtra("orderId", orderId);
                launchActivity(intent);
                break;
            case R.id.tv_service_change:
                EventBus.getDefault().post(new EventBusMessage(46));
                break;
        }
    }


    /**
     * Sets a fixed renewal message. getIndexInfoSuccess replaces it with the server's renewal text
     * when the renew flag is set.
     */
    private void setData() {
        tvMsg.setText("现在续费将额外获得一个月的服务时长!");
    }

    /**
     * Stores the flag in isExperience and sets intercept and clickable on each gated wrapper, so
     * the onClick cases that check isExperience receive the taps. The false branch also shows
     * llBottom, and for the plan view it calls setEnabled(false) where the other views get
     * setClickable(false).
     */
    private void clickToShowDialog(boolean canClick) {
        isExperience = canClick;
        if (canClick) {
            homePlanView.setIntercept(true);
            homePlanView.setClickable(true);
            rLPlan.setIntercept(true);
            rLPlan.setClickable(true);
            homeTodoView.setIntercept(true);
            homeTodoView.setClickable(true);
            rlDedicated.setIntercept(true);
            rlDedicated.setClickable(true);
            rlDaily.setIntercept(true);
            rlDaily.setClickable(true);
            homeSmallPieChartView.setIntercept(true);
            homeSmallPieChartView.setClickable(true);
            homeDedicationView.setIntercept(true);
            homeDedicationView.setClickable(true);
        } else {
            homePlanView.setIntercept(false);
            homePlanView.setEnabled(false);
            rLPlan.setIntercept(false);
            rLPlan.setClickable(false);
            homeTodoView.setIntercept(false);
            homeTodoView.setClickable(false);
            rlDedicated.setIntercept(false);
            rlDedicated.setClickable(false);
            rlDaily.setIntercept(false);
            rlDaily.setClickable(false);
            llBottom.setVisibility(View.VISIBLE);
            homeSmallPieChartView.setIntercept(false);
            homeSmallPieChartView.setClickable(false);
            homeDedicationView.setIntercept(false);
            homeDedicationView.setClickable(false);
        }

    }


    /**
     * Pause layout: hides the line and end summary and the dedicated block, and posts message 6
     * with argument 0.
     */
    private void changeUiStateToPause() {
        llLine.setVisibility(View.GONE);
        llEnd.setVisibility(View.GONE);
        EventBus.getDefault().post(new EventBusMessage(6, 0));
        llDedicated.setVisibility(View.GONE);
    }

    /**
     * End layout keeps only the service summary block (llEnd) visible out of the three.
     */
    private void changeUiStateToEnd() {
        llEnd.setVisibility(View.VISIBLE);
        llLine.setVisibility(View.GONE);
        llDedicated.setVisibility(View.GONE);
    }

    /**
     * Service layout hides all three blocks. Status-specific code then shows what it needs.
     */
    private void changUiStateToService() {
        llEnd.setVisibility(View.GONE);
        llLine.setVisibility(View.GONE);
        llDedicated.setVisibility(View.GONE);
    }


    /**
     * Merges the two order lists and posts them with message 38, then sets the tab icon. Expired
     * orders are flagged 1 and appended to the not-expired list in place. Example: 2 not expired
     * and 1 expired gives a 3-item list with the last item flagged.
     */
    private void showChangeServiceDialog(GetChangeServiceBean ds) {
        if (ds == null) return;
        GetChangeServiceBean.RetBean ret = ds.getRet();
        if (ret == null) return;

        List<GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean> expired = ret.getOrders().getExpired();
        List<GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean> notExpired = ret.getOrders().getNotExpired();
        GetChangeServiceBean.RetBean.OrdersBean packageOrder = ret.getPackageOrder();
        if (packageOrder != null) {
            packageOrder.getNotExpired();
        }

        if (expired != null) {
            for (int i = 0; i < expired.size(); i++) {
                GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean order = expired.get(i);
                order.setIsExpired(1);
            }
            notExpired.addAll(expired);
        }
        EventBus.getDefault().post(new EventBusMessage(38, notExpired, packageOrder));
        // isRead 1 chooses the "new" icon. setBounds is needed because setCompoundDrawables draws
        // with the drawable's own bounds, unlike the intrinsic-bounds variant.
        if (ret.getIsRead() == 1) {
            Drawable drawable = UIUtils.getDrawable(R.drawable.icon_change_service_new);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvServiceChange.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = UIUtils.getDrawable(R.drawable.icon_change_service);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvServiceChange.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * Builds a fresh dialog on every call. The type chooses which tip block it shows. Nothing
     * appears until a detail response has set tips.
     */
    private void showDialogUnlocking(int type) {
        UnlockingDialog unlockingDialog = new UnlockingDialog(getActivity());
        unlockingDialog.setType(type, tips);
        unlockingDialog.setLockText(lockText);
        if (tips != null) {
            unlockingDialog.showPopupWindow();
        }

    }

    /**
     * Feature list comes from the presenter and goes into a 5-column grid. Positions 0 to 4 map to
     * unlocking types 2, 6, 7, 8 and 10; other positions are ignored. Example: tapping the third
     * item, position 2, opens type 7.
     */
    private void initRecyclerView() {
        List<MoreFeaturesBean> moreFeaturesBeans = mPresenter.getMoreFeaturesBeans();

        homeTodoView1.initRecyclerView();
        setNoScrollerGridLayoutManager(rvFunction1, 5);
        MoreFeaturesAdapter adapter1 = new MoreFeaturesAdapter(moreFeaturesBeans);
        adapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (position) {
                    case 0:
                        showDialogUnlocking(2);
                        break;
                    case 1:
                        showDialogUnlocking(6);
                        break;
                    case 2:
                        showDialogUnlocking(7);
                        break;
                    case 3:
                        showDialogUnlocking(8);
                        break;
                    case 4:
                        showDialogUnlocking(10);
                        break;
                    default:
                        break;
                }
            }
        });
        rvFunction1.setAdapter(adapter1);

        homeSmallPieChartView.initReyclerView();

        rlBigPie.initRecyclerView();

    }

    /**
     * Linear layout manager with its own vertical scrolling switched off.
     */
    private void setRecyclerviewLinearLayoutManager(RecyclerView recyclerView) {
        NoScrollerLinearLayoutManager layoutManager = new NoScrollerLinearLayoutManager(getActivity());
        layoutManager.setCanVerticalScroll(false);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Grid with the given column count and scrolling switched off. The first-order layouts reuse
     * it to switch the function view to 4 columns.
     */
    private void setNoScrollerGridLayoutManager(RecyclerView recyclerView, int spananCount) {
        NoScrollerGridLayoutManager gridLayoutManager = new NoScrollerGridLayoutManager(getActivity(), spananCount);
        gridLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * One dialog is created lazily and reused. Its target is replaced before every show.
     */
    private void showServiceUpgradeDialog(TargetBean target) {
        if (serviceUpgradeDialog == null) {
            serviceUpgradeDialog = new ServiceUpgradeDialog(getActivity());
        }
        serviceUpgradeDialog.setData(target);
        serviceUpgradeDialog.showPopupWindow();
    }

    /**
     * Created lazily on first use and reused.
     */
    private void showServiceEndDialog() {
        if (serviceEndDialog == null) {
            serviceEndDialog = new ServiceEndDialog(getActivity());
        }
        serviceEndDialog.showPopupWindow();
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Uses the activity's progress dialog and also sets isFirstLoading.
     */
    @Override
    public void showLoading() {
        mProgressDialogUtils.show();
        isFirstLoading = true;
    }

    @Override
    public void hideLoading() {
        mProgressDialogUtils.dismiss();
    }

    /**
     * Rejects a null message before showing a snackbar.
     */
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

    /**
     * Main index callback. It updates the top bar, sign and banner, saves the current order, and
     * then starts one of the two detail requests.
     */
    @Override
    public void getIndexInfoSuccess(IndexInfoBean indexInfoBean) {
        IndexInfoBean.RetBean ret = indexInfoBean.getRet();
        // A response without ret leaves every view as it was.
        if (ret == null) return;
        member = ret.getMember();
        homeTopView.setData(member);

        // The sign row is visible only while the response carries a sign block.
        sign = ret.getSign();
        if (sign != null) {
            llSign.setVisibility(View.VISIBLE);
        } else {
            llSign.setVisibility(View.GONE);
        }

        // Runs 300 ms later. The old and new banner URL lists are compared in both directions, so
        // a change in order alone does not reset the banner. Example: old [a,b] and new [b,a]
        // leave it alone, but new [a,b,c] replaces the list between the stop and start calls.
        homeBannerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ret != null && ret.getAds() != null) {
                    if (ret != null && ret.getAds() != null && ret.getAds().getAppactions() != null && homeBannerAdapter != null && mBannerVideoManager != null) {
                        List<String> oldBeansUrls = new ArrayList<>();
                        List<String> newBeansUrls = new ArrayList<>();
                        for (BannerBean oldBeans :
                                bannerBeans) {
                            oldBeansUrls.add(oldBeans.getUrl());
                        }
                        for (BannerBean newBeans :
                                ret.getAds().getAppactions()) {
                            newBeansUrls.add(newBeans.getUrl());
                        }

                        if (!newBeansUrls.containsAll(oldBeansUrls) || !oldBeansUrls.containsAll(newBeansUrls)) {
                            mBannerVideoManager.stopBeforeChangeResource();
                            bannerBeans.clear();
                            bannerBeans.addAll(ret.getAds().getAppactions());
                            homeBannerAdapter.notifyDataSetChanged();

                            mBannerVideoManager.startAlterChangeResource();
                        }
                    }


                }
            }
        }, 300);


        orders1 = ret.getOrders();
        ordersBean = orders1.getOrder();
        if (ordersBean == null) {
            return;
        }
        canRenew = ret.isCanRenew();
        appointmentId = ordersBean.getAppointmentId();
        appointmentExperienceId = ordersBean.getAppointmentExperienceId();
        ordersBean.setCurrent(true);
        orderId = ordersBean.getId();
        orderStatus = ordersBean.getOrderStatus();
        // Saved so the next getInfo, and a later cold start, request this same order.
        SpUtils.put(getActivity(), "home_current_order_id", ordersBean.getId());
        SpUtils.put(getActivity(), "orderStatus", ordersBean.getOrderStatus());

        if (ordersBean != null) {
            // Statuses other than 5, 6 and 7 use the index-detail layout: function grid, bottom
            // and dedicated blocks shown, first-order widgets hidden. Detail is requested with the
            // fixed first argument shown.
            if (orderStatus != 5 && orderStatus != 6 && orderStatus != 7) {
                homeFunctionView.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                llDedicated.setVisibility(View.VISIBLE);
                homePointView.setVisibility(View.GONE);
                homeServiceProcessView.setVisibility(View.GONE);
                homeEvaluateView.setVisibility(View.GONE);
                ivDifference.setVisibility(View.GONE);
                homeHousekeeperView.hideFirst();
                rlServiceEngineer.hideFirst();
                mPresenter.getIndexInfoDetail(26690, ordersBean.getId(), ordersBean.getOrderStatus());

            } else {
                llLine1.setVisibility(View.GONE);
                llLine.setVisibility(View.GONE);
                // Statuses 5 to 7 go through first-order detail. The order status is sent as a
                // string.
                mPresenter.getFirstOrderDetail(String.valueOf(ordersBean.getId()), ordersBean.getOrderNo(), orderStatus + "");
            }
            // Applies the status layout before the process views, so setProcess can then make the
            // progress layout visible again.
            setOrder(ordersBean);
            AppointmentBean.RetBean process = ret.getProcess();
            if (process != null) {
                List<AppointmentBean.RetBean.ProcessListBean> processList = process.getProcessList();
                rlAppointmentProgress.setData1(process, ret.isCanRenew());
                if (processList != null) {
                    setProcess(processList);
                }
                // lockText from the plain process is kept unless a first-process detail below
                // overrides it.
                lockText = process.getLockTip();
                if (homeFunctionView != null) {
                    homeFunctionView.setLockText(lockText);
                }

            }

            // Runs after the plain process, so when both exist the first-process list, content and
            // lock text win.
            FirstOrderBean.RetBean.ProcessBean firstProcessBean = ret.getFirstProcess();
            if (firstProcessBean != null) {
                AppointmentBean.RetBean detail = firstProcessBean.getDetail();

                if (detail != null) {
                    lockText = detail.getLockTip();
                    setProcess(detail.getProcessList());
                    rlAppointmentProgress.setContent(firstProcessBean.getContent());
                    rlAppointmentProgress.setFirst(detail, ret.isCanRenew());
                    rlAppointmentProgress.setData(firstProcessBean);
                    if (homeFunctionView != null) {
                        homeFunctionView.setLockText(lockText);
                    }
                }
            }
        }
        // These helpers read ordersBean directly. They are only reached when it is non-null.
        setText(ordersBean, ordersBean.getSurplusDayTimeUnit());
        setType(ordersBean.getServiceCataName());
        setDay(ordersBean);
        setTransLateNowState(orderStatus, ret.isCanRenew());

        rlBigPie.setVisibleGone(orderStatus);
        rlAppointmentProgress.setVisibleGone(orderStatus);

        List<IndexInfoBean.RetBean.TodosBean> todos = ret.getTodos();
        homeTodoView.setData(todos);
        homeTodoView1.setData(todos);

        btn = ret.getBtn();
        if (btn != null) {
            // Indexes follow the order fixed for urls. Each btn sub-target must be present.
            urls[0] = btn.getWeekEval().getUrl();
            urls[1] = btn.getContract().getUrl();
            urls[2] = btn.getServRenewal().getUrl();
            urls[3] = btn.getSubstitution().getUrl();
            urls[4] = btn.getServicePro().getUrl();
            homeFunctionView.setUrls(urls);
            homeFunctionView.setBtn(btn);
        }

        // The response lands in getQueryKingSuccess, which picks the function-grid data from
        // firstOrderRetBean and orderStatus.
        mPresenter.getQueryKing();
        // Renew flag shows the message row with server text for both the message and the button.
        // Otherwise the row is hidden.
        if (ret.isRenew()) {
            llMessage.setVisibility(View.VISIBLE);
            tvMsg.setText(ret.getRenewText());
            tvAppointment.setText(ret.getRenewBtnText());

        } else {
            llMessage.setVisibility(View.GONE);

        }
        homePlanView.setOrderId(orderId);

    }

    /**
     * Sets the housekeeper name and the status layout. The service summary texts are filled only
     * when the order has a summary.
     */
    private void setOrder(IndexInfoBean.RetBean.OrdersBeanX.NotExpiredBean ordersBean) {
        if (ordersBean == null) {
            return;
        }
        homeHousekeeperView.setName(ordersBean.getMonthManagerName());
        setCurrentUIState(ordersBean, orderStatus);
        IndexInfoBean.RetBean.OrdersBeanX.NotExpiredBean.SummaryBean summary = ordersBean.getSummary();
        if (summary != null) {
            setEndText(summary);
        }

    }

    /**
     * One layout per status 1 to 7; any other value changes nothing. Statuses 1 to 4 post message
     * 23 and 5 to 7 post 22. Statuses 1, 5 and 6 enable the unlocking taps, the others disable
     * them.
     */
    private void setCurrentUIState(IndexInfoBean.RetBean.OrdersBeanX.NotExpiredBean ordersBeanX, int status) {
        switch (status) {
            case 1:
                clickToShowDialog(true);
                llLine1.setVisibility(View.VISIBLE);
                llEnd.setVisibility(View.GONE);
                llDedicated.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
                llLine.setVisibility(View.GONE);
                rlServiceEngineer.setRightSeriviceManagerInfo(ordersBeanX);
                homeTodoView.setVisibility(View.VISIBLE);
                rLPlan.setVisibility(View.VISIBLE);
                rvFunction1.setVisibility(View.GONE);
                homeTodoView1.setVisibility(View.GONE);
                ivQa.setVisibility(View.GONE);
                rlServiceEngineer.setAgreementGone(1, ordersBeanX.getWorkerName(), ordersBeanX.getServiceCataName());
                EventBus.getDefault().post(new EventBusMessage(23));
                break;
            case 2:
                // Status 2 hides the progress layout and shows both the engineer and housekeeper
                // cards.
                rlAppointmentProgress.setVisibility(View.GONE);
                clickToShowDialog(false);
                changUiStateToService();
                rlServiceEngineer.setVisibility(View.VISIBLE);
                homeHousekeeperView.setVisibility(View.VISIBLE);
                rlServiceEngineer.setAgreementGone(1, ordersBeanX.getWorkerName(), ordersBeanX.getServiceCataName());
                llBottom.setVisibility(View.VISIBLE);
                llLine1.setVisibility(View.GONE);
                rLPlan.setVisibility(View.VISIBLE);
                homeTodoView.setVisibility(View.VISIBLE);
                rlServiceEngineer.setRightSeriviceManagerInfo(ordersBeanX);
                ivQa.setVisibility(View.GONE);
                EventBus.getDefault().post(new EventBusMessage(23));
                homeTodoView1.setVisibility(View.GONE);
                rvFunction1.setVisibility(View.GONE);
                llLine2.setVisibility(View.GONE);
                break;
            case 3:
                // Pause posts message 6 through changeUiStateToPause before this case's own
                // message 23.
                rlAppointmentProgress.setVisibility(View.GONE);
                changeUiStateToPause();
                llBottom.setVisibility(View.VISIBLE);
                clickToShowDialog(false);
                llLine1.setVisibility(View.GONE);
                rlServiceEngineer.setRightSeriviceManagerInfo(ordersBeanX);
                ivQa.setVisibility(View.GONE);
                EventBus.getDefault().post(new EventBusMessage(23));
                homeTodoView1.setVisibility(View.GONE);
                rvFunction1.setVisibility(View.GONE);
                break;
            case 4:
                // End status clears the engineer agreement text with type 2 and empty strings.
                rlAppointmentProgress.setVisibility(View.GONE);
                changeUiStateToEnd();
                rlServiceEngineer.setAgreementGone(2, "", "");
                rlServiceEngineer.setRightSeriviceManagerInfo(ordersBeanX);
                llBottom.setVisibility(View.VISIBLE);
                clickToShowDialog(false);
                llLine1.setVisibility(View.GONE);
                rvFunction1.setVisibility(View.GONE);
                homeTodoView1.setVisibility(View.GONE);
                ivQa.setVisibility(View.GONE);
                EventBus.getDefault().post(new EventBusMessage(23));
                break;
            case 5:
                // Status 5 enables unlocking, hides the big pie, and shows the point view and
                // comparison image.
                rlServiceEngineer.setRightSeriviceManagerInfo(ordersBeanX);
                homeTodoView.setVisibility(View.VISIBLE);
                homeFunctionView.setVisibility(View.VISIBLE);
                clickToShowDialog(true);
                llBottom.setVisibility(View.VISIBLE);
                llLine1.setVisibility(View.GONE);

                llLine.setVisibility(View.GONE);
                homePlanView.setVisibility(View.VISIBLE);
                ivQa.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new EventBusMessage(22));
                rlServiceEngineer.setAgreementGone(1, ordersBeanX.getWorkerName(), ordersBeanX.getServiceCataName());
                rvFunction1.setVisibility(View.GONE);
                rlBigPie.setVisibility(View.GONE);
                homeTodoView1.setVisibility(View.GONE);
                ivDifference.setVisibility(View.VISIBLE);
                homePointView.setVisibility(View.VISIBLE);
                break;
            case 6:
                // Status 6 sets only a few views here. getFirstOrderDetailSuccess shows the rest
                // once its response arrives.
                clickToShowDialog(true);
                llLine1.setVisibility(View.GONE);
                rlServiceEngineer.setRightSeriviceManagerInfo(ordersBeanX);
                rvFunction1.setVisibility(View.GONE);
                homeTodoView1.setVisibility(View.GONE);
                ivQa.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new EventBusMessage(22));
                rlServiceEngineer.setAgreementGone(1, ordersBeanX.getWorkerName(), ordersBeanX.getServiceCataName());
                break;
            case 7:
                clickToShowDialog(false);
                rlServiceEngineer.setRightSeriviceManagerInfo(ordersBeanX);
                rlServiceEngineer.setVisibility(View.VISIBLE);
                homeHousekeeperView.setVisibility(View.VISIBLE);
                homePlanView.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.VISIBLE);
                rvFunction1.setVisibility(View.VISIBLE);
                llLine2.setVisibility(View.VISIBLE);
                homeTodoView1.setVisibility(View.VISIBLE);
                homeFunctionView.setVisibility(View.GONE);
                llEnd.setVisibility(View.GONE);
                rlServiceEngineer.setAgreementGone(1, ordersBeanX.getWorkerName(), ordersBeanX.getServiceCataName());
                llLine1.setVisibility(View.GONE);
                llLine.setVisibility(View.GONE);
                homeTodoView.setVisibility(View.GONE);
                llDedicated.setVisibility(View.GONE);
                rLPlan.setIntercept(false);
                rLPlan.setClickable(false);
                ivQa.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new EventBusMessage(22));
                break;
        }

    }


    /**
     * Index-detail callback for statuses other than 5 to 7. The bean is stored before the null
     * check, so a null response also replaces the stored one.
     */
    @Override
    public void getIndexInfoDetailSuccess(IndexInfoDetailBean indexInfoDetailBean) {
        this.indexInfoDetailBean = indexInfoDetailBean;
        if (indexInfoDetailBean == null || indexInfoDetailBean.getRet() == null) {
            return;
        }
        // Tips replace any earlier value and feed both the unlocking dialogs and the function
        // view.
        tips = indexInfoDetailBean.getRet().getTips();
        IndexInfoDetailBean.RetBean ret = indexInfoDetailBean.getRet();
        homeFunctionView.setTips(ret.getTips());

        IndexInfoDetailBean.RetBean.WalletBean wallet = ret.getWallet();
        setWallet(wallet);

        IndexInfoDetailBean.RetBean.PlanTodayBean plan = ret.getPlanToday();
        setPlanData(plan);

        IndexInfoDetailBean.RetBean.DedicationBean dedication = ret.getDedication();
        // On this path dedication and its URL are read without checks, so the response must carry
        // them.
        dedicationUrl = dedication.getDedicationUrl().getUrl();
        int val = dedication.getScore();
        homeDedicationView.setValue(val);

        List<IndexInfoDetailBean.RetBean.DedicationBean.ListBean> list = dedication.getList();
        homeDedicationView.setData(list);
        homePlanView.showTvAddTask(ret.isShowAddPlanBtn());

        // The same dedication list feeds both the dedication view and the daily view.
        rlDaily.setData(list);
    }

    /**
     * Posts message 5 three times with slot 0 for morning, 1 for afternoon and 2 for night. Each
     * carries the current order status and shared message. ordersBean is already set because both
     * detail requests start from getIndexInfoSuccess.
     */
    private void setPlanData(IndexInfoDetailBean.RetBean.PlanTodayBean plan) {
        List<IndexInfoDetailBean.RetBean.PlanTodayBean.NightBean> am = plan.getAM();
        List<IndexInfoDetailBean.RetBean.PlanTodayBean.NightBean> pm = plan.getPM();
        List<IndexInfoDetailBean.RetBean.PlanTodayBean.NightBean> night = plan.getNight();
        String msg = plan.getMsg();
        EventBus.getDefault().post(new EventBusMessage(5, 0, am, ordersBean.getOrderStatus(), msg));
        EventBus.getDefault().post(new EventBusMessage(5, 1, pm, ordersBean.getOrderStatus(), msg));
        EventBus.getDefault().post(new EventBusMessage(5, 2, night, ordersBean.getOrderStatus(), msg));
    }

    /**
     * A null wallet leaves the pies as they were. Example: balance 12.5 goes to the big pie as
     * "12.5" and to the small pie after presenter formatting. The not-consumed amount is shown
     * with a fixed prefix and a yen sign.
     */
    private void setWallet(IndexInfoDetailBean.RetBean.WalletBean wallet) {
        if (wallet == null) return;
        String balance = String.valueOf(wallet.getBalance());
        homeSmallPieChartView.setBlance(mPresenter.getFormatMoney(balance));
        rlBigPie.setBalance(balance);
        homeSmallPieChartView.setMoneyNotConsumed(mPresenter.getFormatMoney(String.valueOf(wallet.getNotConsumed())));
        rlBigPie.setBalanceAlready("已提现未消费￥" + wallet.getNotConsumed());
        setWalletData(wallet);
    }

    @Override
    public void postAppointmentProcessGetOneSuccess(AppointmentBean baseResponse) {
    }

    /**
     * Shows the progress layout with the list and current status. It registers the layout with the
     * scroll view as the zoomable view that onKeyDownChild and onResume check.
     */
    private void setProcess(List<AppointmentBean.RetBean.ProcessListBean> processList) {
        rlAppointmentProgress.setVisibility(View.VISIBLE);
        rlAppointmentProgress.setList(processList, orderStatus);
        scroll.setZoomView(getActivity(), rlAppointmentProgress);
    }

    /**
     * Status 2 follows the target in the response. Any other status falls back to the target saved
     * from event 10.
     */
    @Override
    public void postAppointmentProcessJudgeAppointPayStatusSuccess(AppointStatusBean baseResponse) {
        AppointStatusBean.RetBean ret = baseResponse.getRet();
        if (ret.getStatus() == 2) {
            UIJump.handleTargetBean(getActivity(), ret.getTarget());
        } else {
            UIJump.handleTargetBean(getActivity(), appointPayTargetBean);
        }
    }

    @Override
    public void getAppointmentProcessGetUrlSuccess(AppointmentProcessGetUrlBean baseResponse, int mStatus) {
        // Target must be present in every response. The status passed in is the one the progress
        // layout reported on click.
        TargetBean target = baseResponse.getRet().getTarget();
        // mStatus 1 with isShow 1 opens the upgrade dialog. Otherwise the web view opens full
        // screen when includeTitle is 2, and with the app's title bar for other values. mStatus 2
        // jumps by code and URL.
        if (mStatus == 1) {
            int isShow = baseResponse.getRet().getIsShow();
            if (isShow == 1) {
                showServiceUpgradeDialog(target);

            } else {
                // When the dialog is not shown, mapParam must be present to read includeTitle.
                TargetBean.MapParamBean mapParam = target.getMapParam();

                int includeTitile = mapParam.getIncludeTitle();
                String url = target.getUrl();
                if (includeTitile == 2) {
                    // Appended with "&", so the URL needs an existing query string. Example:
                    // "...?id=3" becomes "...?id=3&type=1".
                    url = url + "&type=1";
                    WebViewActivity.OpenInstanceFull(getContext(), url, -1);
                } else {
                    WebViewActivity.OpenInstance(getContext(), url, -1);
                }

            }

        } else if (mStatus == 2) {
            String url = target.getUrl();
            UIJump.goToTarget(getActivity(), target.getCode(), url);
        }
    }

    @Override
    public void getChangeServiceSuccess(GetChangeServiceBean bean) {
        // The response can arrive after the activity has started finishing. It is dropped then, so
        // no views are touched.
        if (getActivity() == null || getActivity().isFinishing()) return;
        showChangeServiceDialog(bean);
    }

    /**
     * First-order callback for statuses 5 to 7. It hides the regular blocks first, then reopens
     * views by order status and first-order status.
     */
    @Override
    public void getFirstOrderDetailSuccess(FirstOrderBean data) {
        firstOrderRetBean = data.getRet();
        if (firstOrderRetBean == null) return;
        // Status 5 keeps the number hidden and the no-service image shown, as setDay left them.
        tvSurplusDay.setText(ArmsUtils.formatDouble(firstOrderRetBean.getOrder().getSurplusDay()));
        if (orderStatus != 5) {
            tvSurplusDay.setVisibility(View.VISIBLE);
            ivHomeNoService.setVisibility(View.GONE);
        }

        // Tips from this response replace the detail tips. The unlocking dialogs, the guide and
        // the QA dialog read them.
        tips = firstOrderRetBean.getTips();
        homeFunctionView.setTips(tips);

        FirstOrderBean.RetBean.OrderBean order = firstOrderRetBean.getOrder();
        // The field holds the order number. The local of the same name further down holds the
        // first-order number and hides the field within this method.
        firstOrderNo = order.getOrderNo();
        int firstOrderStatus = order.getFirstOrderStatus();

        IndexInfoDetailBean.RetBean.WalletBean wallet = firstOrderRetBean.getWallet();
        setWallet(wallet);

        IndexInfoDetailBean.RetBean.PlanTodayBean plan = firstOrderRetBean.getPlanToday();
        // Without a plan, message 28 is posted instead of the three slot messages.
        if (plan != null) {
            setPlanData(plan);
        } else {
            EventBus.getDefault().post(new EventBusMessage(28));
        }

        // Baseline: the regular layout blocks are hidden. The status checks below reopen what each
        // case needs.
        llEnd.setVisibility(View.GONE);
        homeTodoView.setVisibility(View.GONE);
        homeFunctionView.setVisibility(View.GONE);
        rLPlan.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);
        llDedicated.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);
        IndexInfoDetailBean.RetBean.DedicationBean dedication = firstOrderRetBean.getDedication();
        if (dedication != null) {
            if (dedication.getDedicationUrl() != null) {
                dedicationUrl = dedication.getDedicationUrl().getUrl();
            }
            int val = dedication.getScore();
            homeDedicationView.setValue(val);
            // Example: score 80 sets the ring to "80" out of 100 and the label to "80%".
            myCircleProgressView1.setValue(val + "", 100).setDigit(2);
            tvValue1.setText(val + "%");
            List<IndexInfoDetailBean.RetBean.DedicationBean.ListBean> list = dedication.getList();
            homeDedicationView.setData(list);
            homeDedicationView.setData(list);
            rlDaily.setData(list);
        }
        homeHousekeeperView.setData(firstOrderRetBean);
        homeHousekeeperView.setFirst(firstOrderRetBean.getOrder().getOrderStatus(), firstOrderStatus, firstOrderRetBean.getOrder().getMonthManagerName());

        rlServiceEngineer.setData(firstOrderRetBean.getDemandContent(), firstOrderStatus);
        rlServiceEngineer.setText(firstOrderRetBean.getOrder().getOrderStatus());
        rlServiceEngineer.setFirst(firstOrderRetBean.getOrder().getOrderStatus(), firstOrderStatus);
        List<IndexInfoBean.RetBean.TodosBean> todosBeans = firstOrderRetBean.getTodos();
        if (todosBeans != null) {
            homeTodoView1.setData(todosBeans);
        }
        FirstOrderBean.RetBean.MediaBean media = firstOrderRetBean.getMedia();
        firstOrderRetBean.getTips();

        // Shown by default. Statuses 6 and 7 hide it again below.
        homePointView.setVisibility(View.VISIBLE);
        if (media != null) {
            homePointView.setData(media);
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.img_difference)
                    .error(R.drawable.img_difference);
            // Rounded corners of 6dp on all sides. The same image serves as placeholder and as
            // error image.
            requestOptions.optionalTransform(new GlideRoundedCornersTransform(AutoSizeUtils.dp2px(getContext(), 6), GlideRoundedCornersTransform.CornerType.ALL));

            Glide.with(getContext()).asBitmap()
                    .load(media.getImg())
                    .apply(requestOptions)
                    .into(ivDifference);
        }

        // Queried again now that firstOrderRetBean is set, so getQueryKingSuccess takes the
        // first-order branch.
        mPresenter.getQueryKing();
        if (tips != null && tips.getQA() != null) {
            qaDialog.setData(tips.getQA());
        }

        llLine1.setVisibility(View.GONE);
        // Status 6 restores the regular layout and fills the function view in its five-item form.
        if (orderStatus == 6) {
            rlServiceEngineer.setVisibility(View.VISIBLE);
            homeHousekeeperView.setVisibility(View.VISIBLE);
            homePointView.setVisibility(View.GONE);
            ivDifference.setVisibility(View.GONE);
            llLine.setVisibility(View.VISIBLE);
            homeTodoView.setVisibility(View.VISIBLE);
            homeFunctionView.setVisibility(View.VISIBLE);
            rLPlan.setVisibility(View.VISIBLE);
            homeFunctionView.setDataFive(media, mPresenter.getMoreFeaturesBeansFour(), orderId, orderStatus);

            homePlanView.setVisibility(View.VISIBLE);
            llDedicated.setVisibility(View.VISIBLE);
        }

        if (orderStatus == 7) {
            llBottom.setVisibility(View.VISIBLE);
            rLPlan.setVisibility(View.VISIBLE);
            ivDifference.setVisibility(View.GONE);
            homePointView.setVisibility(View.GONE);
            homeTodoView1.setIntercept(true);
            homeTodoView1.setClickable(true);
        }
        FirstOrderBean.RetBean.EvaluationBean evaluationBean = firstOrderRetBean.getEvaluation();
        String firstOrderNo = firstOrderRetBean.getOrder().getFirstOrderNo();
        // With a first-order number, first-order status 3 shows the evaluation layout and 4 the
        // finished layout. Each hides the cards, shows the progress layout and switches the
        // function view to 4 columns.
        if (!TextUtils.isEmpty(firstOrderNo)) {
            if (firstOrderStatus == 3) {
                homeEvaluateView.setVisibility(View.VISIBLE);
                homeEvaluateView.setData(evaluationBean);

                homeHousekeeperView.setVisibility(View.GONE);
                rlServiceEngineer.setVisibility(View.GONE);

                homeFunctionView.setVisibility(View.VISIBLE);
                llLine1.setVisibility(View.GONE);

                llLine.setVisibility(View.GONE);
                llLine2.setVisibility(View.GONE);
                rlBigPie.setVisibility(View.GONE);
                homeTodoView.setVisibility(View.GONE);
                llDedicated.setVisibility(View.GONE);
                homeTodoView1.setVisibility(View.GONE);
                rvFunction1.setVisibility(View.GONE);

                rlAppointmentProgress.setVisibility(View.VISIBLE);
                scroll.setZoomView(getActivity(), rlAppointmentProgress);


                llBottom.setVisibility(View.GONE);
                rLPlan.setVisibility(View.GONE);
                ivDifference.setVisibility(View.VISIBLE);

                homePointView.setVisibility(View.VISIBLE);
                homePointView.setData(media);

                setNoScrollerGridLayoutManager(homeFunctionView, 4);

            } else {
                homeEvaluateView.setVisibility(View.GONE);
            }

            if (firstOrderStatus == 4) {
                rlServiceEngineer.setVisibility(View.GONE);
                homeHousekeeperView.setVisibility(View.GONE);
                homeFunctionView.setVisibility(View.VISIBLE);
                homeEvaluateView.setVisibility(View.GONE);
                setNoScrollerGridLayoutManager(homeFunctionView, 4);

                rLPlan.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                llLine2.setVisibility(View.GONE);
                homeTodoView1.setVisibility(View.GONE);
                rvFunction1.setVisibility(View.GONE);
                ivDifference.setVisibility(View.VISIBLE);

                homePointView.setVisibility(View.VISIBLE);
                homePointView.setData(media);

                rlAppointmentProgress.setVisibility(View.VISIBLE);
                scroll.setZoomView(getActivity(), rlAppointmentProgress);

            }
        } else {
            // Without a first-order number, only statuses 6 and 7 touch the evaluation view,
            // showing it for first-order status 3 and hiding it for 4.
            if (orderStatus == 6 || orderStatus == 7) {
                homeEvaluateView.setData(evaluationBean);
                if (firstOrderStatus == 3) {
                    homeEvaluateView.setVisibility(View.VISIBLE);
                } else if (firstOrderStatus == 4) {
                    homeEvaluateView.setVisibility(View.GONE);
                }

            }

        }

        // The consuming touch listener stays until showGuide, run on message 37, replaces it with
        // one that returns false.
        if (orderStatus == 5) {
            if (firstOrderRetBean.isShowMonthManagerGuide()) {
                // Block scrolling until the housekeeper guide has been shown
                scroll.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });

            }
        }

        // Runs after layout so the housekeeper view has a position. Its on-screen y becomes the
        // scroll offset before the guide opens; for example, y 900 gives scrollTo(0, 900).
        if (orderStatus == 7) {
            if (firstOrderRetBean.isShowFirstExperienceGuide()) {
                scroll.post(new Runnable() {
                    @Override
                    public void run() {
                        int[] location = new int[2];
                        homeHousekeeperView.getLocationOnScreen(location);
                        int x = location[0];
                        int y = location[1];

                        scroll.scrollTo(0, y);
                        showguide1();
                    }
                });
            }

        }

    }

    /**
     * Needs firstOrderRetBean whenever the status is 5. alwaysShow makes the guide appear even
     * when the label was shown before. Afterwards scrolling touches reach the scroll view again.
     */
    private void showGuide() {
        if (orderStatus == 5 && firstOrderRetBean.isShowMonthManagerGuide()) {
            HighlightOptions options1 = new HighlightOptions.Builder()
                    .setRelativeGuide(new RelativeGuide(R.layout.guide_housekeeper, Gravity.TOP, 20, false))
                    .build();
            GuidePage page1 = GuidePage.newInstance()
                    .addHighLightWithOptions(homeHousekeeperView, options1);
            NewbieGuide.with(getActivity())
                    .setLabel("guide1")
                    .setOnGuideChangedListener(new OnGuideChangedListener() {
                        @Override
                        public void onShowed(Controller controller) {

                        }

                        @Override
                        public void onRemoved(Controller controller) {

                        }
                    })
                    .alwaysShow(true)
                    .addGuidePage(page1)
                    .show();

            scroll.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }
    }

    /**
     * Up to three pages in the order plan, wallet, dedication, each built only when its tip
     * exists. Returns early while tips is null.
     */
    private void showguide1() {
        if (orderStatus == 7) {
            if (tips == null) return;

            GuidePage guidePage1 = null;

            if (tips != null && tips.getTodayPlanTip() != null) {
                guidePage1 = getGuidePage(R.layout.guide_plane, Gravity.TOP, 20, homePlanView, true, tips.getTodayPlanTip().getContent());
            }


            GuidePage guidePage2 = null;
            if (tips != null && tips.getWalletTip() != null) {
                guidePage2 = getGuidePage(R.layout.guide_money, Gravity.TOP, 20, homeSmallPieChartView, true, tips.getWalletTip().getContent());
            }


            GuidePage guidePage3 = null;
            if (tips != null && tips.getDailyTip() != null) {
                guidePage3 = getGuidePage(R.layout.guide_dedicate, Gravity.TOP, 20, homeDedicationView, false, tips.getDailyTip().getContent());
            }


            NewbieGuide.with(getActivity())
                    .setLabel("guide2")
                    .alwaysShow(true)
                    .addGuidePage(guidePage1)
                    .addGuidePage(guidePage2)
                    .addGuidePage(guidePage3)
                    .show();
        }
    }


    /**
     * Tip text is set into tv_content once the guide layout inflates, so each guide layout must
     * contain that id.
     */
    private GuidePage getGuidePage(int layoutId, int gravity, int marginTop, View view, boolean isUseMarginLeft, String content) {
        RelativeGuide relativeGuide = new RelativeGuide(layoutId, gravity, marginTop, isUseMarginLeft);
        relativeGuide.setOnInflaterSuccessListener(new RelativeGuide.OnInflaterSuccessListener() {
            @Override
            public void onInflaterSuccessListener(View rootView) {
                TextView tv_content = rootView.findViewById(R.id.tv_content);
                tv_content.setText(content);
            }
        });
        HighlightOptions options = new HighlightOptions.Builder()
                .setRelativeGuide(relativeGuide)
                .build();
        GuidePage guidePage = GuidePage.newInstance()
                .addHighLightWithOptions(view, options)
                .setOnLayoutInflatedListener((inflatedView, controller) -> {
                });
        return guidePage;
    }


    /**
     * Saving the start date changes the order, so the whole screen reloads.
     */
    @Override
    public void getSaveDataSuccess(BaseResponse baseResponse) {
        getInfo();
    }

    /**
     * Shows the result with the satisfaction saved from event 21, closes the evaluation input and
     * reloads. firstOrderRetBean must be set.
     */
    @Override
    public void getSaveEvaluateSuccess(BaseResponse baseResponse) {
        EvaluateResultDialog evaluateResultDialog = new EvaluateResultDialog(getActivity());
        evaluateResultDialog.setData(firstOrderRetBean.getTips(), evaluateStatus);
        evaluateResultDialog.showPopupWindow();
        homeEvaluateView.dismissDialog();
        getInfo();
    }

    /**
     * Statuses 6 and 7 without first-order data use the sorted list with the current order number.
     * With first-order data, status 6 uses the first-order number and other statuses the four-item
     * form.
     */
    @Override
    public void getQueryKingSuccess(KingBean baseResponse) {
        String index = baseResponse.getRet().getIndex();
        if (firstOrderRetBean != null) {


            if (orderStatus == 6) {
                homeFunctionView.setData(mPresenter.getMoreFeaturesBeansSort(), orderStatus, orderId, canRenew, firstOrderNo, index);
            } else {
                homeFunctionView.setDataFour(firstOrderRetBean, mPresenter.getMoreFeaturesBeansFour(), orderId);
            }
        } else {
            homeFunctionView.setData(mPresenter.getMoreFeaturesBeansSort(), orderStatus, orderId, canRenew, ordersBean.getOrderNo(), index);
        }
    }

    /**
     * Index is reset for every new list. An empty or missing list shows no dialog.
     */
    @Override
    public void getDoubleElevenSuccess(DoubleElvenBean doubleElvenBean) {
        List<DoubleElvenBean.RetBean.AdListBean> adList = doubleElvenBean.getRet().getAdList();
        doubleElevenIndex = 0;
        if (adList == null || adList.size() < 1) return;
        showDoubleDialog(adList, 0);

    }


    /**
     * Shows one ad at a time. Each dismiss advances the shared index and calls again, until the
     * index passes the end. Example with 3 ads: 0, 1, 2, then index 3 returns. Each ad reports its
     * type and coupon id when shown.
     */
    private void showDoubleDialog(List<DoubleElvenBean.RetBean.AdListBean> adList, int index) {

        if (index >= adList.size()) return;
        AdDoubleDialog adDialog = new AdDoubleDialog(getActivity());
        DoubleElvenBean.RetBean.AdListBean bean = adList.get(index);
        adDialog.setPic(bean);

        adDialog.setOnPopupWindowShowListener(new BasePopupWindow.OnPopupWindowShowListener() {
            @Override
            public void onShowing() {
                mPresenter.updateDoubleElevenDialog(bean.getType(), bean.getCouponId());
            }
        });
        // Show the next ad once the current one is dismissed
        adDialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                doubleElevenIndex = doubleElevenIndex + 1;
                showDoubleDialog(adList, doubleElevenIndex);
            }
        });
        adDialog.showPopupWindow();
    }

    @Override
    public void updateDoubleElevenDialogSuccess(BaseResponse baseResponse) {

    }

    /**
     * Zero total shows "0.00". Otherwise "#.00" keeps two decimals: 1234.5 gives "1234.50", and
     * 0.5 gives ".50" because the integer digit is optional.
     */
    private void setWalletData(IndexInfoDetailBean.RetBean.WalletBean wallet) {
        if (wallet == null) return;
        List<IndexInfoDetailBean.RetBean.WalletBean.CatesBean> cates = wallet.getCates();
        double total = wallet.getTotal();
        if (total == 0) {
            homeSmallPieChartView.setCurrentText(mPresenter.getChartCenterText("0.00"));
            rlBigPie.setCurrentText(mPresenter.getChartCenterText("0.00"));
        } else {
            DecimalFormat df = new DecimalFormat("#.00");
            String str = df.format(total);
            homeSmallPieChartView.setCurrentText(mPresenter.getChartCenterText(str));
            rlBigPie.setCurrentText(mPresenter.getChartCenterText(str));
        }
        setPie(cates);
        rlBigPie.setFlowData(wallet.getFlow());

        // Wallet URL is replaced only when present, so an older URL stays in use otherwise.
        TargetBean walletUrl = wallet.getWalletUrl();
        if (walletUrl != null) {
            this.walletUrl = walletUrl.getUrl();
        }
    }

    /**
     * Null categories become an empty list. The big pie switches between empty and filled states
     * from the count, and the small pie's list is set before any placeholder is added.
     */
    private void setPie(List<IndexInfoDetailBean.RetBean.WalletBean.CatesBean> cates) {

        if (cates == null) {
            cates = new ArrayList<>();
        }

        if (cates.size() == 0) {
            rlBigPie.setEmpty();
        } else {
            rlBigPie.setNotEmpty();
        }

        homeSmallPieChartView.setRecyclerViewData(cates);

        // An empty wallet is drawn as a single full placeholder slice
        if (cates.size() == 0) {
            IndexInfoDetailBean.RetBean.WalletBean.CatesBean catesBean = new IndexInfoDetailBean.RetBean.WalletBean.CatesBean();
            catesBean.setColor("#FFFFDC42");
            catesBean.setValue("100");
            cates.add(catesBean);
            homeSmallPieChartView.setData(cates);
        } else {
            homeSmallPieChartView.setData(cates);
        }
        // Big pie gets the same list, which holds the single 100-value placeholder when there were
        // no categories.
        rlBigPie.setPie2(cates);
    }

    private void setEndText(IndexInfoBean.RetBean.OrdersBeanX.NotExpiredBean.SummaryBean summary) {
        tvServiceTime.setText(mPresenter.getEndTime(String.valueOf(summary.getServNum()), summary.getCataName()));
        tvServiceThing.setText(mPresenter.getEndThing(ArmsUtils.formatDouble(summary.getDayNum()), String.valueOf(summary.getTodoNum())));
        tvServiceGreat.setText(mPresenter.getEndGreat(String.valueOf(summary.getLikeNum())));
    }

    /**
     * Messages 7, 17 and 34 reload the screen. Message 105 reports a progress change, and message
     * 10 starts a pay-status check.
     */
    @Subscriber
    public void refreshData(EventBusMessage message) {
        switch (message.getMessageId()) {
            case 34:
                getInfo();
                Log.e(TAG, "refreshData: homeOriginalFresh");
                break;
            case 7:
                getInfo();
                break;
            case 105:
                // obj: order id, order status, jump type, appointment id, destroy flag
                int orderId = (int) message.getObj()[0];
                // These locals hide the fields of the same names, so the current state is read
                // through this.
                int orderStatus = (int) message.getObj()[1];
                int jumpPageInType = (int) message.getObj()[2];
                int appointmentId = (int) message.getObj()[3];
                int destory = (int) message.getObj()[4];
                // Flag 2 saves the given order as current and reloads, whatever is currently
                // shown.
                if (destory == 2) {
                    SpUtils.put(mContext, "home_current_order_id", orderId);
                    SpUtils.put(mContext, "orderStatus", orderStatus);
                    getInfo();

                } else if (this.orderStatus == 1) {
                    if (orderStatus == 1) {
                        if (orderId == this.orderId) {
                            ToastUtil.showShort(mContext, "您的预约进度更新了~");
                            mPresenter.postAppointmentProcessGetOne(this.orderId);
                        }
                    } else {
                        if (appointmentId == this.orderId) {
                            ToastUtil.showShort(mContext, "您的服务有新的进度");
                            SpUtils.put(mContext, "home_current_order_id", orderId);
                            SpUtils.put(mContext, "orderStatus", orderStatus);
                            getInfo();

                        }
                    }
                } else {
                    // Otherwise reload only for the same order, a changed status and jump type 1.
                    // Example: current order 12 with status 2; a message with 12, status 3 and
                    // type 1 reloads, while status 2 does nothing.
                    if (orderId == this.orderId && orderStatus != this.orderStatus) {
                        if (jumpPageInType == 1) {
                            ToastUtil.showShort(mContext, "您的服务有新的进度");
                            getInfo();


                        }
                    }
                }

                break;
            case 17:
                getInfo();
                break;
            case 10:
                // Saves the fallback target and checks pay status for the current appointment with
                // the process value given.
                appointPayTargetBean = (TargetBean) message.getObj()[0];
                int process = (int) message.getObj()[1];
                mPresenter.postAppointmentProcessJudgeAppointPayStatus(this.appointmentId, process);

                break;

        }
    }

    /**
     * Plan view is destroyed and dropped. The borrowed progress dialog is dismissed so it does not
     * outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: ");
        if (homePlanView != null) {
            homePlanView.onDestroy();
            homePlanView = null;
        }
        if (mProgressDialogUtils != null) {
            mProgressDialogUtils.dismiss();
            mProgressDialogUtils = null;
        }


    }

    /**
     * Host activity must forward key events here. Back while the progress view is zoomed full
     * restores it and returns true, so the host does not act on the key.
     */
    public boolean onKeyDownChild(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (scroll != null && scroll.ismIsScalingFull()) {
                scroll.replyView();
                return true;
            }
        }
        return false;
    }

    /**
     * Message 20 saves a start date, 8 enlarges or narrows the progress view, 37 shows the guide,
     * 21 submits an evaluation and 47 reloads change-service data.
     */
    @Subscriber
    private void updateUser(EventBusMessage message) {
        switch (message.getMessageId()) {
            case 20:
                String startDate = (String) message.getObj()[0];
                mPresenter.getSaveData(appointmentExperienceId, startDate);
                break;
            case 8:
                int visbleGone = (int) message.getObj()[0];
                if (visbleGone == 0) {
                    rlAppointmentProgress.setEnlarge();
                    Log.e(TAG, "updateUser: rlAppointmentProgress11：" + rlAppointmentProgress.getVisibility());
                    Log.e(TAG, "updateUser: rlAppointmentProgress11：left:" + rlAppointmentProgress.getLeft() + "  right:" + rlAppointmentProgress.getRight() + "  top:" + rlAppointmentProgress.getTop() + "  bottom:" + rlAppointmentProgress.getBottom());

                } else {
                    Log.e(TAG, "updateUser: rlAppointmentProgress22：" + rlAppointmentProgress.getVisibility());

                    rlAppointmentProgress.setNarrow();
                }
                break;
            case 37:
                showGuide();
                break;
            case 21:
                String satisfactionName = (String) message.getObj()[0];
                String feedback = (String) message.getObj()[1];
                int satisfaction = (int) message.getObj()[2];
                evaluateStatus = satisfaction;
                // Needs firstOrderRetBean for the order id and worker id. The satisfaction value
                // is kept for the result dialog.
                mPresenter.getSaveEvaluate(firstOrderRetBean.getOrder().getId(), firstOrderRetBean.getOrder().getWorkerId(), feedback, satisfactionName, satisfaction);

                break;
            case 47:
                if (mPresenter != null) {
                    mPresenter.getChangeService();
                }
                break;

            default:
                break;


        }
    }

    /**
     * Checks 6, 4 and 7 first. Then status 1 or zero days gives the not-started label, and
     * anything else the remaining label with the unit. Example: status 2 with 30 days and unit
     * "month" gives the remaining label ending in "/month".
     */
    public void setText(IndexInfoBean.RetBean.OrdersBeanX.NotExpiredBean
                                orderBean, String serviceTimeUnit) {
        int orderStatus = orderBean.getOrderStatus();
        if (orderStatus == 6) {
            tvSurplusDayUnit.setText("试用剩余/天");
        } else if (orderStatus == 4) {
            tvSurplusDayUnit.setText("已停止服务/天");
        } else if (orderStatus == 7) {
            tvSurplusDayUnit.setText("试工剩余/天");
        } else if (orderStatus == 1 || orderBean.getSurplusDay() == 0) {
            tvSurplusDayUnit.setText("未开始服务");
        } else {
            tvSurplusDayUnit.setText("服务剩余/" + serviceTimeUnit);
        }
    }

    /**
     * catName must not be null. One specific full category name is shortened; every other name is
     * shown as is.
     */
    public void setType(String catName) {
        if (catName.equals("51高端家庭服务师")) {
            tvType.setText("51家服师");
        } else {
            tvType.setText(catName);
        }
    }

    /**
     * Status 4 shows stopped days. Statuses 5 to 7 leave the number to the first-order callback.
     * Status 5, or status 1 with zero days, swaps the number for the no-service image.
     */
    public void setDay(IndexInfoBean.RetBean.OrdersBeanX.NotExpiredBean
                               ordersBean) {
        int orderStatus = ordersBean.getOrderStatus();
        if (orderStatus == 4) {
            tvSurplusDay.setText(ArmsUtils.formatDouble(ordersBean.getStopDay()));
        } else if (orderStatus != 5 && orderStatus != 6 && orderStatus != 7) {
            tvSurplusDay.setText(ArmsUtils.formatDouble(ordersBean.getSurplusDay()));
        }
        if ((orderStatus == 1 && ordersBean.getSurplusDay() == 0) || orderStatus == 5) {
            ivHomeNoService.setVisibility(View.VISIBLE);
            tvSurplusDay.setVisibility(View.GONE);
        } else {
            ivHomeNoService.setVisibility(View.GONE);
            tvSurplusDay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Status 1 hides the button but keeps its space. Statuses 2 to 4 show the renew button only
     * when renewal is allowed. Status 5 leaves it unchanged, and 6 and 7 remove it from layout.
     */
    public void setTransLateNowState(int orderStatus, boolean canRenew) {
        switch (orderStatus) {
            case 1:

                tvTransLateNow.setVisibility(View.INVISIBLE);
                break;
            case 2:
            case 3:
            case 4:
                if (!canRenew) {
                    tvTransLateNow.setVisibility(View.INVISIBLE);
                } else {
                    tvTransLateNow.setVisibility(View.VISIBLE);
                    tvTransLateNow.setText("立即续费");
                }
                break;
            case 5:
                break;
            case 6:
                tvTransLateNow.setVisibility(View.GONE);
                break;
            case 7:
                tvTransLateNow.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }

    /**
     * Message 23 is posted each time the fragment stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().post(new EventBusMessage(23));
    }


    /**
     * Reloads on every resume unless the progress view is zoomed full. In that case the current
     * layout is left alone.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ");

        if (!scroll.ismIsScalingFull()) {
            getInfo();
        }
        if (mBannerVideoManager != null)
            mBannerVideoManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBannerVideoManager != null)
            mBannerVideoManager.onPause();
    }

    /**
     * Fragment has no such callback, so the host must call this to let the video manager release
     * its resources.
     */
    public void onDetachedFromWindow() {
        if (mBannerVideoManager != null) {
            mBannerVideoManager.onDetachedFromWindow();
        }
    }
}
