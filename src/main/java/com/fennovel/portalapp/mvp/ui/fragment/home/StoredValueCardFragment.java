/*
 * Drives a home-screen page built around a stored-value card: a top area with member greeting,
 * point balance and recharge entry, a video-capable banner, a grid of card services, three tabbed
 * order lists and three HTML panels. Every data load starts in getInfo, which fires presenter
 * requests whose results come back through the *Success callbacks and fill the views and the
 * fields they share. Order-row taps record the row in currentRow and the tab in currentType; a
 * later camera result (message 40), the photo viewer and the delete/download buttons read those
 * two fields back. Reward payment is a chain: a row button or message 42 asks for amount options,
 * the reward dialog asks for a charge, and the charge result starts a WeChat payment. Cross-screen
 * communication runs through EventBus message ids, received in refreshData and posted for ids 38
 * and 46.
 */
package com.fennovel.portalapp.mvp.ui.fragment.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.netease.nim.uikit.api.NimUIKit;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vansz.universalimageloader.UniversalImageLoader;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.base.BaseResponse;
import com.fennovel.portalapp.app.utils.FileUtil;
import com.fennovel.portalapp.app.utils.GlideEngine;
import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.app.utils.TimeUtil;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.di.component.DaggerStoredValueVardComponent;
import com.fennovel.portalapp.mvp.contract.home.StoredValueCardContract;
import com.fennovel.portalapp.mvp.model.entity.AmountConfigBean;
import com.fennovel.portalapp.mvp.model.entity.BannerBean;
import com.fennovel.portalapp.mvp.model.entity.DoubleElvenBean;
import com.fennovel.portalapp.mvp.model.entity.GetChangeServiceBean;
import com.fennovel.portalapp.mvp.model.entity.GetRechargeCardRuleBean;
import com.fennovel.portalapp.mvp.model.entity.HomeOrderItemBean;
import com.fennovel.portalapp.mvp.model.entity.HomeOrderListBean;
import com.fennovel.portalapp.mvp.model.entity.PayWxBean;
import com.fennovel.portalapp.mvp.model.entity.StoredCardTopBean;
import com.fennovel.portalapp.mvp.model.entity.StoredServiceCardListBean;
import com.fennovel.portalapp.mvp.model.entity.TargetBean;
import com.fennovel.portalapp.mvp.presenter.home.StoredValueCardPresenter;
import com.fennovel.portalapp.mvp.ui.activity.MessageNotificationActivity;
import com.fennovel.portalapp.mvp.ui.activity.MoreOrderListActivity;
import com.fennovel.portalapp.mvp.ui.activity.ScanActivity;
import com.fennovel.portalapp.mvp.ui.activity.WebViewActivity;
import com.fennovel.portalapp.mvp.ui.activity.home.HomeActivity;
import com.fennovel.portalapp.mvp.ui.adapter.banner.HomeBannerAdapter;
import com.fennovel.portalapp.mvp.ui.adapter.banner.StoredBannerAdapter;
import com.fennovel.portalapp.mvp.ui.adapter.home.HomeOrderAdapter;
import com.fennovel.portalapp.mvp.ui.adapter.home.HomeOrderNewAdapter;
import com.fennovel.portalapp.mvp.ui.adapter.home.StoredValueCardServiceAdapter;
import com.fennovel.portalapp.mvp.ui.widget.banner.BannerVideoManager;
import com.fennovel.portalapp.mvp.ui.widget.banner.ChangeBanner;
import com.fennovel.portalapp.mvp.ui.widget.dialog.AdDoubleDialog;
import com.fennovel.portalapp.mvp.ui.widget.dialog.HomeOrderBubblesPop;
import com.fennovel.portalapp.mvp.ui.widget.dialog.RewardDialog;
import com.fennovel.portalapp.mvp.ui.widget.dialog.ServiceChangeHomeDialog;
import com.fennovel.portalapp.mvp.ui.widget.fragment.HomeTodoView;
import com.fennovel.portalapp.mvp.ui.widget.fragment.HomeTopView;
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
 * MVP view for StoredValueCardPresenter; Dagger fills mPresenter in setupFragmentComponent and
 * ButterKnife binds the fields below from fragment_stored_value_vard.
 */
