/*
 * Drives a home page tab for a year-card member. It asks the presenter for card info, the order
 * lists, the plan, service-change data and a one-time ad list, and each success callback fills its
 * own group of bound views. Orders sit in three tabbed lists, each shown by a HomeOrderNewAdapter
 * and mirrored in a fragment list. A row tap goes through handlerOrderAdapterClick, which records
 * currentRow so that a later camera result, or the photo viewer's download and delete buttons, act
 * on that row. Refreshes run through getData, called from onResume while the HomeActivity pager
 * shows this page, from several EventBus messages, and after each photo upload or delete.
 */
package com.fennovel.portalapp.mvp.ui.fragment.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.netease.nim.uikit.api.NimUIKit;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vansz.universalimageloader.UniversalImageLoader;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.base.BaseApp;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.app.utils.FileUtil;
import com.fennovel.portalapp.app.utils.GlideEngine;
import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.app.utils.TimeUtil;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.di.component.home.DaggerCardHomeComponent;
import com.fennovel.portalapp.mvp.contract.home.CardHomeContract;
import com.fennovel.portalapp.mvp.model.entity.AmountConfigBean;
import com.fennovel.portalapp.mvp.model.entity.BannerBean;
import com.fennovel.portalapp.mvp.model.entity.DoubleElvenBean;
import com.fennovel.portalapp.mvp.model.entity.GetChangeServiceBean;
import com.fennovel.portalapp.mvp.model.entity.HomeOrderItemBean;
import com.fennovel.portalapp.mvp.model.entity.HomeOrderListBean;
import com.fennovel.portalapp.mvp.model.entity.PayWxBean;
import com.fennovel.portalapp.mvp.model.entity.PreviewImgBean;
import com.fennovel.portalapp.mvp.model.entity.ReportBean;
import com.fennovel.portalapp.mvp.model.entity.YearCardBean;
import com.fennovel.portalapp.mvp.model.entity.YearCardPlanBean;
import com.fennovel.portalapp.mvp.presenter.home.CardHomePresenter;
import com.fennovel.portalapp.mvp.ui.activity.AgentsListActivity;
import com.fennovel.portalapp.mvp.ui.activity.MessageNotificationActivity;
import com.fennovel.portalapp.mvp.ui.activity.MoreOrderListActivity;
import com.fennovel.portalapp.mvp.ui.activity.ScanActivity;
import com.fennovel.portalapp.mvp.ui.activity.WebViewActivity;
import com.fennovel.portalapp.mvp.ui.activity.home.HomeActivity;
import com.fennovel.portalapp.mvp.ui.activity.schedule.CardYearScheduleActivity;
import com.fennovel.portalapp.mvp.ui.adapter.YearCardMoreActionsAdapter;
import com.fennovel.portalapp.mvp.ui.adapter.banner.HomeBannerAdapter;
import com.fennovel.portalapp.mvp.ui.adapter.home.HomeOrderNewAdapter;
import com.fennovel.portalapp.mvp.ui.adapter.home.YearCardAppointAdapter;
import com.fennovel.portalapp.mvp.ui.adapter.home.YearCardServiceLightPotAdapter;
import com.fennovel.portalapp.mvp.ui.widget.banner.BannerVideoManager;
import com.fennovel.portalapp.mvp.ui.widget.banner.ChangeBanner;
import com.fennovel.portalapp.mvp.ui.widget.dialog.AdDoubleDialog;
import com.fennovel.portalapp.mvp.ui.widget.dialog.HomeOrderBubblesPop;
import com.fennovel.portalapp.mvp.ui.widget.dialog.RewardDialog;
import com.fennovel.portalapp.mvp.ui.widget.dialog.ServiceChangeHomeDialog;
import com.fennovel.portalapp.mvp.ui.widget.fragment.HomeTodoView;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import razerdp.basepopup.BasePopupWindow;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The ButterKnife fields below come from fragment_card_home. The overridden CardHomeContract.View
 * methods further down are the presenter's callbacks, and they write into these views.
 */
public class CardHomeFragment extends BaseFragment<CardHomePresenter> implements CardHomeContract.View {

    /**
     * Auto loop is turned off in initBanner, so page changes on this banner are driven by
     * mBannerVideoManager.
     */
    @BindView(R.id.card_home_banner)
    ChangeBanner bannerView;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_service_change)
    TextView tvServiceChange;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.ll_sum)
    LinearLayout llSum;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    /**
     * Filled with the remaining count from the year card info only when homeState is 2; otherwise
     * its parent llSum is hidden.
     */
    @BindView(R.id.tv_surplus_day)
    TextView tvSurplusDay;
    @BindView(R.id.tv_surplus_day_unit)
    TextView tvSurplusDayUnit;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_contact_service)
    TextView tvContactService;
    @BindView(R.id.rl_service_day)
    LinearLayout rlServiceDay;
    @BindView(R.id.tv_service_img)
    TextView tvServiceImg;
    @BindView(R.id.tv_already_service)
    TextView tvAlreadyService;
    @BindView(R.id.tv_buy_service)
    TextView tvBuyService;
    @BindView(R.id.tv_day_more)
    TextView tvDayMore;
    /**
     * The three order lists. handlerClickTab keeps exactly one of them visible, and the tab key
     * decides which row list a click reads from.
     */
    @BindView(R.id.rv_service_tobe)
    RecyclerView rvServiceToBe;
    @BindView(R.id.rv_service_img)
    RecyclerView rvServiceImg;
    @BindView(R.id.rv_service_already)
    RecyclerView rvServiceAlready;
    @BindView(R.id.ll_plan_num)
    LinearLayout llPlanNum;
    @BindView(R.id.tv_plan_num_yearPlan)
    TextView tvPlanNumYearPlan;
    @BindView(R.id.tv_plan_num_remaining)
    TextView tvPlanNumRemaining;
    @BindView(R.id.tv_plan_num_successfulItemNum)
    TextView tvPlanNumSuccessfulItemNum;
    @BindView(R.id.tv_plan_num_appointmentSum)
    TextView tvPlanNumAppointmentSum;
    @BindView(R.id.rv_other_actions)
    RecyclerView rvOtherActions;
    @BindView(R.id.rv_plan_pic)
    RelativeLayout rvPlanPic;
    @BindView(R.id.rv_plan_num)
    RelativeLayout rvPlanNum;
    @BindView(R.id.iv_plan_recommend)
    ImageView ivPlanRecommend;
    @BindView(R.id.tv_tobe_service)
    TextView tvTobeService;
    @BindView(R.id.rl_appoint)
    RelativeLayout rlAppoint;
    @BindView(R.id.tv_service_light_spot_more)
    TextView tvServiceLightSpotMore;
    @BindView(R.id.tv_more_todo)
    TextView tvMoreTodo;
    @BindView(R.id.ll_todo)
    HomeTodoView llTodo;
    @BindView(R.id.rv_service_light_spot)
    RecyclerView rvServiceLightSpot;
    @BindView(R.id.ll_plan_num_2)
    LinearLayout llPlanNum2;
    @BindView(R.id.rv_todo)
    RecyclerView rvTodo;
    @BindView(R.id.ll_empty_todo)
    LinearLayout llEmptyTodo;
    @BindView(R.id.rl_appointment)
    RelativeLayout rlAppointment;
    @BindView(R.id.rl_inPie)
    RelativeLayout rlInPie;
    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;
    @BindView(R.id.tv_appointment_title)
    TextView tvAppointmentTitle;
    @BindView(R.id.tv_appointment_text)
    TextView tvAppointmentText;
    @BindView(R.id.tv_appointment_more)
    TextView tvAppointmentMore;
    @BindView(R.id.rl_appoint_single_time)
    RelativeLayout rlAppointSingleTime;
    @BindView(R.id.tv_appoint_single_text)
    TextView tvAppointSingleText;
    @BindView(R.id.line_appoint)
    View lineAppoint;
    @BindView(R.id.rl_appoint_multi_time)
    RelativeLayout rlAppointMultiTime;
    @BindView(R.id.tv_appoint_multi_text)
    TextView tvAppointMultiText;
    @BindView(R.id.rv_appoint)
    RecyclerView rvAppoint;
    @BindView(R.id.tv_appointment_btn)
    TextView tvAppointmentBtn;
    @BindView(R.id.tv_inPie_btn)
    TextView tvInPieBtn;
    @BindView(R.id.tv_inPie_text_2)
    TextView tvInPieText2;
    @BindView(R.id.tv_inPie_text)
    TextView tvInPieText;
    @BindView(R.id.tv_appoint_single_price)
    TextView tvAppointSinglePrice;
    @BindView(R.id.tv_appoint_multi_price)
    TextView tvAppointMultiPrice;
    @BindView(R.id.tv_plan_title)
    TextView tvPlanTitle;
    @BindView(R.id.tv_plan_tip)
    TextView tvPlanTip;
    @BindView(R.id.tv_plan_history)
    TextView tvPlanHistory;
    @BindView(R.id.tv_no_service)
    TextView tvNoService;
    @BindView(R.id.rv_plan)
    RelativeLayout rvPlan;
    @BindView(R.id.include_top)
    LinearLayout top_2;
    @BindView(R.id.include_today_service)
    LinearLayout includeTodayService;
    @BindView(R.id.tv_recommend_service_tag)
    TextView tvRecommendServiceTag;
    @BindView(R.id.tv_recommend_service)
    TextView tvRecommendService;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.iv_banner_top)
    ImageView ivBannerTop;
    @BindView(R.id.iv_banner_bottom)
    ImageView ivBannerBottom;
    @BindView(R.id.iv_quick_appoint_recommend)
    ImageView ivQuickAppointRecommend;
    @BindView(R.id.iv_cricle)
    ImageView ivCricle;
    @BindView(R.id.iv_progress)
    ImageView ivProgress;
    @BindView(R.id.iv_rights)
    ImageView ivRights;
    @BindView(R.id.iv_appoint_multi)
    ImageView ivAppointMulti;
    @BindView(R.id.iv_appoint_single)
    ImageView ivAppointSingle;
    @BindView(R.id.rl_lights)
    RelativeLayout rlLights;
    /**
     * Created anew for every reward amount config that arrives. Message 3 dismisses it and sets it
     * back to null, so the success toast appears only while a dialog is open.
     */
    private RewardDialog rewardDialog;
    private ServiceChangeHomeDialog serviceChangeHomeDialog;
    /**
     * Borrowed from HomeActivity in initData. showLoading and hideLoading use it, so both need
     * initData to have run first.
     */
    private ProgressDialogUtils mProgressDialogUtils;
    /**
     * Fragment-side row lists for the three tabs. Each adapter starts out with one of these lists.
     * getOrderSuccess then gives the adapters the server lists through setNewInstance and refills
     * these lists with the same items, so click handling reads rows from here while the adapters
     * display the server lists.
     */
    private List<HomeOrderItemBean> homeOrderItemBeansTobe = new ArrayList<>();
    private List<HomeOrderItemBean> homeOrderItemBeansImg = new ArrayList<>();
    private List<HomeOrderItemBean> homeOrderItemBeansAlready = new ArrayList<>();


    /**
     * Backs yearCardAppointAdapter. getYearCardInfoSuccess clears and refills it in place, so the
     * adapter keeps the same list object.
     */
    private List<YearCardBean.RetBean.ServiceListBean.ServicePageListBean> yearCardAppointItemBeans = new ArrayList<>();
    private HomeOrderNewAdapter homeOrderToBeAdapter;
    private HomeOrderNewAdapter homeOrderImgAdapter;
    private HomeOrderNewAdapter homeOrderAlreadyAdapter;
    private HomeOrderListBean data;
    /**
     * Passed to mPresenter.getOrder. It starts at 1, and the only other assignment, in the
     * already-served tab click, also sets it to 1, so every getOrder call here sends 1.
     */
    private int mHomeOrderRecentlyValue = 1;
    /**
     * Tab keys. They tag each HomeOrderNewAdapter through setType, pick the row list in
     * handlerOrderAdapterClick and handleClickImage, and are the values stored in currentType.
     */
    private static final int TYPE_TOBE_SERVICE = 5;
    private static final int TYPE_IMG_SERVICE = 6;
    private static final int TYPE_ALREADY_SERVICE = 7;
    private YearCardAppointAdapter yearCardAppointAdapter;

    /**
     * Server row counts for the in-service, served and to-be-served groups. getOrderSuccess sets
     * them; they feed the tab labels, the initial tab choice and the empty hint shown on a tab
     * click.
     */
    private int inRowCount;
    private int hasRowCount;
    private int receptionRowCount;


    /**
     * Selected tab key, -1 until getOrderSuccess or a tab click sets it. The message 40 upload
     * only acts when it is TYPE_IMG_SERVICE or TYPE_ALREADY_SERVICE. The tv_day_more click maps it
     * to a MoreOrderListActivity position, with -1 falling to 0.
     */
    private int currentType = -1;
    /**
     * The row of the last row action; the camera result and the photo viewer act on it.
     */
    private int currentRow;
    /**
     * Static, so the latest newInstance call sets it for every instance. onResume compares it with
     * the HomeActivity pager position to decide whether to reload.
     */
    private static int currentHomeIndex;
    /**
     * One popup reused for every "more" tap. Its item listener is replaced on each tap so that it
     * jumps to the target of the row just tapped.
     */
    private HomeOrderBubblesPop actionsBubblesPop;
    private List<BannerBean> bannerBeans;
    private HomeBannerAdapter homeBannerAdapter;
    private BannerVideoManager mBannerVideoManager;
    private boolean isFirst;
    /**
     * Set when the camera is opened from a row; onResume clears it on the next return to this
     * page.
     */
    private boolean isFromCamera;
    private String memberName;
    private String memberPhoto;
    /**
     * Taken from the latest year card info and may be null. The tv_btn_sign click checks it before
     * jumping.
     */
    private YearCardBean.RetBean.SignBean sign;
    /**
     * Photo viewer. initData creates it with the activity, a successful photo delete dismisses it,
     * and onDestroy releases it.
     */
    protected Transferee transferee;
    private List<HomeOrderItemBean.TargetVoListBean.MoreBean> more = new ArrayList<>();
    /**
     * Position in the ad list of the dialog currently showing. getDoubleElevenSuccess resets it to
     * 0, and each dismiss advances it by one before the next dialog is shown.
     */
    private int doubleElevenIndex = 0;
    /**
     * 双十一弹窗是否已请求过
     */
    private boolean isFirstShowDoubleElevenDialog = false;

    /**
     * The page index goes into the static currentHomeIndex rather than an arguments bundle, so a
     * fragment recreated by the system without this call keeps whatever value the field last held.
     */
    public static CardHomeFragment newInstance(int index) {
        CardHomeFragment cardHomeFragment = new CardHomeFragment();
        currentHomeIndex = index;
        return cardHomeFragment;
    }


    /**
     * Builds the Dagger component from the app component and this view, then injects the fields
     * this fragment needs, including mPresenter used below.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerCardHomeComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * attachToRoot is false because the fragment machinery adds the returned view to the container
     * itself.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_home, container, false);
    }

    /**
     * Resumes banner video, then reloads only when this page is the one the HomeActivity pager
     * shows; the cast means the host activity must be a HomeActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mBannerVideoManager != null) {
            mBannerVideoManager.onResume();
        }
        // Both branches call getData. The camera branch also clears isFromCamera and logs, so a
        // return from the camera refreshes photo counts and lists like any other resume.
        if (currentHomeIndex == ((HomeActivity) getActivity()).getViewPagerCurrentPosition()) {
            if (isFromCamera) {
                isFromCamera = false;
                getData();
                Log.e(TAG, "onResume: 从相机返回");
            } else {
                getData();
            }

        }

    }

    /**
     * Pauses banner video so that it stops playing while the page is not in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mBannerVideoManager != null) {
            mBannerVideoManager.onPause();
        }
    }


    /**
     * Forwards a detach to the banner video manager when one has been created.
     */
    public void onDetachedFromWindow() {
        if (mBannerVideoManager != null) {
            mBannerVideoManager.onDetachedFromWindow();
        }
    }

    /**
     * EventBus subscriber keyed on the message id; each id below triggers a different reload or
     * action, and ids not listed are ignored.
     */
    @Subscriber
    public void refreshData(EventBusMessage message) {
        switch (message.getMessageId()) {
            // Ids 7 and 45 run the full reload, including the one-time ad request check.
            case 7:
            case 45:
                getData();
                break;
            // Id 27 reloads only the order lists, leaving card info, plan and banner untouched.
            case 27:
                mPresenter.getOrder(mHomeOrderRecentlyValue);
                break;
            case 40:
                //拍照返回，压缩后上传到当前订单
                String imagePath = (String) message.getObj()[0];
                // currentRow was set by the iv_camera tap in handlerOrderAdapterClick, and
                // currentType names the visible tab, so the photo goes to that row of the visible
                // list. When the type is TYPE_TOBE_SERVICE or -1, no case matches and the photo
                // path is dropped without an upload.
                switch (currentType) {
                    case TYPE_IMG_SERVICE:
                        HomeOrderItemBean homeOrderItemBea = homeOrderItemBeansImg.get(currentRow);

                        if (homeOrderItemBea != null) {
                            String orderNo = homeOrderItemBea.getOrderNo();
                            compress(imagePath, orderNo);
                        }
                        break;
                    case TYPE_ALREADY_SERVICE:
                        HomeOrderItemBean homeOrderItemBean = homeOrderItemBeansAlready.get(currentRow);
                        if (homeOrderItemBean != null) {
                            String orderNo = homeOrderItemBean.getOrderNo();
                            compress(imagePath, orderNo);
                        }
                }
                break;
            // Id 3 closes an open reward dialog and toasts success; with no dialog open it does
            // nothing.
            case 3:
                if (rewardDialog != null) {
                    rewardDialog.dismiss();
                    rewardDialog = null;
                    ToastUtil.showShort(BaseApp.getInstance(), "打赏成功");
                }
                break;
            // Id 42 carries an order number as its first object and starts the reward flow for it,
            // which ends in postRewardAmountConfigSuccess opening a RewardDialog.
            case 42:
                String orderno = (String) message.getObj()[0];
                mPresenter.postRewardAmountConfig(orderno);
                break;
            // Id 47 only re-fetches change-service data, which reaches showChangeServiceDialog
            // through getChangeServiceSuccess.
            case 47:
                if (mPresenter != null) {
                    mPresenter.getChangeService();
                }
                break;
            // Id 105 reloads only when the first object is -1. The cast unboxes it, so that object
            // must be an Integer.
            case 105:
                if ((int) message.getObj()[0] == -1) {
                    getData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends five independent requests, and each one lands in its own success callback below. The
     * ad request goes out once per fragment instance because the flag is set before the call, so
     * later reloads skip it even if the first request failed.
     */
    private void getData() {
        mPresenter.getYearCardInfo();
        mPresenter.getOrder(mHomeOrderRecentlyValue);
        mPresenter.getPlan();
        mPresenter.syncIndexPageInfo(2, -1, 0);
        mPresenter.getChangeService();
        if (!isFirstShowDoubleElevenDialog) {
            isFirstShowDoubleElevenDialog = true;
            mPresenter.getDoubleEleven();
        }

    }


    /**
     * One-time setup after the view is bound. The three order adapters and the banner must exist
     * before any presenter callback arrives, because getOrderSuccess and getYearCardInfoSuccess
     * write into them without checks.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mProgressDialogUtils = ((HomeActivity) getActivity()).getProgressDialogUtils();
        // The top bar is made transparent and pushed down by the status bar height plus 16dp, so
        // its icons sit below the status bar.
        top_2.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        int statuBarHeight = DeviceUtils.getStatuBarHeight(getActivity());
        top_2.setPadding(0, UIUtils.dp2px(16) + statuBarHeight, 0, 0);
        // Appointment items scroll horizontally; the adapter holds yearCardAppointItemBeans, which
        // is refilled in place later.
        rvAppoint.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        yearCardAppointAdapter = new YearCardAppointAdapter(yearCardAppointItemBeans);
        rvAppoint.setAdapter(yearCardAppointAdapter);
        transferee = Transferee.getDefault(getActivity());
        initRecyclerView();
        rvOtherActions.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Tapping the service-change label only posts message 46; this fragment does not handle
        // that id itself.
        tvServiceChange.setOnClickListener(view -> EventBus.getDefault().post(new EventBusMessage(46)));
        tvMoreTodo.setVisibility(View.VISIBLE);
        tvNick.setTextColor(getResources().getColor(R.color.color_ff505050));
        ivLogo.setImageDrawable(UIUtils.getDrawable(R.drawable.icon_logo_black));
        ivMessage.setImageDrawable(UIUtils.getDrawable(R.drawable.icon_message_black));
        ivScan.setImageDrawable(UIUtils.getDrawable(R.drawable.icon_scan_black));

        ((HomeActivity) getActivity()).getViewPagerCurrentPosition();
        initBanner();

    }

    /**
     * bannerBeans is one list shared by the adapter, the video manager and the click listener.
     * Updates in getYearCardInfoSuccess change it in place, so all three see the same items.
     */
    private void initBanner() {
        bannerBeans = new ArrayList<>();
        homeBannerAdapter = new HomeBannerAdapter(getContext(), bannerBeans);
        // The library's own looping is off; the video manager is given 5000 ms and 500 ms for its
        // page change and video load wait settings.
        bannerView.isAutoLoop(false);
        bannerView.setAdapter(homeBannerAdapter).setIndicator(new RectangleIndicator(getContext())).setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        //处理video
        mBannerVideoManager = new BannerVideoManager(getContext(), bannerView, homeBannerAdapter, bannerBeans);
        mBannerVideoManager.setPageChangeMillis(5000L);
        mBannerVideoManager.setVideoPlayLoadWait(500L);
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                Log.e(TAG, "OnBannerClick: " + position);
                BannerBean bannerBean = bannerBeans.get(position);
                String h5Url = bannerBean.getEvent().getParams().getUrl();
                int sysBack = bannerBean.getEvent().getParams().getSysBack();
                if (TextUtils.isEmpty(h5Url) || h5Url.equals("null")) {
                    return;
                }
                if (sysBack == 2) {
                    WebViewActivity.OpenInstance(getActivity(), h5Url, 101);
                } else {
                    WebViewActivity.OpenInstance(getActivity(), h5Url, -1);
                }
            }
        });
    }


    /**
     * Creates the shared bubble popup, then one adapter per tab, each bound to its RecyclerView,
     * backing list and tab key.
     */
    private void initRecyclerView() {
        actionsBubblesPop = new HomeOrderBubblesPop(mContext);
        homeOrderToBeAdapter = initRecyclerView(rvServiceToBe, homeOrderItemBeansTobe, TYPE_TOBE_SERVICE);
        homeOrderImgAdapter = initRecyclerView(rvServiceImg, homeOrderItemBeansImg, TYPE_IMG_SERVICE);
        homeOrderAlreadyAdapter = initRecyclerView(rvServiceAlready, homeOrderItemBeansAlready, TYPE_ALREADY_SERVICE);
    }


    /**
     * Gives the list a vertical layout and registers ten child view ids for clicks. Every click is
     * forwarded with the captured tab key, so one handler serves all three lists.
     */
    private HomeOrderNewAdapter initRecyclerView(RecyclerView recyclerView, List<HomeOrderItemBean> homeOrderItemBeans, int type) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        HomeOrderNewAdapter homeOrderAdapter = new HomeOrderNewAdapter(R.layout.item_home_order_adapter, homeOrderItemBeans);
        recyclerView.setAdapter(homeOrderAdapter);
        homeOrderAdapter.addChildClickViewIds(R.id.tv_copy, R.id.iv_more, R.id.iv_camera, R.id.iv_image1, R.id.iv_image2, R.id.iv_image3, R.id.tv_report, R.id.tv_btn_left, R.id.tv_btn_center, R.id.tv_btn_right);
        homeOrderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                handlerOrderAdapterClick(view, position, type);
            }
        });
        homeOrderAdapter.setType(type);
        return homeOrderAdapter;
    }

    /**
     * currentRow is written before anything else, because the camera result in refreshData and the
     * viewer buttons in showTransferee read it later, after this method has returned.
     */
    private void handlerOrderAdapterClick(View view, int position, int type) {
        currentRow = position;
        List<HomeOrderItemBean> homeOrderItemBeansCurrent = null;
        switch (type) {
            case TYPE_TOBE_SERVICE:
                homeOrderItemBeansCurrent = homeOrderItemBeansTobe;
                break;
            case TYPE_IMG_SERVICE:
                homeOrderItemBeansCurrent = homeOrderItemBeansImg;
                break;
            case TYPE_ALREADY_SERVICE:
                homeOrderItemBeansCurrent = homeOrderItemBeansAlready;
                break;
        }
        // Only a type outside the three tab keys leaves the list null, and such a click is
        // ignored.
        if (homeOrderItemBeansCurrent == null) return;
        switch (view.getId()) {
            // The order number is read from the adapter's own data, which after getOrderSuccess is
            // the server list for that tab.
            case R.id.tv_copy:
                HomeOrderNewAdapter currentAdapter = type == TYPE_IMG_SERVICE ? homeOrderImgAdapter
                        : type == TYPE_ALREADY_SERVICE ? homeOrderAlreadyAdapter : homeOrderToBeAdapter;
                copy(position, currentAdapter);
                break;
            // The popup gets a single entry, the fourth target's text. Choosing it jumps to that
            // target through UIJump.
            case R.id.iv_more:
                HomeOrderItemBean.TargetVoListBean2.TargetVoOneBean targetVoFour = homeOrderItemBeansCurrent.get(position).getTargetVoList2().getTargetVoFour();
                String targetText = targetVoFour.getTargetText();
                List<String> moreStrings = new ArrayList<>();
                moreStrings.add(targetText);
                actionsBubblesPop.clickView(view, moreStrings, true,
                        targetVoFour);
                actionsBubblesPop.setOnItemClickListener(pos -> {
                    UIJump.handleTargetBean(mContext, targetVoFour.getTarget());
                });
                break;
            // A row with 3 or more photos is refused with a toast. Otherwise the camera opens with
            // request code 188 and isFromCamera is set; refreshData's case 40 uploads a returned
            // photo path to currentRow.
            case R.id.iv_camera:
                if (homeOrderItemBeansCurrent.get(position).getOrderPhotoList().size() >= 3) {
                    ToastUtil.showShort(getActivity(), "您已拍摄3张图片，暂不支持再次拍摄；若需新增，可适当删除原拍摄图片");
                } else {
                    PictureSelector.create(getActivity()).openCamera(PictureMimeType.ofImage()).loadImageEngine(GlideEngine.createGlideEngine()).forResult(188);
                    isFromCamera = true;
                }
                break;
            // The three thumbnail ids map to photo indexes 0, 1 and 2 in the row's photo list.
            case R.id.iv_image1:
                handleClickImage((ImageView) view, type, 0);
                break;
            case R.id.iv_image2:
                handleClickImage((ImageView) view, type, 1);
                break;
            case R.id.iv_image3:
                handleClickImage((ImageView) view, type, 2);
                break;
            // Jumps to the service report target held in the row's out-target list.
            case R.id.tv_report:
                HomeOrderItemBean.TargetVoListBean2.TargetVoOneBean outTargetVoListBean = homeOrderItemBeansCurrent.get(position).getOutTargetVoList().getServiceReportMap();
                UIJump.handleTargetBean(getActivity(), outTargetVoListBean.getTarget());
                break;
            // The left, center and right buttons use the first, second and third targets of the
            // row; handlerTargetVoJump decides between the reward flow and a plain jump.
            case R.id.tv_btn_left:
                HomeOrderItemBean.TargetVoListBean2.TargetVoOneBean targetVoOne = homeOrderItemBeansCurrent.get(position).getTargetVoList2().getTargetVoOne();
                handlerTargetVoJump(targetVoOne);
                break;
            case R.id.tv_btn_center:
                HomeOrderItemBean.TargetVoListBean2.TargetVoOneBean targetVoTwo = homeOrderItemBeansCurrent.get(position).getTargetVoList2().getTargetVoTwo();
                handlerTargetVoJump(targetVoTwo);
                break;
            case R.id.tv_btn_right:
                HomeOrderItemBean.TargetVoListBean2.TargetVoOneBean targetVoThree = homeOrderItemBeansCurrent.get(position).getTargetVoList2().getTargetVoThree();
                handlerTargetVoJump(targetVoThree);
                break;

        }
    }

    /**
     * The target code "giveReward" starts the reward flow: the presenter fetches amount options
     * for the order, and postRewardAmountConfigSuccess then shows a RewardDialog. Any other code
     * is handed to UIJump.
     */
    private void handlerTargetVoJump(HomeOrderItemBean.TargetVoListBean2.TargetVoOneBean targetVoOne) {
        if (targetVoOne.getTarget().getCode().equals("giveReward")) {
            String orderNo = targetVoOne.getTarget().getMapParam().getOrderNo();
            mPresenter.postRewardAmountConfig(orderNo);
        } else {
            UIJump.handleTargetBean(getContext(), targetVoOne.getTarget());

        }
    }

    /**
     * Only the in-service and served tabs open the viewer; a thumbnail tap in the to-be-served
     * list does nothing.
     */
    private void handleClickImage(ImageView view, int type, int index) {
        switch (type) {
            case TYPE_ALREADY_SERVICE:
                showTransferee(view, index, homeOrderItemBeansAlready);
                break;
            case TYPE_TOBE_SERVICE:
                break;
            case TYPE_IMG_SERVICE:
                showTransferee(view, index, homeOrderItemBeansImg);
                break;
            default:
                break;
        }
    }


    /**
     * Builds a viewer for a single photo, with a custom overlay holding download and delete
     * buttons. Both listeners read currentRow when the button is pressed, so they act on the row
     * last tapped.
     */
    private void showTransferee(ImageView view, int index, List<HomeOrderItemBean> homeOrderItemBeans) {
        View customView = View.inflate(getActivity(), R.layout.layout_custom, null);
        customView.findViewById(R.id.iv_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadPhoto(homeOrderItemBeans.get(currentRow).getOrderPhotoList().get(index));
            }
        });


        // Delete sends the order number and the photo index. postPackageOrderPhotoEditSuccess then
        // dismisses the viewer and reloads.
        customView.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.postPackageOrderPhotoEdit(homeOrderItemBeans.get(currentRow).getOrderNo(), index);
            }
        });
        // The viewer shows only the tapped photo. The download and delete buttons act on that
        // index in the tapped order's photo list.
        List<String> newList = new ArrayList<>();
        newList.add(homeOrderItemBeans.get(currentRow).getOrderPhotoList().get(index));
        transferee.apply(
                TransferConfig.build()
                        .setSourceUrlList(newList)
                        .setImageLoader(UniversalImageLoader.with(getActivity()))
                        .enableJustLoadHitPage(true)
                        .setCustomView(customView)
                        .bindImageView(view))
                .show();
    }

    /**
     * Puts the row's order number on the system clipboard as plain text and confirms with a toast.
     */
    private void copy(int position, HomeOrderNewAdapter homeOrderAdapter) {
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("复制", homeOrderAdapter.getData().get(position).getOrderNo());
        cm.setPrimaryClip(mClipData);
        ToastUtil.showShort(getContext(), "复制成功");
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Both loading methods use the progress dialog borrowed from HomeActivity in initData.
     */
    @Override
    public void showLoading() {
        mProgressDialogUtils.show();
    }

    @Override
    public void hideLoading() {
        mProgressDialogUtils.dismiss();
    }

    /**
     * A null message fails the precondition check before any snackbar is shown.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showErrorMsg(String message) {
        ToastUtil.showShort(mContext, message);
    }

    /**
     * A null intent fails the precondition check; otherwise the intent is started through
     * ArmsUtils.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }


    /**
     * Handles the top-bar icons, the three order tabs, the more links and the sign button bound by
     * ButterKnife.
     */
    @OnClick({R.id.iv_message, R.id.tv_service_img, R.id.tv_already_service, R.id.iv_scan, R.id.tv_tobe_service, R.id.tv_day_more, R.id.tv_more_todo, R.id.tv_btn_sign})
    public void onClick(View v) {
        switch (v.getId()) {
            // The served tab shows the empty hint when hasRowCount is 0 and becomes currentType,
            // so later camera and more actions target it.
            case R.id.tv_already_service:
                handlerClickTab(R.drawable.bg_home_order_right, tvAlreadyService, rvServiceAlready);
                mHomeOrderRecentlyValue = 1;
                handlerEmptyMoreVisible(hasRowCount);
                currentType = TYPE_ALREADY_SERVICE;
                break;
            case R.id.iv_scan:
                ArmsUtils.startActivity(new Intent(getContext(), ScanActivity.class));
                break;
            case R.id.iv_message:
                ArmsUtils.startActivity(new Intent(getContext(), MessageNotificationActivity.class));
                break;
            // sign comes from the latest card info and is null when that info had none, in which
            // case the tap does nothing.
            case R.id.tv_btn_sign:
                if (sign != null) {
                    UIJump.handleTargetBean(getActivity(), sign.getTarget());
                }
                break;

            // Opens the to-do list screen with 2 as its argument.
            case R.id.tv_more_todo:
                AgentsListActivity.start(mContext, 2);
                break;
            case R.id.tv_service_img:
                handlerClickTab(R.drawable.bg_home_order_center, tvServiceImg, rvServiceImg);
                handlerEmptyMoreVisible(inRowCount);
                currentType = TYPE_IMG_SERVICE;
                break;
            case R.id.tv_tobe_service:
                handlerClickTab(R.drawable.bg_home_order_left, tvTobeService, rvServiceToBe);
                handlerEmptyMoreVisible(receptionRowCount);
                currentType = TYPE_TOBE_SERVICE;
                break;
            // Maps the selected tab to a MoreOrderListActivity position: served 2, in service 1,
            // to be served 0. A currentType of -1 keeps the default 0.
            case R.id.tv_day_more:
                Intent intent = new Intent(mContext, MoreOrderListActivity.class);
                int position = 0;
                switch (currentType) {
                    case TYPE_ALREADY_SERVICE:
                        position = 2;
                        break;
                    case TYPE_IMG_SERVICE:
                        position = 1;
                        break;
                    case TYPE_TOBE_SERVICE:
                        position = 0;
                        break;
                    default:
                        break;
                }
                intent.putExtra("position", position);
                ArmsUtils.startActivity(intent);
                break;

            default:
                break;
        }
    }

    /**
     * The shared empty hint is shown when the selected tab has zero rows and hidden otherwise.
     */
    private void handlerEmptyMoreVisible(int rowCount) {
        if (rowCount == 0) {
            tvNoService.setVisibility(View.VISIBLE);
        } else {
            tvNoService.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the tab strip background for the chosen tab, resets all three labels and then
     * highlights one, and hides all three lists before showing one. Reversing either pair of steps
     * would undo the selection just made.
     */
    private void handlerClickTab(int drawable, TextView textView, RecyclerView recyclerView) {
        rlServiceDay.setBackgroundResource(drawable);
        setTabTextNormal(tvTobeService);
        setTabTextNormal(tvServiceImg);
        setTabTextNormal(tvAlreadyService);
        setTabTextSelect(textView);
        rvServiceToBe.setVisibility(View.GONE);
        rvServiceAlready.setVisibility(View.GONE);
        rvServiceImg.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * The selected style is 18sp bold in the accent color; the normal style below is 15sp regular
     * in white.
     */
    private void setTabTextSelect(TextView textView) {
        textView.setTextColor(UIUtils.getColor(R.color.color_ffff8f1f));
        textView.setTextSize(18);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private void setTabTextNormal(TextView textView) {
        textView.setTextSize(15);
        textView.setTextColor(UIUtils.getColor(R.color.white));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }


    /**
     * Highlights the in-service label and background and shows the more link, but leaves list
     * visibility and currentType as they were.
     */
    private void selectYesterday() {
        rlServiceDay.setBackgroundResource(R.drawable.bg_home_order_center);
        setTabTextSelect(tvServiceImg);
        setTabTextNormal(tvAlreadyService);
        setTabTextNormal(tvTobeService);
        tvDayMore.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the header, the recommended service, the appointment entries, the highlights grid, the
     * banner, the rights image and the sign row from one response. Several listeners capture data,
     * so taps use this response until the next one replaces them.
     */
    @Override
    public void getYearCardInfoSuccess(YearCardBean data) {
        llSum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIJump.handleTargetBean(mContext, data.getRet().getYearCodeNum().getTarget());
            }
        });
        memberPhoto = data.getRet().getMemberMap().getMemberPhoto();
        // The avatar is circle-cropped, with the default icon used both while loading and on
        // error.
        Glide.with(mContext).load(memberPhoto).placeholder(R.drawable.icon_avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.icon_avatar).into(ivAvatar);

        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        memberName = data.getRet().getMemberMap().getMemberName();
        // The greeting joins the member name with the part of day from TimeUtil.getCurrentPoint.
        tvNick.setText(memberName + "，" + TimeUtil.getCurrentPoint() + "好！");

        // homeState 2 shows the remaining-count block and hides the contact link; any other value
        // does the reverse.
        int homeState = data.getRet().getHomeState();
        if (homeState == 2) {
            llSum.setVisibility(View.VISIBLE);
            tvContactService.setVisibility(View.GONE);
            tvSurplusDay.setText("" + data.getRet().getYearCodeNum().getNum());
        } else {
            llSum.setVisibility(View.GONE);
            tvContactService.setVisibility(View.VISIBLE);
        }
        //年度推荐产品
        tvRecommendService.setText(data.getRet().getServiceList().getCname());
        // The tag label is hidden when its text is empty.
        tvRecommendServiceTag.setVisibility(TextUtils.isEmpty(data.getRet().getServiceList().getCnameStr()) ? View.GONE : View.VISIBLE);
        tvRecommendServiceTag.setText(data.getRet().getServiceList().getCnameStr());

        //预约两个按钮
        tvAppointSingleText.setText(data.getRet().getServiceList().getTargetVoList().get(2).getTargetText());
        tvAppointSingleText.setText(data.getRet().getServiceList().getTargetVoList().get(2).getTargetText());
        tvAppointMultiText.setText(data.getRet().getServiceList().getTargetVoList().get(1).getTargetText());
        tvAppointSinglePrice.setText(data.getRet().getServiceList().getTargetVoList().get(2).getText());
        tvAppointMultiPrice.setText(data.getRet().getServiceList().getTargetVoList().get(1).getText());
        // Each price line is hidden when its text is empty.
        tvAppointSinglePrice.setVisibility(TextUtils.isEmpty(data.getRet().getServiceList().getTargetVoList().get(2).getText()) ? View.GONE : View.VISIBLE);
        tvAppointMultiPrice.setVisibility(TextUtils.isEmpty(data.getRet().getServiceList().getTargetVoList().get(1).getText()) ? View.GONE : View.VISIBLE);
        rlAppointSingleTime.setOnClickListener(view -> {
            UIJump.handleTargetBean(mContext, data.getRet().getServiceList().getTargetVoList().get(2).getTarget());
        });
        rlAppointMultiTime.setOnClickListener(view -> {
            UIJump.handleTargetBean(mContext, data.getRet().getServiceList().getTargetVoList().get(1).getTarget());
        });
        tvAppointmentMore.setOnClickListener(view -> {
            UIJump.handleTargetBean(mContext, data.getRet().getServiceList().getTargetVoList().get(0).getTarget());
        });
        //特惠产品
        rvServiceLightSpot.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvServiceLightSpot.setAdapter(new YearCardServiceLightPotAdapter(data.getRet().getServiceLightspot()));
        tvServiceLightSpotMore.setText(data.getRet().getMoreHighlights().getTargetText());
        tvServiceLightSpotMore.setOnClickListener(view -> {
            UIJump.handleTargetBean(mContext, data.getRet().getMoreHighlights().getTarget());
        });
        //banner
        bannerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (data != null && data.getRet() != null && data.getRet().getBanner() != null && bannerView != null) {
                    List<String> oldBeansUrls = new ArrayList<>();
                    List<String> newBeansUrls = new ArrayList<>();
                    for (BannerBean oldBeans : bannerBeans) {
                        oldBeansUrls.add(oldBeans.getUrl());
                    }
                    for (BannerBean newBeans : data.getRet().getBanner()) {
                        newBeansUrls.add(newBeans.getUrl());
                    }
                    if (!newBeansUrls.containsAll(oldBeansUrls) || !oldBeansUrls.containsAll(newBeansUrls)) {
                        mBannerVideoManager.stopBeforeChangeResource();
                        bannerBeans.clear();
                        bannerBeans.addAll(data.getRet().getBanner());
                        homeBannerAdapter.notifyDataSetChanged();
                        mBannerVideoManager.startAlterChangeResource();
                    }
                }
            }
        }, 300);
        // The rights image is resized to the picture's aspect ratio; the process image is loaded
        // as is.
        loadPic(data.getRet().getYearRightsURL(), ivRights);
        Glide.with(mContext).load(data.getRet().getServiceProcessUrl()).into(ivProgress);

        yearCardAppointItemBeans.clear();
        yearCardAppointItemBeans.addAll(data.getRet().getServiceList().getServicePage());
        yearCardAppointAdapter.notifyDataSetChanged();

        tvContactService.setOnClickListener(view -> {
            // Opens a NimUIKit P2P chat with the account stored under "user_my_sale", or an empty
            // string when none is stored.
            NimUIKit.startP2PSession(mContext, (String) SpUtils.get(mContext, "user_my_sale", ""));
        });
        tvBuyService.setOnClickListener(view -> {
            UIJump.handleTargetBean(mContext, data.getRet().getSubBuyPackage().getTarget());
        });
        sign = data.getRet().getSign();
        if (sign != null) {
            llSign.setVisibility(View.VISIBLE);
            tvSign.setText(sign.getTitle());
        } else {
            llSign.setVisibility(View.GONE);
        }

    }

    /**
     * inServices may be null and then counts as 0 rows with an empty list; hasService and
     * receptionServices are used directly and must be present. Adapters receive the server lists,
     * while the fragment lists are refilled for click handling.
     */
    @Override
    public void getOrderSuccess(HomeOrderListBean data) {
        this.data = data;
        HomeOrderListBean.RetBean.ServicesBean inServices = data.getRet().getInServices();
        HomeOrderListBean.RetBean.ServicesBean hasService = data.getRet().getHasService();
        HomeOrderListBean.RetBean.ServicesBean receptionServices = data.getRet().getReceptionServices();

        inRowCount = inServices == null ? 0 : inServices.getRowCount();
        hasRowCount = hasService.getRowCount();
        receptionRowCount = receptionServices.getRowCount();
        List<HomeOrderItemBean> inItems = inServices == null ? new ArrayList<>() : inServices.getItems();
        homeOrderImgAdapter.setNewInstance(inItems);
        homeOrderAlreadyAdapter.setNewInstance(hasService.getItems());
        homeOrderToBeAdapter.setNewInstance(receptionServices.getItems());
        homeOrderItemBeansAlready.clear();
        homeOrderItemBeansImg.clear();
        homeOrderItemBeansTobe.clear();
        homeOrderItemBeansAlready.addAll(hasService.getItems());
        homeOrderItemBeansImg.addAll(inItems);
        homeOrderItemBeansTobe.addAll(receptionServices.getItems());
        // Tab labels show the server row counts, which may differ from the number of items
        // returned.
        tvServiceImg.setText("服务中(" + inRowCount + ")");
        tvTobeService.setText("待服务(" + receptionRowCount + ")");
        tvAlreadyService.setText("已服务(" + hasRowCount + ")");

        // Chooses the opening tab by priority: in service, then to be served, then served. With
        // counts in 0, reception 2 and has 5, the to-be-served tab opens. With all three at 0, it
        // also opens, with the empty hint shown.
        if (inRowCount != 0) {
            handlerClickTab(R.drawable.bg_home_order_center, tvServiceImg, rvServiceImg);
            rvServiceImg.setVisibility(View.VISIBLE);
            rvServiceAlready.setVisibility(View.GONE);
            rvServiceToBe.setVisibility(View.GONE);
            tvNoService.setVisibility(View.GONE);
            currentType = TYPE_IMG_SERVICE;
        } else if (receptionRowCount != 0) {
            handlerClickTab(R.drawable.bg_home_order_left, tvTobeService, rvServiceToBe);
            rvServiceImg.setVisibility(View.GONE);
            rvServiceAlready.setVisibility(View.GONE);
            rvServiceToBe.setVisibility(View.VISIBLE);
            tvNoService.setVisibility(View.GONE);
            currentType = TYPE_TOBE_SERVICE;
        } else if (hasRowCount != 0) {
            handlerClickTab(R.drawable.bg_home_order_right, tvAlreadyService, rvServiceAlready);
            rvServiceImg.setVisibility(View.GONE);
            rvServiceAlready.setVisibility(View.VISIBLE);
            rvServiceToBe.setVisibility(View.GONE);
            tvNoService.setVisibility(View.GONE);
            currentType = TYPE_ALREADY_SERVICE;
        } else {
            handlerClickTab(R.drawable.bg_home_order_left, tvTobeService, rvServiceToBe);
            tvNoService.setVisibility(View.VISIBLE);
            rvServiceImg.setVisibility(View.GONE);
            rvServiceAlready.setVisibility(View.GONE);
            rvServiceToBe.setVisibility(View.VISIBLE);
            currentType = TYPE_TOBE_SERVICE;
        }
    }


    /**
     * homeState 2 shows the to-do view, the plan block and the extra actions; any other state
     * hides all three. Inside, isAppointment 2 shows the number panel, and any other value shows
     * the picture panel with appointment and in-pie entries.
     */
    @Override
    public void getPlanSuccess(YearCardPlanBean bean) {
        if (bean.getRet().getHomeState() == 2) {
            llTodo.setVisibility(View.VISIBLE);
            llTodo.setData(bean.getRet().getTodos());
            rvPlan.setVisibility(View.VISIBLE);
            rvOtherActions.setVisibility(View.VISIBLE);
            if (bean.getRet().getIsAppointment() == 2) {
                rvPlanPic.setVisibility(View.GONE);
                rvPlanNum.setVisibility(View.VISIBLE);
                tvPlanNumAppointmentSum.setText(bean.getRet().getAppointmentSum() + "");
                tvPlanNumRemaining.setText(bean.getRet().getRemaining() + "");
                tvPlanNumSuccessfulItemNum.setText(bean.getRet().getSuccessfulItemNum() + "");
                tvPlanNumYearPlan.setText(bean.getRet().getYearPlan());
            } else {
                rvPlanNum.setVisibility(View.GONE);
                rvPlanPic.setVisibility(View.VISIBLE);
                tvAppointmentText.setText(bean.getRet().getAppointment().getTargetText());
                tvAppointmentBtn.setText(bean.getRet().getAppointment().getTargetStr());
                // isClean 2 shows the in-pie target text as plain text in place of the button;
                // other values show the button with the same text.
                if (bean.getRet().getIsClean() == 2) {
                    tvInPieText2.setVisibility(View.VISIBLE);
                    tvInPieBtn.setVisibility(View.GONE);
                } else {
                    tvInPieText2.setVisibility(View.GONE);
                    tvInPieBtn.setVisibility(View.VISIBLE);
                }
                tvInPieText.setText(bean.getRet().getInPie().getTargetStr());
                tvInPieBtn.setText(bean.getRet().getInPie().getTargetText());
                tvInPieText2.setText(bean.getRet().getInPie().getTargetText());
                rlAppointment.setOnClickListener(view -> {
                    UIJump.handleTargetBean(mContext, bean.getRet().getAppointment().getTarget());
                });
                rlInPie.setOnClickListener(view -> {
                    UIJump.handleTargetBean(mContext, bean.getRet().getInPie().getTarget());
                });
            }
            // An empty or null servicespot list hides the extra actions grid that was made visible
            // above.
            if (DataHelper.isListNull(bean.getRet().getServicespot())) {
                rvOtherActions.setVisibility(View.GONE);
            } else {
                rvOtherActions.setVisibility(View.VISIBLE);
                rvOtherActions.setAdapter(new YearCardMoreActionsAdapter(bean.getRet().getServicespot()));

            }
            // The recommendation image is loaded after its click target is set; the same response
            // feeds both.
            ivPlanRecommend.setOnClickListener(view -> UIJump.handleTargetBean(mContext, bean.getRet().getRecommend().getTarget()));
            tvPlanHistory.setOnClickListener(view -> {
                ArmsUtils.startActivity(new Intent(mContext, CardYearScheduleActivity.class));
            });
            Glide.with(mContext).load(bean.getRet().getRecommend().getRecommendPhoto()).into(ivPlanRecommend);

        } else {
            llTodo.setVisibility(View.GONE);
            rvPlan.setVisibility(View.GONE);
            rvOtherActions.setVisibility(View.GONE);
        }
    }


    @Override
    public void getChangeServiceSuccess(GetChangeServiceBean bean) {
        showChangeServiceDialog(bean);
    }

    /**
     * The upload's path argument is not used; a full reload brings back the row with its new
     * photo.
     */
    @Override
    public void postOrderPhotoAddSuccess(BaseResponse baseResponse, String path) {
        getData();
    }

    public IWXAPI msgApi;

    /**
     * Copies the server charge fields into a WeChat PayReq and sends it. packageValue is the fixed
     * "Sign=WXPay" value the WeChat pay SDK expects. Nothing is sent when ret or charge is null.
     */
    @Override
    public void postPayRewardChargeSuccess(PayWxBean baseResponse) {
        msgApi = WXAPIFactory.createWXAPI(getActivity(), "WX_APP_ID_PLACEHOLDER", false);
        PayReq req = new PayReq();

        PayWxBean.RetBean ret = baseResponse.getRet();
        if (ret != null) {
            PayWxBean.RetBean.ChargeBean charge = ret.getCharge();
            if (charge != null) {
                req.appId = charge.getAppid();
                req.partnerId = charge.getPartnerid();
                req.prepayId = charge.getPrepayid();
                req.packageValue = "Sign=WXPay";
                req.nonceStr = charge.getNoncestr();
                req.timeStamp = charge.getTimestamp();
                req.sign = charge.getSign();
                msgApi.sendReq(req);
            }
        }
    }

    /**
     * The chosen amount and the captured order number go to postPayRewardCharge, whose success
     * builds the payment request above.
     */
    @Override
    public void postRewardAmountConfigSuccess(AmountConfigBean bean, String orderna) {
        rewardDialog = new RewardDialog(getActivity());
        rewardDialog.setData(bean.getRet());
        rewardDialog.setBackground(R.drawable.shape_bg_bf000000_corner_0dp);
        rewardDialog.setOnclickListener(new RewardDialog.OnclickListener() {
            @Override
            public void onClick(String amount) {
                mPresenter.postPayRewardCharge(orderna, amount);
            }
        });
        rewardDialog.showPopupWindow();
    }

    /**
     * Closes the photo viewer opened in showTransferee and reloads so the row shows its remaining
     * photos.
     */
    @Override
    public void postPackageOrderPhotoEditSuccess(BaseResponse baseResponse) {
        ToastUtil.showShort(getActivity(), "删除成功");
        transferee.dismiss();
        getData();
    }

    @Override
    public void getPackagePreviewImgSuccess(PreviewImgBean baseResponse) {

    }

    @Override
    public void getPackageServiceReportButSuccess(ReportBean baseResponse) {

    }

    @Override
    public void getPackageSkipVerificationSuccess(BaseResponse baseResponse) {

    }

    /**
     * A null ad list ends here. Otherwise the first ad starts a chain of dialogs shown one after
     * another.
     */
    @Override
    public void getDoubleElevenSuccess(DoubleElvenBean doubleElvenBean) {
        List<DoubleElvenBean.RetBean.AdListBean> adList = doubleElvenBean.getRet().getAdList();
        doubleElevenIndex = 0;
        if (adList == null) {
            return;
        }
        if (adList.size() >= 1) {
            showDoubleDialog(adList, 0);
        }
    }

    /**
     * Shows ad index and, on dismiss, the next one. With 2 ads, index 0 shows, dismiss shows 1,
     * and the next dismiss reaches 2, which is not less than the size, so the chain stops. Each
     * dialog reports its type and coupon id to the presenter as it shows.
     */
    private void showDoubleDialog(List<DoubleElvenBean.RetBean.AdListBean> adList, int index) {
        if (index >= adList.size()) {
            return;
        }
        AdDoubleDialog adDialog = new AdDoubleDialog(getActivity());
        DoubleElvenBean.RetBean.AdListBean bean = adList.get(index);
        adDialog.setPic(bean);
        adDialog.setOnPopupWindowShowListener(new BasePopupWindow.OnPopupWindowShowListener() {
            @Override
            public void onShowing() {
                mPresenter.updateDoubleElevenDialog(bean.getType(), bean.getCouponId());
            }
        });
        adDialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                doubleElevenIndex++;
                showDoubleDialog(adList, doubleElevenIndex);
            }
        });
        adDialog.showPopupWindow();
    }

    @Override
    public void updateDoubleElevenDialogSuccess(BaseResponse baseResponse) {

    }

    /**
     * Merges the order lists and posts them as message 38, with the package order and the photo
     * and name from the last card info. Those two are still null if card info has not arrived yet.
     * Expired entries are marked 1 and appended to notExpired, so orders and notExpired must be
     * non-null whenever expired is.
     */
    private void showChangeServiceDialog(GetChangeServiceBean bean) {
        if (bean == null) {
            return;
        }
        serviceChangeHomeDialog = new ServiceChangeHomeDialog(getActivity());
        GetChangeServiceBean.RetBean ret = bean.getRet();
        if (ret == null) return;
        GetChangeServiceBean.RetBean.OrdersBean orders = ret.getOrders();
        List<GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean> expired = orders.getExpired();
        List<GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean> notExpired = orders.getNotExpired();
        GetChangeServiceBean.RetBean.OrdersBean packageOrder = ret.getPackageOrder();
        if (packageOrder != null) {
            packageOrder.getNotExpired();
        }
        if (expired != null) {
            for (int i = 0; i < expired.size(); i++) {
                expired.get(i).setIsExpired(1);
            }
            notExpired.addAll(expired);
        }
        EventBus.getDefault().post(new EventBusMessage(38, notExpired, packageOrder, memberPhoto, memberName));

        // setCompoundDrawables uses the bounds already set on the drawable, so each icon gets its
        // intrinsic size first or it would draw with empty bounds. isRead 1 selects the "new"
        // icon.
        if (ret.getIsRead() == 1) {
            Drawable nav_up = UIUtils.getDrawable(R.drawable.icon_change_service_new_black);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tvServiceChange.setCompoundDrawables(null, nav_up, null, null);
        } else {
            Drawable nav_up = UIUtils.getDrawable(R.drawable.ic_change_service_black);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tvServiceChange.setCompoundDrawables(null, nav_up, null, null);
        }
    }

    /**
     * An empty URL hides the view. Two requests run: a bitmap load that only resizes the view, and
     * a fitCenter load that fills it. The layout params cast means the view's parent must be a
     * RelativeLayout.
     */
    private void loadPic(String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        Glide.with(mContext).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                // Height keeps the picture's ratio at a 355dp width, with multiplication before
                // integer division. A 1000×500 picture gives dp2px(355)×500/1000, half the pixel
                // width of 355dp.
                linearParams.height = UIUtils.dp2px(355) * resource.getHeight() / resource.getWidth();
                imageView.setLayoutParams(linearParams);
            }
        });
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(mContext).load(url).fitCenter();
        drawableRequestBuilder.into(imageView);
    }

    /**
     * Luban leaves files of 100 KB or less, and paths rejected by the filter, uncompressed and
     * passes them on as they are. The result goes up as a multipart request: the order number as a
     * form body and the image as the "file" part typed image/jpg. The original camera path is
     * passed along to the presenter.
     */
    private void compress(String imagePath, String orderNo) {
        Luban.with(getActivity())
                .load(imagePath)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are excluded from compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        String path = file.getPath();
                        Log.e(TAG, "onSuccess: 压缩图片大小：" + file.length());
                        if (!TextUtils.isEmpty(path)) {
                            RequestBody requestBodyOrderNo = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(orderNo));
                            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
                            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                            mPresenter.postOrderPhotoAdd(requestBodyOrderNo, body, imagePath);

                        }
                    }

                    // A compression error ends with no upload, and the user is told.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort(BaseApp.getInstance(), "图片压缩失败，请重新拍照");
                    }
                }).launch();
    }

    /**
     * Loads the full bitmap and hands it to FileUtil.saveImage; a failed load saves nothing.
     */
    private void downloadPhoto(String url) {
        Glide.with(getActivity())//创建一个Glide对象
                .asBitmap()//设置要返回的资源文件类型
                .load(url)//设置资源位置
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        FileUtil.saveImage(resource);

                    }
                });
    }

    /**
     * Releases the photo viewer created in initData when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (transferee != null)
            transferee.destroy();
    }


}