public class StoredValueCardFragment extends BaseFragment<StoredValueCardPresenter> implements StoredValueCardContract.View {
    @BindView(R.id.home_banner)
    ChangeBanner homeBannerView;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.rl_service_day)
    LinearLayout rlServiceDay;
    @BindView(R.id.ll_recharge_now)
    LinearLayout llRechargeNow;
    @BindView(R.id.tv_translate_now)
    TextView tvTransLateNow;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.rv_service_tobe)
    RecyclerView rvServiceToBe;
    @BindView(R.id.rv_service_img)
    RecyclerView rvServiceImg;
    @BindView(R.id.rv_service_already)
    RecyclerView rvServiceAlready;
    @BindView(R.id.tv_tobe_service)
    TextView tvTobeService;
    @BindView(R.id.tv_service_img)
    TextView tvServiceImg;
    @BindView(R.id.tv_already_service)
    TextView tvAlreadyService;
    @BindView(R.id.rv_service)
    RecyclerView recyclerView;
    @BindView(R.id.tv_day_more)
    TextView tvDayMore;
    @BindView(R.id.tv_contract)
    TextView tvContract;
    @BindView(R.id.tv_contract_one)
    TextView tvContractOne;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.ll_card_service)
    LinearLayout llCardService;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_no_service)
    TextView tvNoService;
    @BindView(R.id.tv_stored_card_right_desc)
    TextView tvStoredCardRightDesc;
    @BindView(R.id.tv_service_change)
    TextView tvServiceChange;
    @BindView(R.id.rl_stored_card)
    RelativeLayout rlstoredCard;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.top)
    HomeTopView homeTopView;
    @BindView(R.id.ll_todo)
    HomeTodoView homeTodoView;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_surplus_day)
    TextView tvSurplusDay;
    @BindView(R.id.tv_surplus_day_unit)
    TextView tvSurplusDayUnit;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.webview1)
    WebView webView1;
    @BindView(R.id.webview3)
    WebView webView3;
    @BindView(R.id.webview2)
    WebView webView2;

    /**
     * Set to true each time the camera is opened from an order row.
     */
    private boolean isFromCamera;

    /**
     * The index goes into a static field, so it is shared by every instance; onResume compares it
     * with the host ViewPager's current page to decide whether to reload.
     */
    public static StoredValueCardFragment newInstance(int homeIndex) {
        StoredValueCardFragment fragment = new StoredValueCardFragment();
        currentHomeIndex = homeIndex;
        return fragment;
    }

    private List<BannerBean> bannerBeans;
    private HomeBannerAdapter homeBannerAdapter;
    private StoredValueCardServiceAdapter storedValueCardServiceAdapter;
    private List<StoredServiceCardListBean.RetBean.ItemsBean> storedValueCardServiceList;
    private List<HomeOrderItemBean> storedValueCardToadyList;
    private List<HomeOrderItemBean> storedValueCardYesterdayList;
    private BannerVideoManager mBannerVideoManager;
    /**
     * Stays -1 until newInstance runs; -1 never equals a real ViewPager position, so onResume then
     * never reloads.
     */
    static int currentHomeIndex = -1;

    /**
     * Holds 1 from the start and no shown code writes it.
     */
    private int type = 1;
    private HomeOrderAdapter storedValueCardYesterdayAdapter;
    private StoredBannerAdapter bannerAdapter;
    protected Transferee transferee;
    private HomeOrderAdapter homeOrderAdapter;

    /**
     * Last order response, kept whole after getOrderSuccess.
     */
    private HomeOrderListBean data;
    private int rowCount;
    private HomeOrderNewAdapter homeOrderToBeAdapter;
    private HomeOrderNewAdapter homeOrderImgAdapter;
    private HomeOrderNewAdapter homeOrderAlreadyAdapter;
    private HomeOrderBubblesPop actionsBubblesPop;

    /**
     * Tab ids for the three order lists; each is passed to its adapter through setType, captured
     * in that adapter's click listener, and stored in currentType to say which list event 40 and
     * the viewer should index.
     */
    private static final int TYPE_TOBE_SERVICE = 5;
    private static final int TYPE_IMG_SERVICE = 6;
    private static final int TYPE_ALREADY_SERVICE = 7;

    /**
     * Row counts from the last order response, one per tab; tab clicks read them to show the empty
     * label when the chosen tab's count is 0.
     */
    private int hasRowCount;
    private int recentRowCount;
    private int receptionRowCount;
    private int inRowCount;

    /**
     * -1 until getFindJsonListSuccess runs; 0 switches the top block into "contact adviser" mode,
     * where the banner-top tap opens a chat instead of the recharge target.
     */
    private int isRecharge = -1;
    /**
     * Recharge offer from the card service list; null hides the recharge row and makes the
     * view_recharge tap do nothing.
     */
    private StoredServiceCardListBean.RetBean.RechargeMapBean rechargeMap;
    /**
     * Target of the "recharge now" button; null hides the button.
     */
    private StoredCardTopBean.RetBean.SwitchingServiceBean rechargeImmediately;
    private StoredCardTopBean.RetBean.SwitchingServiceBean rechargeCard;

    /**
     * -1 until a tab is chosen or orders arrive; with -1 an incoming photo path is dropped.
     */
    private int currentType = -1;
    /**
     * The row of the last row action; the camera result and the photo viewer act on it.
     */
    private int currentRow;

    /**
     * Mirrors of the three adapters' items, refilled in getOrderSuccess with the same items in the
     * same order, so adapter positions index them directly in click handling, photo upload and the
     * viewer.
     */
    private List<HomeOrderItemBean> homeOrderItemBeansTobe = new ArrayList<>();
    private List<HomeOrderItemBean> homeOrderItemBeansImg = new ArrayList<>();
    private List<HomeOrderItemBean> homeOrderItemBeansAlready = new ArrayList<>();
    /**
     * Photo and name from the member map of the last top-info response; both are forwarded in
     * message 38 and stay null until that response arrives.
     */
    private String memberPhoto;
    private String memberName;
    private StoredCardTopBean.RetBean.SwitchingServiceBean memberInfo;
    private ServiceChangeHomeDialog serviceChangeHomeDialog;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view and injects mPresenter;
        // getInfo checks mPresenter for null before using it.
        DaggerStoredValueVardComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stored_value_vard, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Top padding is the status bar height plus 16dp, so the content starts below the status
        // bar.
        int statuBarHeight = DeviceUtils.getStatuBarHeight(getActivity());
        llContent.setPadding(0,UIUtils.dp2px(16) + statuBarHeight, 0, 0);
        // The cast means the fragment must be hosted by HomeActivity; the loading dialog is
        // borrowed from it, so showLoading and hideLoading need initData to have run.
        mProgressDialogUtils = ((HomeActivity) getActivity()).getProgressDialogUtils();
        // Two-column service grid; the decoration adds 40 px spacing with edges included.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        storedValueCardServiceList = new ArrayList<>();
        storedValueCardServiceAdapter = new StoredValueCardServiceAdapter(storedValueCardServiceList);
        recyclerView.setAdapter(storedValueCardServiceAdapter);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2,40, true));
        recyclerView.setHasFixedSize(true);
        storedValueCardToadyList = new ArrayList<>();
        storedValueCardYesterdayList = new ArrayList<>();
        initRecyclerView();
        // While a gesture is in progress the WebView asks its parents not to intercept, so its own
        // content can scroll inside the scrolling page; on ACTION_UP it releases them. Returning
        // false lets the WebView still handle the event.
        webView2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction()==MotionEvent.ACTION_UP  ){
                    webView2.requestDisallowInterceptTouchEvent(false);
                }else {
                    webView2.requestDisallowInterceptTouchEvent(true);
                }

                return false;
            }
        });

        // 默认是储值点
        tvSurplusDayUnit.setText("储值点");
        tvType.setVisibility(View.GONE);
        tvTransLateNow.setText("立即充值");
        setTextColor(R.color.color_FF505050);

        // Dark nick text and black logo, message and scan icons; the to-do view is hidden on this
        // page.
        tvNick.setTextColor(getResources().getColor(R.color.color_ff505050));
        ivLogo.setImageDrawable(UIUtils.getDrawable(R.drawable.icon_logo_black));
        ivMessage.setImageDrawable(UIUtils.getDrawable(R.drawable.icon_message_black));
        ivScan.setImageDrawable(UIUtils.getDrawable(R.drawable.icon_scan_black));
        homeTodoView.setVisibility(View.GONE);
        // Photo viewer used by showTransferee; created here once per view creation.
        transferee = Transferee.getDefault(getActivity());
        initRecyclerView();
        // The banner must exist before getInfo, because the top-info response fills bannerBeans
        // through the adapter and video manager set up here.
        initBanner();

        getInfo();


    }

    /**
     * bannerBeans is one list shared by the adapter and the video manager; later updates change it
     * in place and notify the adapter instead of replacing it.
     */
    private void initBanner() {
        bannerBeans = new ArrayList<>();
        homeBannerAdapter = new HomeBannerAdapter(getContext(), bannerBeans);
        // Paging is driven by BannerVideoManager instead of the banner's own loop: 5000 ms per
        // page and 500 ms for a video to load.
        homeBannerView.isAutoLoop(false);
        homeBannerView.setAdapter(homeBannerAdapter)
                .setIndicator(new RectangleIndicator(getContext()))
                .setIndicatorGravity(2);

        mBannerVideoManager = new BannerVideoManager(getContext(), homeBannerView, homeBannerAdapter, bannerBeans);
        mBannerVideoManager.setPageChangeMillis(5 * 1000);//图片等视频轮播间隔时间
        mBannerVideoManager.setVideoPlayLoadWait(500);//控制视频加载的间隔

        homeBannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The click position indexes bannerBeans directly; a URL that is empty or the
                // literal text "null" is ignored. sysBack 2 opens the web page with request code
                // 101, any other value with -1.
                BannerBean bannerBean = bannerBeans.get(position);
                String url = bannerBean.getEvent().getParams().getUrl();
                int sysBack = bannerBean.getEvent().getParams().getSysBack();
                if (!TextUtils.isEmpty(url) && !url.equals("null")) {
                    if (sysBack == 2) {
                        WebViewActivity.OpenInstance(getActivity(), url, 101);
                    } else {
                        WebViewActivity.OpenInstance(getActivity(), url, -1);
                    }
                }
            }
        });

    }

    /**
     * Fires every page request at once; each answer arrives through its own *Success callback in
     * no fixed order. The ad dialog request runs only once per fragment instance because the flag
     * is set before the call.
     */
    private void getInfo() {

        if (mPresenter != null) {
            mPresenter.getOrder(1);
            mPresenter.getFindCardServiceList();
            mPresenter.getFindJsonList();
            mPresenter.getRechargeCardRule();
            mPresenter.syncIndexPageInfo(3,-2,0);
            mPresenter.getChangeService();
            // The flag is set here, not when a dialog shows, so a failed or empty ad response is
            // not retried on later refreshes.
            if (!isFirstShowDoubleElevenDialog) {
                isFirstShowDoubleElevenDialog = true;
                mPresenter.getDoubleEleven();
            }

        }
    }
    private boolean isFirstShowDoubleElevenDialog = false;
    /**
     * Click router for the top icons, the three order tabs, the recharge entries, the banner top
     * area and the "more orders" link.
     */
    @OnClick({R.id.iv_scan, R.id.tv_already_service, R.id.tv_translate_now, R.id.iv_message,
            R.id.view_recharge, R.id.tv_service_img, R.id.tv_tobe_service, R.id.tv_service_change,
            R.id.ll_banner_top,R.id.tv_day_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_message:
                ArmsUtils.startActivity(new Intent(getContext(), MessageNotificationActivity.class));
                break;
            case R.id.iv_scan:
                ArmsUtils.startActivity(new Intent(getContext(), ScanActivity.class));
                break;
            case R.id.tv_tobe_service:
                // A tab switch restyles the tabs, shows only that tab's list, shows the empty
                // label when that tab's row count is 0, and records the tab for later row actions.
                handlerClickTab(R.drawable.bg_home_order_left, tvTobeService, rvServiceToBe);
                handlerEmptyMoreVisible(receptionRowCount);
                currentType = TYPE_TOBE_SERVICE;
                break;
            case R.id.tv_service_img:
                handlerClickTab(R.drawable.bg_home_order_center, tvServiceImg, rvServiceImg);
                handlerEmptyMoreVisible(inRowCount);
                currentType = TYPE_IMG_SERVICE;
                break;
            case R.id.tv_already_service:
                handlerClickTab(R.drawable.bg_home_order_right, tvAlreadyService, rvServiceAlready);
                handlerEmptyMoreVisible(hasRowCount);
                currentType = TYPE_ALREADY_SERVICE;
                break;
            case R.id.view_recharge:
                // Both the offer and its target can be null before the card service list loads;
                // the tap then does nothing.
                if (rechargeMap!=null){
                    TargetBean targetBean = rechargeMap.getTarget();
                    if (targetBean!=null) {
                        UIJump.handleTargetBean(getActivity(), targetBean);
                    }
                }
                break;
            case R.id.tv_translate_now:
                if (rechargeImmediately!=null) {
                    TargetBean target = rechargeImmediately.getTarget();
                    UIJump.handleTargetBean(getActivity(), target);
                }
                break;
            case R.id.tv_day_more:
                Intent intent = new Intent(mContext, MoreOrderListActivity.class);
                ArmsUtils.startActivity(intent);
                break;
            case R.id.ll_banner_top:
                // With recharge closed (isRecharge 0) the tap opens a chat with the account id
                // saved under "user_my_sale", or an empty id when none is saved; with -1 (no data
                // yet) or any other value it follows the recharge card target if present.
                if (isRecharge==0) { // 关闭充值
                    NimUIKit.startP2PSession(mContext, (String) SpUtils.get(mContext, "user_my_sale", ""));
                } else {
                    if (rechargeCard!=null) {
                        TargetBean target = rechargeCard.getTarget();
                        if (target!=null) {
                            UIJump.handleTargetBean(getActivity(), target);
                        }
                    }
                }


                break;
            case R.id.tv_service_change:
                // Message 46 is only broadcast here; the handler lives outside this class.
                EventBus.getDefault().post(new EventBusMessage(46));
                break;

        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
        // Uses the dialog borrowed from HomeActivity in initData.
        mProgressDialogUtils.show();
    }

    @Override
    public void hideLoading() {
        mProgressDialogUtils.dismiss();
    }

    @Override
    public void showMessage(String message) {
        // A null message throws before anything is shown.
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

    @Override
    public void getFindCardPageListSuccess(int status, HomeOrderListBean bean) {

    }

    @Override
    public void getFindCardServiceListSuccess(StoredServiceCardListBean bean) {
        // The grid section is hidden for a null or empty list, yet the adapter still receives the
        // list as it came.
        List<StoredServiceCardListBean.RetBean.ItemsBean> items = bean.getRet().getItems();
        if (items==null || items.size()==0) {
            llCardService.setVisibility(View.GONE);
        } else {
            llCardService.setVisibility(View.VISIBLE);
        }
        storedValueCardServiceAdapter.setNewInstance(items);
        rechargeMap = bean.getRet().getRechargeMap();
        // A non-null recharge map fills the contract text, points and second contract line, and
        // shows the recharge row; null hides the row.
        if (rechargeMap!=null) {
            // 充多送多
            String contract = rechargeMap.getContract();
            if (!TextUtils.isEmpty(contract)) {
                // Only the first occurrence of the four-character phrase is coloured. Example:
                // contract "AB充多送多C" gives index 2, so the span covers characters 2 to 6 and the
                // other text keeps its colour.
                if (contract.contains("充多送多")) {
                    int index = contract.indexOf("充多送多");
                    SpannableString s = new SpannableString(contract);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(UIUtils.getColor(R.color.color_FF6565));
                    s.setSpan(colorSpan, index, index + "充多送多".length(), 0);
                    tvContract.setText(s);
                } else {
                    tvContract.setText(contract);
                }

            }

            // Points are shown as plain integer text through String.valueOf.
            tvPoint.setText(String.valueOf(rechargeMap.getPoint()));
            tvContractOne.setText(rechargeMap.getContractOne());
            llRechargeNow.setVisibility(View.VISIBLE);
        } else {
            llRechargeNow.setVisibility(View.GONE);
        }
    }

    @Override
    public void getFindJsonListSuccess(StoredCardTopBean bean) {
        // Stores the member info and recharge card target used by clicks, then fills greeting,
        // avatar and balance, refreshes the banner and applies the recharge mode.
        StoredCardTopBean.RetBean ret = bean.getRet();
        memberInfo = ret.getMemberInfo();
        rechargeCard = ret.getRechargeCard();
        ret.getBanner();
        StoredCardTopBean.RetBean.MemberMapBean memberMap = ret.getMemberMap();
        // Greeting, avatar and balance change only when the member map is present; otherwise the
        // previous values stay.
        if (memberMap != null) {
             memberName = ret.getMemberMap().getMemberName();
            String nickName = "";
            // An empty name gives a greeting with no name and no comma, just the time-of-day text
            // from TimeUtil followed by the greeting suffix.
            if (!TextUtils.isEmpty(memberName)) {
                nickName = ret.getMemberMap().getMemberName() + "，";
            }
            memberPhoto = memberMap.getMemberPhoto();
            // Avatar is cropped to a circle; the default avatar shows while loading and on error.
            Glide.with(this).load(memberPhoto).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.drawable.icon_avatar).error(R.drawable.icon_avatar).into(ivAvatar);
            tvNick.setText(nickName + TimeUtil.getCurrentPoint() + "好！");
            // The remaining balance goes through ArmsUtils.formatDouble before display.
            tvSurplusDay.setText(ArmsUtils.formatDouble(ret.getRemainPointsAmount()));
        }
        // Posted with a 300 ms delay and rechecked for null inside, since it runs after this
        // callback returns. The banner is rebuilt only when the URL sets differ: old [a,b] and new
        // [b,a] count as equal (order ignored), [a,a] and [a] also count as equal, while [a] and
        // [a,c] trigger stop, in-place replacement, notify and restart of the video manager.
        homeBannerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ret!=null && ret.getBanner()!=null && homeBannerAdapter!=null && mBannerVideoManager!=null) {
                    List<String> oldBeansUrls = new ArrayList<>();
                    List<String> newBeansUrls = new ArrayList<>();
                    for (BannerBean oldBeans : bannerBeans) {
                        oldBeansUrls.add(oldBeans.getUrl());
                    }
                    for (BannerBean newBeans : ret.getBanner()) {
                        newBeansUrls.add(newBeans.getUrl());
                    }
                    if (!newBeansUrls.containsAll(oldBeansUrls) || !oldBeansUrls.containsAll(newBeansUrls)) {
                        mBannerVideoManager.stopBeforeChangeResource();
                        bannerBeans.clear();
                        bannerBeans.addAll(ret.getBanner());
                        homeBannerAdapter.notifyDataSetChanged();
                        mBannerVideoManager.startAlterChangeResource();
                    }
                }
            }
        }, 300);

        // 判断改变储值卡页面的显示状态
        isRecharge = ret.getIsRecharge();
        setStroedType(isRecharge);

        // 返回储值卡跳转的按钮
        rechargeImmediately = ret.getRechargeImmediately();
        if (rechargeImmediately==null) {
            tvTransLateNow.setVisibility(View.GONE);
        } else {
            tvTransLateNow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getRechargeCardRuleSuccess(GetRechargeCardRuleBean bean) {
        // The rights HTML fills webView1 and webView2, the rule HTML fills webView3; the null base
        // URL means relative links in the HTML have no base.
        String rights = bean.getRet().getRights();
        String rule = bean.getRet().getRule();
        webView2.loadDataWithBaseURL(null, rights, "text/html", "utf-8", null);
        webView3.loadDataWithBaseURL(null, rule, "text/html", "utf-8", null);
        webView1.loadDataWithBaseURL(null, rights, "text/html", "utf-8", null);
    }

    @Override
    public void getChangeServiceSuccess(GetChangeServiceBean bean) {
        // Despite the name, the dialog created there is not shown; the data goes out as message
        // 38.
        showChangeServiceDialog(bean);
    }

    /**
     * A new dialog object is created on every call, before the null check on ret.
     */
    private void showChangeServiceDialog(GetChangeServiceBean bean) {
        serviceChangeHomeDialog = new ServiceChangeHomeDialog(getActivity());
        GetChangeServiceBean.RetBean ret = bean.getRet();
        if (ret==null) {
            return;
        }
        // Needs getOrders to be non-null, and notExpired non-null whenever expired is present,
        // because expired items are appended to it.
        List<GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean> expired = ret.getOrders().getExpired();
        List<GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean> notExpired = ret.getOrders().getNotExpired();


        GetChangeServiceBean.RetBean.OrdersBean packageOrder = ret.getPackageOrder();
        if (packageOrder !=null) {
            packageOrder.getNotExpired();
        }
        if (packageOrder !=null){
            packageOrder.getNotExpired();
        }
        // Expired orders are flagged with isExpired 1 and appended after the not-expired ones, so
        // the combined list puts the current orders first. Example: notExpired [A], expired [B,C]
        // gives [A,B(1),C(1)].
        if (expired!=null) {
            for (int i = 0; i < expired.size(); i++) {
                expired.get(i).setIsExpired(1);
            }
            notExpired.addAll(expired);
        }

        // Message 38 carries the merged order list, the package order, and the member photo and
        // name from the last top-info response (null if that has not arrived yet).
        EventBus.getDefault().post(new EventBusMessage(38,notExpired, packageOrder, memberPhoto, memberName));
        // isRead 1 picks one icon, any other value the other. The bounds are set by hand because
        // setCompoundDrawables draws using the drawable's own bounds.
        if (ret.getIsRead() == 1) {// 已读
            Drawable drawable= UIUtils.getDrawable(R.drawable.icon_change_service_new_black);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvServiceChange.setCompoundDrawables(null,drawable, null, null);
        } else {
            Drawable drawable= UIUtils.getDrawable(R.drawable.ic_change_service_black);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvServiceChange.setCompoundDrawables(null,drawable, null, null);
        }
    }

    /**
     * Message ids: 7 and 45 reload the page. 27 reloads the orders. 40 carries a photo path. 42
     * carries an order number for a reward. 105 reloads only when its source is -2. 47 refetches
     * the service change data.
     */
    @Subscriber
    public void refreshData(EventBusMessage message) {
        switch (message.getMessageId()) {
            case 7:
            case 45:
                getInfo();
                break;
            case 27:
                mPresenter.getOrder(1);
                break;
            case 40:
                // The first payload item is cast to String; any other type throws
                // ClassCastException.
                String imagePath = (String) message.getObj()[0];
                // The photo goes to the order of the row whose camera was tapped, in the tab
                // recorded in currentType. Only the in-service and served tabs upload; on the to-be
                // tab, or before any tab is chosen (-1), the path is dropped.
                if (currentType == TYPE_IMG_SERVICE) {
                    // 上传图片
                    HomeOrderItemBean homeOrderItemBean = homeOrderItemBeansImg.get(currentRow);
                    if (homeOrderItemBean != null) {
                        String orderNo = homeOrderItemBean.getOrderNo();
                        compress(imagePath, orderNo);
                    }

                } else if (currentType == TYPE_ALREADY_SERVICE) {
                    HomeOrderItemBean homeOrderItemBean = homeOrderItemBeansAlready.get(currentRow);
                    if (homeOrderItemBean != null) {
                        String orderNo = homeOrderItemBean.getOrderNo();
                        compress(imagePath, orderNo);
                    }

                }
                break;
            case 42:
                // Same reward flow as the row "giveReward" button, started from another screen
                // with only an order number.
                String orderno = (String) message.getObj()[0];
                mPresenter.postRewardAmountConfig(orderno);
                break;
            case 105:
                // The payload is unboxed to int; -2 is the source that triggers a toast and a full
                // reload, other sources are ignored.
                int from = (int) message.getObj()[0];
                if (from == -2){
                    ToastUtil.showShort(mContext,"您的储值卡服务有新的进度");
                    getInfo();
                }
                break;
            case 47:
                // Refetch only; the result comes back through getChangeServiceSuccess and is
                // rebroadcast as message 38.
                if (mPresenter!=null) {
                    mPresenter.getChangeService();
                }
                break;
        }
    }

    /**
     * 初始化适配器要展示的数据和子控件的点击事件
     */
    private void initRecyclerView() {
        // Creates the shared action bubble and one adapter per tab, each bound to its mirror list
        // and tab id; calling it again replaces all four objects.
        actionsBubblesPop = new HomeOrderBubblesPop(mContext);
        homeOrderToBeAdapter = initRecyclerView(rvServiceToBe, homeOrderItemBeansTobe, TYPE_TOBE_SERVICE);
        homeOrderImgAdapter = initRecyclerView(rvServiceImg, homeOrderItemBeansImg, TYPE_IMG_SERVICE);
        homeOrderAlreadyAdapter = initRecyclerView(rvServiceAlready, homeOrderItemBeansAlready, TYPE_ALREADY_SERVICE);
    }

    /**
     * 初始化适配器要展示的数据和子控件的点击事件
     */
    private HomeOrderNewAdapter initRecyclerView(RecyclerView recyclerView, List<HomeOrderItemBean> beans, int type) {
        // Vertical list with the shared row layout; the listed child ids are the only views whose
        // taps reach handlerOrderAdapterClick, with the tab id captured by the listener.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        HomeOrderNewAdapter adapter = new HomeOrderNewAdapter(R.layout.item_home_order_adapter, beans);
        recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.tv_copy, R.id.iv_more,
                R.id.iv_camera, R.id.iv_image1, R.id.iv_image2,
                R.id.iv_image3, R.id.tv_report, R.id.tv_btn_left,
                R.id.tv_btn_center, R.id.tv_btn_right);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                handlerOrderAdapterClick(view, position, type);
            }
        });
        // The adapter receives its tab id for per-tab rendering.
        adapter.setType(type);
        return adapter;
    }

    /**
     * Every action here works on the tapped row; the image viewer and the event 40 upload read
     * it from currentRow.
     */
    private void handlerOrderAdapterClick(View view, int position, int type) {
        // Stored before anything else so the viewer buttons and a later camera result can find the
        // row.
        currentRow = position;
        List<HomeOrderItemBean> homeOrderItemBeansCurrent = null;
        switch (type) {
            case TYPE_IMG_SERVICE:
                homeOrderItemBeansCurrent = homeOrderItemBeansImg;
                break;
            case TYPE_ALREADY_SERVICE:
                homeOrderItemBeansCurrent = homeOrderItemBeansAlready;
                break;
            case TYPE_TOBE_SERVICE:
                homeOrderItemBeansCurrent = homeOrderItemBeansTobe;
                break;
        }
        // A type other than the three tab ids ends here without action.
        if (homeOrderItemBeansCurrent == null) return;
        switch (view.getId()) {
            case R.id.iv_image1:
                // The three thumbnails map to photo indexes 0, 1 and 2; handleClickImage opens the
                // viewer for the in-service and served tabs only.
                handleClickImage((ImageView) view, type, 0);
                break;
            case R.id.iv_image2:
                handleClickImage((ImageView) view, type, 1);
                break;
            case R.id.iv_image3:
                handleClickImage((ImageView) view, type, 2);
                break;
            case R.id.iv_camera:
                // At most three photos per order: with 3 or more a toast explains the limit;
                // otherwise the camera opens through the host activity with request code 188.
                if (homeOrderItemBeansCurrent.get(position).getOrderPhotoList().size() >= 3) {
                    ToastUtil.showShort(getActivity(), "您已拍摄3张图片，暂不支持再次拍摄；若需新增，可适当删除原拍摄图片");
                } else {
                    PictureSelector.create(getActivity()).openCamera(PictureMimeType.ofImage()).loadImageEngine(GlideEngine.createGlideEngine()).forResult(188);
                    isFromCamera = true;
                }
                break;
            case R.id.iv_more: {
                // The more button shows a one-entry bubble with the fourth target's text; the
                // selection listener ignores the chosen position and jumps to that same target.
                HomeOrderItemBean.TargetVoListBean2.TargetVoOneBean targetVoFour = homeOrderItemBeansCurrent.get(position).getTargetVoList2().getTargetVoFour();
                String targetText = targetVoFour.getTargetText();
                List<String> arrayList = new ArrayList<>();
                arrayList.add(targetText);
                actionsBubblesPop.clickView(view, arrayList, true, targetVoFour);
                actionsBubblesPop.setOnItemClickListener(pos -> {
                    UIJump.handleTargetBean(mContext, targetVoFour.getTarget());
                });
            }
                break;
            case R.id.tv_report: {
                // The report link follows the service report target from the row's outer target
                // list.
                HomeOrderItemBean.TargetVoListBean2.TargetVoOneBean serviceReportMap = homeOrderItemBeansCurrent.get(position).getOutTargetVoList().getServiceReportMap();
                UIJump.handleTargetBean(getActivity(), serviceReportMap.getTarget());
            }
                break;
            case R.id.tv_btn_left: {
                // The left, center and right buttons map to the first, second and third targets of
                // the row's second target list and share handlerTargetVoJump.
                HomeOrderItemBean.TargetVoListBean2.TargetVoOneBean targetVoOne = homeOrderItemBeansCurrent.get(position).getTargetVoList2().getTargetVoOne();
                handlerTargetVoJump(targetVoOne);
            }
                break;
            case R.id.tv_btn_center: {
                HomeOrderItemBean.TargetVoListBean2.TargetVoOneBean targetVoTwo = homeOrderItemBeansCurrent.get(position).getTargetVoList2().getTargetVoTwo();
                handlerTargetVoJump(targetVoTwo);
            }
                break;
            case R.id.tv_btn_right: {
                HomeOrderItemBean.TargetVoListBean2.TargetVoOneBean targetVoThree = homeOrderItemBeansCurrent.get(position).getTargetVoList2().getTargetVoThree();
                handlerTargetVoJump(targetVoThree);
            }
                break;
        }
    }

    /**
     * A target code of "giveReward" starts the reward chain with the order number from the
     * target's parameters; any other code is handed to UIJump. The target and its code must be
     * non-null.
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
     * Sets the tab strip background for the chosen position (left, center or right image), resets
     * all three tab texts, highlights the chosen one, hides all three lists and shows only the
     * given one.
     */
    private void handlerClickTab(int resId, TextView selectTextView, RecyclerView recyclerView) {
        rlServiceDay.setBackgroundResource(resId);
        setTabTextNormal(tvTobeService);
        setTabTextNormal(tvServiceImg);
        setTabTextNormal(tvAlreadyService);
        setTabTextSelect(selectTextView);
        rvServiceToBe.setVisibility(View.GONE);
        rvServiceAlready.setVisibility(View.GONE);
        rvServiceImg.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Selected tab: 18sp bold in the highlight colour; normal tabs use 15sp regular white.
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
     * Picks the mirror list for the tab; a to-be tab image tap opens nothing.
     */
    private void handleClickImage(ImageView view, int type, int index) {
        switch (type) {
            case TYPE_IMG_SERVICE: {
                showTransferee(view, index, homeOrderItemBeansImg);
                break;
            }
            case TYPE_ALREADY_SERVICE: {
                showTransferee(view, index, homeOrderItemBeansAlready);
                break;
            }
        }
    }

    /**
     * The viewer gets a one-item list holding only the tapped photo. Download and delete use the
     * same index into the tapped order's photo list.
     */
    private void showTransferee(ImageView view, int index, List<HomeOrderItemBean> beans) {
        // Overlay with download and delete buttons placed on top of the viewer.
        View customView = View.inflate(getActivity(), R.layout.layout_custom, null);
        customView.findViewById(R.id.iv_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is read when the button is pressed, from currentRow, while index is
                // fixed when the viewer opens.
                downloadPhoto(beans.get(currentRow).getOrderPhotoList().get(index));
            }
        });
        customView.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete sends the order number and photo index; postPackageOrderPhotoEditSuccess
                // then closes the viewer and reloads the page.
                mPresenter.postPackageOrderPhotoEdit(beans.get(currentRow).getOrderNo(), index);
            }
        });
        // The viewer gets only the tapped photo, so it opens on a single page with no swiping to
        // the order's other photos.
        List<String> newList = new ArrayList<>();
        newList.add(beans.get(currentRow).getOrderPhotoList().get(index));
        // Loads only the visible page, and binds the tapped thumbnail as the source view of the
        // opening animation.
        transferee.apply(
                TransferConfig.build()
                        .setSourceUrlList(newList)
                        .setImageLoader(UniversalImageLoader.with(getActivity()))
                        .enableJustLoadHitPage(true)
                        .setCustomView(customView)
                        .bindImageView(view)
        ).show();
    }

    /**
     * The parameter hides the field of the same name; the label shows only when the passed count
     * is 0.
     */
    private void handlerEmptyMoreVisible(int hasRowCount) {
        if (hasRowCount == 0) {
            tvNoService.setVisibility(View.VISIBLE);
        } else {
            tvNoService.setVisibility(View.GONE);
        }
    }


    /**
     * Luban leaves files under 100 KB as they are, and the filter skips empty paths and GIFs. On
     * success the order number becomes a form part and the compressed file becomes the "file" part
     * with type image/jpg; the original path goes to the presenter and comes back in
     * postOrderPhotoAddSuccess. onError takes no action, so no upload follows.
     */
    private void compress(String imagePath, String orderNo) {
        Luban.with(getActivity()).load(imagePath).ignoreBy(100).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                String path = file.getPath();
                if (!TextUtils.isEmpty(path)) {
                    RequestBody requestBodyOrderNo = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(orderNo));
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                    mPresenter.postOrderPhotoAdd(requestBodyOrderNo, body, imagePath);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }).launch();
    }

    @Override
    public void postPackageOrderPhotoEditSuccess(BaseResponse bean) {
        // The viewer is dismissed first and then the whole page reloads, so the deleted photo
        // disappears from the row.
        ToastUtil.showShort(getActivity(), "删除成功");
        transferee.dismiss();
        getInfo();
    }


    public IWXAPI msgApi;

    @Override
    public void postOrderPhotoAddSuccess(BaseResponse bean, String path) {
        // Any successful upload reloads the whole page, which refreshes the row's photo list and
        // count.
        getInfo();
    }

    @Override
    public void postPayRewardChargeSuccess(PayWxBean baseResponse) {
        // The request is built from the server's charge fields and sent only when both ret and
        // charge are present; packageValue is the fixed "Sign=WXPay" value the WeChat pay SDK
        // expects.
        msgApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
        PayReq req = new PayReq();
        PayWxBean.RetBean ret = baseResponse.getRet();
        if (ret!=null) {
            PayWxBean.RetBean.ChargeBean charge = ret.getCharge();
            if (charge!=null) {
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

    @Override
    public void postRewardAmountConfigSuccess(AmountConfigBean bean,String orderno) {
        // Shows the amount options for one order; the money chosen in the dialog goes to
        // postPayRewardCharge with that order, and its result starts the WeChat payment.
        RewardDialog rewardDialog = new RewardDialog(getActivity());
        rewardDialog.setData(bean.getRet());
        rewardDialog.setBackground(R.drawable.shape_bg_bf000000_corner_0dp);
        rewardDialog.setOnclickListener(new RewardDialog.OnclickListener() {
            @Override
            public void onClick(String money) {
                mPresenter.postPayRewardCharge(orderno, money);
            }
        });
        rewardDialog.showPopupWindow();
    }

    @Override
    public void getOrderSuccess(HomeOrderListBean data) {
        // Only inServices is allowed to be null; hasService and receptionServices are dereferenced
        // directly.
        this.data = data;
        HomeOrderListBean.RetBean.ServicesBean inServices = data.getRet().getInServices();
        HomeOrderListBean.RetBean.ServicesBean hasService = data.getRet().getHasService();
        HomeOrderListBean.RetBean.ServicesBean receptionServices = data.getRet().getReceptionServices();

        inRowCount = inServices == null ? 0 : inServices.getRowCount();
        hasRowCount = hasService.getRowCount();
        receptionRowCount = receptionServices.getRowCount();

        // Adapters receive the raw item lists, and the mirror lists are then refilled with the
        // same items so positions match for click handling.
        homeOrderImgAdapter.setNewInstance(inServices == null ? null : inServices.getItems());
        homeOrderAlreadyAdapter.setNewInstance(hasService.getItems());
        homeOrderToBeAdapter.setNewInstance(receptionServices.getItems());

        homeOrderItemBeansAlready.clear();
        homeOrderItemBeansImg.clear();
        homeOrderItemBeansTobe.clear();
        homeOrderItemBeansAlready.addAll(hasService.getItems());
        if (inServices != null) {
            homeOrderItemBeansImg.addAll(inServices.getItems());
        }
        homeOrderItemBeansTobe.addAll(receptionServices.getItems());

        // Tab labels show the row counts, for example "服务中(3)" when three orders are in service.
        tvServiceImg.setText("服务中(" + inRowCount + ")");
        tvTobeService.setText("待服务(" + receptionRowCount + ")");
        tvAlreadyService.setText("已服务(" + hasRowCount + ")");

        // The default tab is picked by priority: in service, then to be served, then served; with
        // all three counts 0 the to-be tab shows with the empty label. Example: counts 0, 2 and 5
        // pick the to-be tab.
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
            // 默认选择待服务tab
            handlerClickTab(R.drawable.bg_home_order_left, tvTobeService, rvServiceToBe);
            tvNoService.setVisibility(View.VISIBLE);
            rvServiceImg.setVisibility(View.GONE);
            rvServiceAlready.setVisibility(View.GONE);
            rvServiceToBe.setVisibility(View.VISIBLE);
            currentType = TYPE_TOBE_SERVICE;
        }

    }

    /**
     * Position of the ad dialog now showing; it moves forward on each dismiss.
     */
    private int doubleElevenIndex = 0;
    @Override
    public void getDoubleElevenSuccess(DoubleElvenBean doubleElvenBean) {
        List<DoubleElvenBean.RetBean.AdListBean> adList = doubleElvenBean.getRet().getAdList();
        // Reset so a new ad list starts from its first entry.
        doubleElevenIndex = 0;
        if (adList!=null && adList.size()>=1) {
            showDoubleDialog(adList,0);
        }
    }

    /**
     * Shows one ad at a time: showing reports the ad's type and coupon id to the presenter, and
     * dismissing shows the next one. Example: with three ads, dismissing the third gives index 3,
     * which is not less than 3, so the chain stops.
     */
    private void showDoubleDialog(List<DoubleElvenBean.RetBean.AdListBean> adList,int index) {
        if(index>= adList.size()) { // 超出长度
            return;
        }
        AdDoubleDialog adDialog = new AdDoubleDialog(getActivity());
        DoubleElvenBean.RetBean.AdListBean bean = adList.get(index);
        adDialog.setPic(bean);
        adDialog.setOnPopupWindowShowListener(new BasePopupWindow.OnPopupWindowShowListener() {
            @Override
            public void onShowing() {
                mPresenter.updateDoubleElevenDialog(bean.getType(),bean.getCouponId());
            }
        });
        adDialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                doubleElevenIndex++;
                showDoubleDialog(adList,doubleElevenIndex);
            }
        });
        adDialog.showPopupWindow();
    }

    @Override
    public void updateDoubleElevenDialogSuccess(BaseResponse baseResponse) {

    }

    /**
     * Taken from HomeActivity in initData.
     */
    private ProgressDialogUtils mProgressDialogUtils;

    /**
     * Glide fetches the image as a bitmap, and FileUtil.saveImage writes it once it is ready.
     */
    private void downloadPhoto(String url) {
        Glide.with(getActivity())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        FileUtil.saveImage(resource);
                    }
                });
    }

    /**
     * 0 replaces the balance with a "contact adviser" label carrying a chat icon above it; any
     * other value shows the balance and removes the icon. The type label is hidden in both cases.
     */
    public void setStroedType(int isRecharge) {
        if (isRecharge == 0) { // 关闭充值
            tvSurplusDayUnit.setText("联系顾问");
            tvSurplusDay.setVisibility(View.GONE);
            tvType.setVisibility(View.GONE);
            Drawable drawable= UIUtils.getDrawable(R.drawable.icon_gray_im);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSurplusDayUnit.setCompoundDrawables(null,drawable, null, null);
        } else {
            tvSurplusDay.setVisibility(View.VISIBLE);
            tvType.setVisibility(View.GONE);
            tvSurplusDayUnit.setCompoundDrawables(null,null, null, null);
        }
    }

    /**
     * Applies one colour to the balance, unit, service change and recharge labels and puts the
     * grey icons above the last two.
     */
    public void setTextColor(int colorId) {
        tvSurplusDay.setTextColor(UIUtils.getColor(colorId));
        tvSurplusDayUnit.setTextColor(UIUtils.getColor(colorId));
        tvServiceChange.setTextColor(UIUtils.getColor(colorId));
        tvTransLateNow.setTextColor(UIUtils.getColor(colorId));

        Drawable gray = UIUtils.getDrawable(R.drawable.icon_change_service_gray);
        Drawable recharg = UIUtils.getDrawable(R.drawable.icon_recharge_gray);
        gray.setBounds(0, 0, gray.getMinimumWidth(), gray.getMinimumHeight());
        recharg.setBounds(0, 0, recharg.getMinimumWidth(), recharg.getMinimumHeight());
        tvServiceChange.setCompoundDrawables(null,gray, null, null);
        tvTransLateNow.setCompoundDrawables(null,recharg, null, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when this page is the one the host ViewPager currently shows; the cast
        // requires a HomeActivity host.
        if (currentHomeIndex == ((HomeActivity) getActivity()).getViewPagerCurrentPosition()) {
            // 页面由不可见变成可见的状态
            getInfo();
        }
        // The banner video manager follows the fragment's resume and pause so playback pauses
        // while the page is hidden.
        if (mBannerVideoManager !=null) {
            mBannerVideoManager.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBannerVideoManager !=null) {
            mBannerVideoManager.onPause();
        }
    }

    /**
     * Not a Fragment lifecycle callback; it runs only when called directly and then forwards to
     * the banner video manager.
     */
    public void onDetachedFromWindow() {
        if (mBannerVideoManager !=null) {
            mBannerVideoManager.onDetachedFromWindow();
        }
    }
}
