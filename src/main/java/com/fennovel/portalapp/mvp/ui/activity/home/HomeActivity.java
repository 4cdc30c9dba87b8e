/*
 * Runs the main tabbed screen: a pager with swiping turned off whose pages are switched by four
 * radio buttons, a left drawer listing the user's unexpired orders and cards, and a draggable
 * floating button that opens a chat with the account stored under user_my_sale. initData wires the
 * views and asks the presenter for the start page. getToPageSuccess saves the returned layout code
 * and order in SpUtils preferences, then either hands off to LabelSelectionActivity or builds the
 * pages through initViewPager. After that, EventBus messages handled in updateUser swap the first
 * page, move between tabs and update badges, pushing each edited mFragmentList to the same
 * adapter. The preference keys home_current_order_id, orderStatus and currentIndexPage are shared
 * state that these methods read and write.
 */
package com.fennovel.portalapp.mvp.ui.activity.home;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mobads.action.BaiduAction;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.AppConstant.PermissionGroup;
import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.di.component.DaggerHomeComponent;
import com.fennovel.portalapp.mvp.contract.home.HomeContract;
import com.fennovel.portalapp.mvp.model.entity.GetChangeServiceBean;
import com.fennovel.portalapp.mvp.model.entity.QRCodeBean;
import com.fennovel.portalapp.mvp.model.entity.ToPageBean;
import com.fennovel.portalapp.mvp.presenter.home.HomePresenter;
import com.fennovel.portalapp.mvp.ui.activity.ImPeopleInfoActivity;
import com.fennovel.portalapp.mvp.ui.activity.ImRecentSessionActivity;
import com.fennovel.portalapp.mvp.ui.activity.LabelSelectionActivity;
import com.fennovel.portalapp.mvp.ui.activity.StartUpActivity;
import com.fennovel.portalapp.mvp.ui.activity.WebViewActivity;
import com.fennovel.portalapp.mvp.ui.activity.login.LoginActivity;
import com.fennovel.portalapp.mvp.ui.activity.login.OneKeyLoginActivity;
import com.fennovel.portalapp.mvp.ui.activity.mission.AddMissionActivity;
import com.fennovel.portalapp.mvp.ui.adapter.CardMenuAdapter;
import com.fennovel.portalapp.mvp.ui.adapter.ServiceChangeHoneAdapter;
import com.fennovel.portalapp.mvp.ui.adapter.home.DynamicFragmentAdapter;
import com.fennovel.portalapp.mvp.ui.fragment.WebViewFragment;
import com.fennovel.portalapp.mvp.ui.fragment.home.AppointmentFragment;
import com.fennovel.portalapp.mvp.ui.fragment.home.BrandNewFragment;
import com.fennovel.portalapp.mvp.ui.fragment.home.CardHomeFragment;
import com.fennovel.portalapp.mvp.ui.fragment.home.HomeNewFragment;
import com.fennovel.portalapp.mvp.ui.fragment.home.MsgFragment;
import com.fennovel.portalapp.mvp.ui.fragment.home.StoredValueCardFragment;
import com.fennovel.portalapp.mvp.ui.widget.NoScrollViewPager;
import com.fennovel.portalapp.mvp.ui.widget.dialog.ChangeHomeServiceDialog;
import com.fennovel.portalapp.mvp.ui.widget.dialog.HomeFloatDialog;
import com.fennovel.portalapp.mvp.ui.widget.layoutmanager.NoScrollerLinearLayoutManager;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class HomeActivity extends BaseActivity<HomePresenter> implements HomeContract.View, RadioGroup.OnCheckedChangeListener {

    /**
     * Order type codes: resetFragmentData maps 1 to HomeNewFragment, 2 to CardHomeFragment and 3
     * to StoredValueCardFragment, and the monthly order list writes TYPE_PAY_MONTH under the
     * orderType preference.
     */
    public static final int TYPE_PAY_MONTH = 1;
    public static final int TYPE_PAY_YEAR = 2;
    public static final int TYPE_CARD = 3;
    /**
     * Preference key that initAgreementDialog reads to skip the dialog and writes once the user
     * agrees.
     */
    public static String AGREE_LOGIN_AREEMENT = "agreeLoginAgreement";
    @BindView(R.id.rg)
    RadioGroup radioGroup;
    @BindView(R.id.rb_1)
    RadioButton radioButton1;
    @BindView(R.id.rb_2)
    RadioButton radioButton2;
    @BindView(R.id.rb_3)
    RadioButton radioButton3;
    @BindView(R.id.rb_4)
    RadioButton radioButton4;
    /**
     * Layout code from the start-page response, saved by getToPageSuccess. It decides which
     * leading pages addFragment creates and which tab hosts BrandNewFragment: rb_1 when it is 4,
     * rb_2 otherwise. It stays 4 until the first response arrives.
     */
    private int indexPage = 4;
    /**
     * Page count that means the leading home page is absent. The tab handlers then shift page
     * indexes down by one, so rb_4 selects page 1 instead of 2.
     */
    private int listSize = 3;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.rv_card)
    RecyclerView rvCard;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.ll_leftMenu)
    LinearLayout llLeftMenu;
    /**
     * Backing list for rvOrder's click handler, which reads rows by adapter position, so it must
     * keep the same items in the same order as the adapter's data.
     */
    private List<GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean> notExpiredBeans;
    private ServiceChangeHoneAdapter rvAdapter;
    @BindView(R.id.ll_avatar)
    LinearLayout llAvatar;
    @BindView(R.id.iv_avatar_menu)
    ImageView ivAvatarMenu;
    @BindView(R.id.tv_name_menu)
    TextView tvNameMenu;
    /**
     * Each holds the home fragment this class placed in slot 0. updateUser treats all three being
     * null as a missing home page, and onKeyDown and onDetachedFromWindow forward only to the ones
     * that are set.
     */
    private HomeNewFragment homeNewFragment;
    private CardHomeFragment cardHomeFragment;
    private StoredValueCardFragment storedValueCardFragment;
    private DynamicFragmentAdapter fragmentPagerAdapter;
    private ProgressDialogUtils mProgressDialogUtils;

    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    /**
     * Tab position set by the tab and message handlers, saved by onSaveInstanceState and returned
     * by getViewPagerCurrentPosition; initViewPager maps restored values 1, 2 and 3 to rb_2, rb_4
     * and rb_3.
     */
    private int currentIndex = 0;
    private ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Unread counts taken from messages 109 and 111; rb_4 is marked selected while their sum is
     * nonzero.
     */
    private int mMsgUnReadAmount;
    private int mNoticeUnReadAmount;
    /**
     * Set to true by a drawer item click and to false when the drawer opens, so onDrawerClosed
     * posts the refresh only when an item was picked during that opening.
     */
    private boolean isClickFromRecycler = true;
    /**
     * Set when a service change arrives while page 0 is not showing. serviceChangeObject then
     * keeps the message payload until a later switch to page 0 calls showServiceChangeDialog.
     */
    private boolean isNeedShowServiceChangeDialog = false;
    private CardMenuAdapter cardMenuAdapter;
    private List<GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean> cardBeans;
    private boolean isFromWebView;
    /**
     * 侧边栏中点击的订单ID，抽屉关闭时用于刷新首页
     */
    private int mOrderId;
    /**
     * Tracks whether hideIm has slid the chat button aside; showIm sets it back to false.
     */
    private boolean isHide;
    private LinearLayout llRoot;
    private ImageView ivIm;
    private AppointmentFragment appointmentFragment;

    /**
     * Created lazily by updateUser's service-change case, which must run before
     * showServiceChangeDialog uses it; onDestroy dismisses it and clears the field.
     */
    private ChangeHomeServiceDialog mChangeHomeServiceDialog;
    private Object[] serviceChangeObject;

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * can never exit.
     */
    private long firstTime = 0;
    /**
     * Kept so that showIm and hideIm can switch dragging on and off after the float is shown.
     */
    private EasyFloat.Builder floatBuilder;
    /**
     * Set once the float is shown, so repeated getToPageSuccess calls, such as after message 39,
     * do not add a second float.
     */
    private boolean isShowFloat;
    /**
     * Saved state kept from initData and read by initViewPager, because the pages exist only after
     * the start-page response.
     */
    private Bundle tempBundle;
    CountDownTimer cdt = new CountDownTimer(2000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects this activity through the component built from the app component with this view
        // bound.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_home;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Records the login agreement as accepted, under LoginActivity's key, each time the screen
        // starts.
        SpUtils.put(HomeActivity.this, LoginActivity.AGREE_LOGIN_AREEMENT, true);
        // Keeps the saved state only when it holds a tab index. The pages are built later, after
        // postToPage answers, so the index cannot be applied here.
        if(savedInstanceState != null && savedInstanceState.containsKey("index")) {
            tempBundle = savedInstanceState;
        }
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        fullScreen();
        Log.e(TAG, "initData: ");
        // No pages exist until the answer reaches getToPageSuccess or showErrorMsg, both of which
        // build the pager.
        mPresenter.postToPage();
        radioGroup.setOnCheckedChangeListener(this);
        setLeftMenuWidthHeight();
        initRecyclerView();
        initRvCard();
        int statuBarHeight = DeviceUtils.getStatuBarHeight(this);
        // Top padding equal to the status bar height keeps the drawer content below a transparent
        // status bar.
        llLeftMenu.setPadding(0, statuBarHeight, 0, 0);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                Log.e(TAG, "onDrawerSlide: ");
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                Log.e(TAG, "onDrawerOpened: ");
                // Clearing the flag here means that closing the drawer by swipe or back, with no
                // item picked, sends no refresh.
                isClickFromRecycler = false;
                StatusBarUtil.setTranStatusBar(HomeActivity.this, true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                Log.e(TAG, "onDrawerClosed: ");
                // Sends the picked order id as message 7; updateUser then replaces page 0 from it,
                // for example giving a CardHomeFragment for id -1.
                if(isClickFromRecycler) {
                    EventBus.getDefault().post(new EventBusMessage(7, mOrderId));
                }
                StatusBarUtil.setTranStatusBar(HomeActivity.this, false);

            }

            @Override
            public void onDrawerStateChanged(int newState) {
                Log.e(TAG, "onDrawerStateChanged: ");
            }
        });
        llAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens page 3 with rb_3, which is the page rb_3 uses when four pages exist.
                drawerLayout.closeDrawer(Gravity.LEFT);
                viewPager.setCurrentItem(3);
                radioButton3.setChecked(true);
            }
        });
        // Before Android 6, permissions are granted at install, so phone state is left out of the
        // runtime request and reported to BaiduAction as granted right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkMPermission(true);
        } else {
            checkMPermission(false);
            BaiduAction.onRequestPermissionsResult(1024, PermissionGroup.phoneState, new int[]{PackageManager.PERMISSION_GRANTED});
        }

        // Touching rb_2 again while it already shows BrandNewFragment (page 1 in layouts other
        // than 4) posts message 50. Returning false lets the button still handle the touch.
        radioButton2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(currentIndex == 1 &&  indexPage != 4) {
                    EventBus.getDefault().post(new EventBusMessage(50));
                }
                return false;
            }
        });
        // Same check for rb_1, which hosts BrandNewFragment at page 0 when indexPage is 4.
        radioButton1.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(currentIndex == 0 && indexPage == 4) {
                    EventBus.getDefault().post(new EventBusMessage(50));
                }
                return false;
            }
        });
    }

    /**
     * Sets up the drawer's card list with vertical scrolling turned off; cardBeans is what the
     * click handler reads positions from.
     */
    private void initRvCard() {
        cardBeans = new ArrayList<>();
        NoScrollerLinearLayoutManager noScrollerLinearLayoutManager = new NoScrollerLinearLayoutManager(this);
        noScrollerLinearLayoutManager.setCanVerticalScroll(false);
        rvCard.setLayoutManager(noScrollerLinearLayoutManager);
        cardMenuAdapter = new CardMenuAdapter(cardBeans);
        cardMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Marks the close as caused by a pick, then stores the card's id and status as the
                // current order with type 1 before the drawer close sends mOrderId on.
                isClickFromRecycler = true;
                drawerLayout.closeDrawer(Gravity.LEFT);
                int id = cardBeans.get(position).getId();
                int orderStatus = cardBeans.get(position).getOrderStatus();
                SpUtils.put(HomeActivity.this, "home_current_order_id", id);
                SpUtils.put(HomeActivity.this, "orderStatus", orderStatus);
                SpUtils.put(HomeActivity.this, "orderType", 1);
                mOrderId = id;
            }
        });
        rvCard.setAdapter(cardMenuAdapter);
    }

    private void initRecyclerView() {
        notExpiredBeans = new ArrayList<>();
        NoScrollerLinearLayoutManager noScrollerLinearLayoutManager = new NoScrollerLinearLayoutManager(this);
        noScrollerLinearLayoutManager.setCanVerticalScroll(false);
        rvOrder.setLayoutManager(noScrollerLinearLayoutManager);
        rvAdapter = new ServiceChangeHoneAdapter(notExpiredBeans);
        rvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Marks the close as a pick so onDrawerClosed posts message 7 with this order's
                // id, which is also saved as the current order with its status and the monthly
                // type.
                isClickFromRecycler = true;
                drawerLayout.closeDrawer(Gravity.LEFT);
                int id = notExpiredBeans.get(position).getId();
                int orderStatus = notExpiredBeans.get(position).getOrderStatus();
                int currentOrderId = (int) SpUtils.get(HomeActivity.this, "home_current_order_id", 0);
                int currentOrderStatus = (int) SpUtils.get(HomeActivity.this, "orderStatus", 0);
                // Redraws the rows; setData sets the current marker on each row from the stored
                // order id.
                rvAdapter.notifyDataSetChanged();
                mOrderId = id;
                SpUtils.put(HomeActivity.this, "home_current_order_id", id);
                SpUtils.put(HomeActivity.this, "orderStatus", orderStatus);
                SpUtils.put(HomeActivity.this, "orderType", TYPE_PAY_MONTH);
            }
        });
        rvOrder.setAdapter(rvAdapter);
    }

    /**
     * Shows the monthly orders and marks the one whose id matches the stored current order. A null
     * list hides rvOrder, and an empty list shows it with no rows. The adapter gets the incoming
     * list while this.notExpiredBeans is refilled with the same items in the same order, so click
     * positions line up.
     */
    private void setData(List<GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean> notExpiredBeans) {
        if (notExpiredBeans == null) {
            rvOrder.setVisibility(View.GONE);
            return;
        }
        rvOrder.setVisibility(View.VISIBLE);
        this.notExpiredBeans.clear();
        int id = (int) SpUtils.get(mContext, "home_current_order_id", 0);
        for (GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean bean : notExpiredBeans) {
            if(bean.getId() == (id)) {
                bean.setCurrent(true);
            } else {
                bean.setCurrent(false);
            }
        }
        this.notExpiredBeans.addAll(notExpiredBeans);
        rvAdapter.setNewInstance(notExpiredBeans);
    }

    /**
     * The width truncates before scaling: 1080 px gives 1080 / 10 * 9 = 972, and 1085 px also
     * gives 972.
     */
    private void setLeftMenuWidthHeight() {
        WindowManager wm = this.getWindowManager();
        int width1 = wm.getDefaultDisplay().getWidth();
        //获得LinearLayout的LayoutParams对象
        ViewGroup.LayoutParams para = llLeftMenu.getLayoutParams();
        //宽度为屏幕的十分之九，高度铺满
        para.width = width1 / 10 * 9;
        para.height = ViewGroup.LayoutParams.MATCH_PARENT;
        llLeftMenu.setLayoutParams(para);
    }

    /**
     * Each call builds mFragmentList anew for the current indexPage; a later call hands the new
     * pages to the adapter already on the pager.
     */
    private void checkPermission() {
        initViewPager();
    }

    /**
     * Builds the page list from scratch: addFragment adds the leading pages for indexPage, then
     * the message page and the mine web page follow. Layouts 1 to 4 each give four pages (layout 4
     * gives BrandNew, appointment web, messages, mine), and any other value gives two. Clearing
     * the home references first lets updateUser detect a layout with no home page.
     */
    private void initViewPager() {
        mFragmentList.clear();
        homeNewFragment = null;
        cardHomeFragment = null;
        storedValueCardFragment = null;
        addFragment();
        MsgFragment msgFragment = MsgFragment.newInstance();
        mFragmentList.add(msgFragment);
        addWebFragment("mine_url", 8);
        // Checking a button runs onCheckedChanged, which moves the pager. With exactly listSize
        // pages there is no home page, so rb_2 is the first tab.
        if(mFragmentList.size() == listSize) {
            radioButton2.setChecked(true);
            StatusBarUtil.setTranStatusBar(this, true);
        } else {
            radioButton1.setChecked(true);
            radioButton1.setVisibility(View.VISIBLE);
            StatusBarUtil.setTranStatusBar(this, true);
        }
        // The adapter is created once. Later builds, from showErrorMsg or a repeated postToPage,
        // pass it the new list instead.
        if (fragmentPagerAdapter == null) {
            fragmentPagerAdapter = new DynamicFragmentAdapter(getSupportFragmentManager(), mFragmentList);
            viewPager.setAdapter(fragmentPagerAdapter);
        } else {
            fragmentPagerAdapter.updateData(mFragmentList);
        }
        // Keeps all four pages alive and turns off swiping, so only the tabs and messages change
        // pages.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setScroll(false);
        if(tempBundle != null && tempBundle.containsKey("index")) {
            currentIndex = tempBundle.getInt("index", 0);
        }
        // A restored index maps 1 to rb_2, 2 to rb_4 and 3 to rb_3, matching the four-page mapping
        // in onCheckedChanged; index 0 keeps the default tab chosen above.
        if(currentIndex > 0) {
            switch (currentIndex) {
                case 1:
                    radioButton2.setChecked(true);
                    break;
                case 2:
                    radioButton4.setChecked(true);
                    break;
                case 3:

                    radioButton3.setChecked(true);
                    break;
            }
            hideLoading();
        }

        Intent intent = getIntent();
        // On return from WebViewActivity, a stored currentIndexPage of 4 or a missing one (-1)
        // opens page 0 on rb_1, and any other value opens page 1 on rb_2. Then any deferred
        // service change is shown.
        if(intent != null) {
            boolean isFromWebViewActivity = intent.getBooleanExtra("isFromWebViewActivity", false);
            if (isFromWebViewActivity) {
                int toPage = (int) SpUtils.get(mContext, "currentIndexPage", -1);
                Log.e(TAG, "updateUser11: gotoBrandNewFragment");
                if (toPage != 4 && toPage != -1) {
                    currentIndex= 1;
                    radioButton2.setChecked(true);
                    radioButton2.setVisibility(View.VISIBLE);
                } else {
                    currentIndex = 0;
                    radioButton1.setChecked(true);
                    radioButton1.setVisibility(View.VISIBLE);
                }
                viewPager.setCurrentItem(currentIndex);
                if (isNeedShowServiceChangeDialog) {
                    showServiceChangeDialog();
                }
            }
        }
    }

    /**
     * Values 1 to 3 add their own home fragment and then BrandNewFragment. Value 4 relabels rb_1
     * and rb_2 and adds BrandNewFragment and then the appointment web page. Other values add
     * nothing.
     */
    private void addFragment() {
        switch (indexPage) {
            case 1:
                homeNewFragment = HomeNewFragment.newInstance();
                mFragmentList.add(homeNewFragment);
                BrandNewFragment brandNewFragment1 = BrandNewFragment.newInstance();
                mFragmentList.add(brandNewFragment1);
                break;
            case 2:
                cardHomeFragment =  CardHomeFragment.newInstance(0);
                mFragmentList.add(cardHomeFragment);
                BrandNewFragment brandNewFragment2 = BrandNewFragment.newInstance();
                mFragmentList.add(brandNewFragment2);
                break;
            case 3:
                storedValueCardFragment = StoredValueCardFragment.newInstance(0);
                mFragmentList.add(storedValueCardFragment);
                BrandNewFragment brandNewFragment3 = BrandNewFragment.newInstance();
                mFragmentList.add(brandNewFragment3);
                break;
            case 4:
                StatusBarUtil.setTranStatusBar(this, false);
                //分类
                radioButton1.setText("服务分类");
                Drawable drawable = UIUtils.getDrawable(R.drawable.selector_tab_classify);
                // Compound drawables need bounds before setCompoundDrawables; the drawable's
                // minimum size is used.
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                radioButton1.setCompoundDrawables(null , drawable, null, null);
                //预约
                radioButton2.setText("快速预约");
                Drawable drawable2 = UIUtils.getDrawable(R.drawable.selector_tab_appointment);

                drawable2.setBounds(0,0,drawable2.getMinimumWidth(),drawable2.getMinimumHeight());
                radioButton2.setCompoundDrawables(null , drawable2, null, null);


                BrandNewFragment brandNewFragment = BrandNewFragment.newInstance();
                mFragmentList.add(brandNewFragment);

                addWebFragment("appointment_url", 6);
                break;
        }
    }

    /**
     * The fragment receives a Message with the URL saved under key as obj and appointInt as what;
     * a key that was never saved gives an empty URL.
     */
    private void addWebFragment(String key, int appointInt) {
        WebViewFragment webViewFragment = WebViewFragment.newInstance();
        Message obtain = Message.obtain();
        String webUrl = (String) SpUtils.get(this, key, "");
        obtain.obj = webUrl;
        obtain.what = appointInt;
        webViewFragment.setData(obtain);
        mFragmentList.add(webViewFragment);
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

    /**
     * A failed start-page request still builds the pages, using the current indexPage, which is 4
     * until a response has arrived.
     */
    @Override
    public void showErrorMsg(String msg) {
        ArmsUtils.snackbarTextWithLong(msg);
        checkPermission();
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

    @Subscriber
    private void updateUser(EventBusMessage msg) {
        // Each case reads its payload from fixed positions in msg.getObj(), so senders must keep
        // that layout; a value of another type fails at the cast.
        switch (msg.getMessageId()) {
            case 105:
                if(mChangeHomeServiceDialog == null) {
                    mChangeHomeServiceDialog = new ChangeHomeServiceDialog(mContext);
                }
                if(mChangeHomeServiceDialog.isShowing()) {
                    mChangeHomeServiceDialog.dismiss();
                }
                // Payload positions: 0 order id, 1 status, 2 type, 4 refresh flag, 5 force flag, 6
                // service name, 7 content, 8 tooltip flag; position 3 is not read.
                int orderId = (int) msg.getObj()[0];
                int orderStatus = (int) msg.getObj()[1];
                int orderType = (int) msg.getObj()[2];
                int isRefresh = (int) msg.getObj()[4];
                int forceUpdate = (int) msg.getObj()[5];
                String updateServiceName = (String) msg.getObj()[6];
                String updateContent = (String) msg.getObj()[7];
                int showTooltip = (int) msg.getObj()[8];
                // Nothing changes when the order is already current or when isRefresh is 2.
                int currentOrderId = (int) SpUtils.get(mContext, "home_current_order_id", 0);
                //如果和当前订单一致，刷新也无用途
                if(currentOrderId == orderId || isRefresh == 2) {
                    return;
                }
                // With no home fragment the new order is stored and its page is inserted at slot
                // 0: type 1 gives HomeNew, 2 gives CardHome, and any other type gives StoredValue.
                if(homeNewFragment == null && cardHomeFragment == null && storedValueCardFragment == null) {
                    ToastUtil.showLong(mContext,"您有新的服务生成");
                    SpUtils.put(mContext, "home_current_order_id", orderId);
                    SpUtils.put(mContext, "orderStatus",  orderStatus);
                    if(orderType == TYPE_PAY_MONTH) {
                        homeNewFragment = HomeNewFragment.newInstance();
                        mFragmentList.add(0, homeNewFragment);
                    } else if(orderType == TYPE_PAY_YEAR) {
                        cardHomeFragment =  CardHomeFragment.newInstance(0);
                        mFragmentList.add(0, cardHomeFragment);
                    } else {
                        storedValueCardFragment = StoredValueCardFragment.newInstance(0);
                        mFragmentList.add(0, storedValueCardFragment);
                    }
                    fragmentPagerAdapter.updateData(mFragmentList);
                    radioButton1.setVisibility(View.VISIBLE);
                } else {
                    // On page 0 the change applies now. A showTooltip of 2 asks first through the
                    // dialog, whose third argument is false only when forceUpdate is 2.
                    if(viewPager.getCurrentItem() == 0) {
                        //showTooltip为2时弹窗提示
                        if(showTooltip == 2) {
                            mChangeHomeServiceDialog.setTvTip(updateServiceName,updateContent, forceUpdate == 2 ? false : true);
                            mChangeHomeServiceDialog.setOnClickListener(()->{
                               //将马上刷新的ID状态保存过去
                               resetFragmentData(orderId, orderStatus, orderType);
                            });
                            mChangeHomeServiceDialog.showPopupWindow();
                        } else {
                            resetFragmentData(orderId, orderStatus, orderType);
                        }
                    } else {
                        // On any other page the payload is kept and replayed by
                        // showServiceChangeDialog the next time page 0 is shown.
                        isNeedShowServiceChangeDialog = true;
                        serviceChangeObject = msg.getObj();
                    }
                }
                break;
            case 111:
                //通知
                mNoticeUnReadAmount  = (int) msg.getObj()[0];
                // For example, 0 unread messages and 2 notices give a sum of 2, so rb_4 is
                // selected.
                radioButton4.setSelected(mMsgUnReadAmount + mNoticeUnReadAmount != 0 ? true : false);
                break;
            case 109:
                mMsgUnReadAmount = (int) msg.getObj()[0];
                radioButton4.setSelected(mMsgUnReadAmount + mNoticeUnReadAmount != 0 ? true : false);
                break;
            case 11:
                // Opens the messages page, which is page 1 without a home page and page 2 with
                // one.
                if(mFragmentList.size() == listSize) {
                    currentIndex = 1;
                    viewPager.setCurrentItem(1);
                    radioButton4.setChecked(true);
                } else {
                    currentIndex = 2;
                    viewPager.setCurrentItem(2);
                    radioButton4.setChecked(true);
                }
                break;
            case 41:
                //二维码
                Long orderInfo = (Long) msg.getObj()[0];
                // The result arrives in getQRCodeOrderSuccess, which opens the returned URL.
                mPresenter.loadQRCodeOrder(orderInfo);
                break;
            case 7:
                //首页刷新
                Log.e(TAG, "updateUser: homeFresh");
                if(msg.getObj() == null) {
                    return;
                }
                // Replaces slot 0, which must hold the home page, and records the layout: id -1
                // gives CardHome and layout 2, -2 gives StoredValue and layout 3, and any other id
                // gives HomeNew and layout 1.
                int index = (int) msg.getObj()[0];
                mFragmentList.remove(0);
                homeNewFragment = null;
                cardHomeFragment = null;
                storedValueCardFragment = null;
                appointmentFragment = null;
                if(index == -1) {
                    SpUtils.put(this, "currentIndexPage", 2);
                    cardHomeFragment =  CardHomeFragment.newInstance(0);
                    mFragmentList.add(0, cardHomeFragment);
                } else if(index == -2) {
                    storedValueCardFragment = StoredValueCardFragment.newInstance(0);
                    mFragmentList.add(0, storedValueCardFragment);
                    SpUtils.put(this, "currentIndexPage", 3);
                } else {
                    SpUtils.put(this, "currentIndexPage", 1);
                    int savedOrderStatus = (int) SpUtils.get(this, "orderStatus", 1);
                    homeNewFragment = HomeNewFragment.newInstance();
                    mFragmentList.add(0, homeNewFragment);
                }
                fragmentPagerAdapter.updateData(mFragmentList);
                break;
            case 38:
                setMenuData(msg);
                break;
            case 8:
                // obj[0] is a View visibility constant; hiding the tab bar also makes the status
                // bar transparent.
                int visibility = (int) msg.getObj()[0];
                radioGroup.setVisibility(visibility);
                com.netease.nim.uikit.common.util.StatusBarUtil.setTranStatusBar(this, visibility == View.GONE);
                break;

            case 17:
                // Shows page 0 and replays any deferred service change.
                currentIndex = 0;
                viewPager.setCurrentItem(0);
                radioButton1.setChecked(true);
                radioButton1.setVisibility(View.VISIBLE);
                if (isNeedShowServiceChangeDialog) {
                    showServiceChangeDialog();
                }
                break;
            case 49:
                Log.e(TAG, "updateUser: gotoBrandNewFragment");
                // toPage 4 or -1 shows page 0 on rb_1, and any other value shows page 1 on rb_2,
                // as on the return from WebViewActivity in initViewPager.
                int toPage = (int) msg.getObj()[0];
                if (toPage == 4 || toPage == -1) {
                    currentIndex = 0;
                    radioButton1.setChecked(true);
                    radioButton1.setVisibility(View.VISIBLE);
                } else {
                    currentIndex= 1;
                    radioButton2.setChecked(true);
                    radioButton2.setVisibility(View.VISIBLE);
                }

                viewPager.setCurrentItem(currentIndex);
                if (isNeedShowServiceChangeDialog) {
                    showServiceChangeDialog();
                }
                break;
            case 46:
                drawerLayout.openDrawer(GravityCompat.START);
                break;
            case 51:
                // Swaps the icon of the BrandNewFragment tab (rb_1 in layout 4, rb_2 otherwise) to
                // the top variant when true, and back when false.
                boolean isShow = (boolean) msg.getObj()[0];
                Log.e(TAG, "updateUser: showTop " + isShow);
                if (isShow) {
                    if (this.indexPage == 4) {
                        Drawable top = UIUtils.getDrawable(R.drawable.selector_tab_classify_top);
                        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                        radioButton1.setCompoundDrawables(null, top, null, null);

                    } else {
                        Drawable top = UIUtils.getDrawable(R.drawable.selector_tab_classify_top);
                        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
                        radioButton2.setCompoundDrawables(null, top, null, null);

                    }
                } else {
                    if (this.indexPage == 4) {
                        Drawable drawable = UIUtils.getDrawable(R.drawable.selector_tab_classify);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        radioButton1.setCompoundDrawables(null, drawable, null, null);

                    } else {
                        Drawable drawable = UIUtils.getDrawable(R.drawable.selector_tab_classify);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        radioButton2.setCompoundDrawables(null, drawable, null, null);
                    }
                }
                break;
            case 2:
                // Adds a HomeNewFragment only when fewer than four pages exist; for example, the
                // three pages left after resetFragmentData drops slot 0 become four.
                if (mFragmentList.size() < 4) {
                    mFragmentList.add(0, HomeNewFragment.newInstance());
                    fragmentPagerAdapter.updateData(mFragmentList);
                    radioButton1.setVisibility(View.VISIBLE);
                }
                break;
            case 103:
                boolean isMultiMsgForward = (boolean) msg.getObj()[0];
                Intent intent = new Intent(mContext, ImRecentSessionActivity.class);
                intent.putExtra(ImRecentSessionActivity.IS_MULTI_MSG_FORWARD, isMultiMsgForward);
                ArmsUtils.startActivity(intent);
                break;
            case 102:
                String account = (String) msg.getObj()[0];
                // A request to open one's own account does nothing.
                if(account.equals(NimUIKit.getAccount())) {
                    return;
                }
                Intent intent2 = new Intent(mContext, ImPeopleInfoActivity.class);
                intent2.putExtra(ImPeopleInfoActivity.IM_PEOPLE_ID, account);
                ArmsUtils.startActivity(intent2);
                break;
            case 39:
                // Asks for the start page again; getToPageSuccess then rebuilds the pages from the
                // answer.
                mPresenter.postToPage();
                break;
            case 24:
                // llRoot is set only once showFloat has inflated the float layout, so before then
                // these messages do nothing.
                if(llRoot != null) {
                    Log.e(TAG, "updateUser: 显示悬浮窗");
                    llRoot.setVisibility(View.VISIBLE);
                }
                break;
            case 25:
                if(llRoot != null) {
                    llRoot.setVisibility(View.INVISIBLE);
                    Log.e(TAG, "updateUser : 隐藏悬浮窗");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Payload 0 is the monthly order list for rvOrder, and payload 1 is the package order whose
     * unexpired entries fill rvCard.
     */
    private void setMenuData(EventBusMessage msg) {
        List<GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean> notExpiredBeans
                = (List<GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean>) msg.getObj()[0];
        GetChangeServiceBean.RetBean.OrdersBean packageOrder = (GetChangeServiceBean.RetBean.OrdersBean) msg.getObj()[1];
        setData(notExpiredBeans);
        setStoredCardAndYearCard(packageOrder);


        //上面是月卡加入列表菜单，然后显示储值卡和年卡
    }

    /**
     * A null package order leaves rvCard as it was, and a null entry list hides it. Otherwise the
     * entry matching the stored order id is marked current, and cardBeans is refilled in the
     * adapter's order for click lookups.
     */
    private void setStoredCardAndYearCard(GetChangeServiceBean.RetBean.OrdersBean packageOrder) {
        if (packageOrder == null) {
            return;
        }
        List<GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean> notExpired = packageOrder.getNotExpired();
        if (notExpired == null) {
            rvCard.setVisibility(View.GONE);
            return;
        }
        rvCard.setVisibility(View.VISIBLE);
        int id = (int) SpUtils.get(mContext, "home_current_order_id", 0);
        for (GetChangeServiceBean.RetBean.OrdersBean.NotExpiredBean bean : notExpired) {
            if(bean.getId() == (id)) {
                bean.setCurrent(true);
            } else {
                bean.setCurrent(false);
            }
        }
        cardMenuAdapter.setNewInstance(notExpired);
        cardBeans.clear();
        cardBeans.addAll(notExpired);
    }

    /**
     * Returns a new array of the same component type, one slot longer, with the elements copied
     * and the last slot null: [a, b] gives [a, b, null].
     */
    private final <T> T[] copy(T[] source) {

        Class<?> clazz = source.getClass().getComponentType();
        @SuppressWarnings("unchecked") final T[] target =
                (T[]) Array.newInstance(clazz, source.length + 1);

        System.arraycopy(source, 0, target, 0, source.length);

        return target;
    }

    /**
     * Replays a payload saved by updateUser's service-change case, using the same positions. It
     * needs mChangeHomeServiceDialog, which that case creates.
     */
    private void showServiceChangeDialog() {
        int orderId = (int) serviceChangeObject[0];
        int orderStatus = (int) serviceChangeObject[1];
        int orderType = (int) serviceChangeObject[2];
        int isRefresh = (int) serviceChangeObject[4];
        int forceUpdate = (int) serviceChangeObject[5];
        String updateServiceName = (String) serviceChangeObject[6];
        String updateContent = (String) serviceChangeObject[7];
        int showTooltip = (int) serviceChangeObject[8];
        if(showTooltip == 2) {
            mChangeHomeServiceDialog.setTvTip(updateServiceName,updateContent, forceUpdate == 2 ? false : true);
            mChangeHomeServiceDialog.setOnClickListener(()->{
                //将马上刷新的ID状态保存过去
                resetFragmentData(orderId, orderStatus, orderType);
            });
            mChangeHomeServiceDialog.showPopupWindow();
        } else {
            resetFragmentData(orderId, orderStatus, orderType);
        }
        // Clearing the flag means later switches to page 0 do not replay the same change.
        isNeedShowServiceChangeDialog = false;
    }

    /**
     * Stores the new order and rebuilds slot 0: type 2 gives CardHome, 1 gives HomeNew and 3 gives
     * StoredValue. Any other type drops slot 0 and hides rb_1, so four pages become listSize and
     * the tab handlers shift, with rb_2 then opening page 0. Message 48 is posted after the
     * adapter has the new list.
     */
    void resetFragmentData(int orderId, int orderStatus, int orderType) {
        AppManager.getAppManager().killAll(HomeActivity.class);
        mFragmentList.remove(0);
        cardHomeFragment = null;
        homeNewFragment = null;
        storedValueCardFragment = null;
        SpUtils.put(mContext, "home_current_order_id", orderId);
        SpUtils.put(mContext, "orderStatus", orderStatus);
        if(orderType == 2) {
            cardHomeFragment =  CardHomeFragment.newInstance(0);
            mFragmentList.add(0, cardHomeFragment);
        } else if (orderType == 1) {
            homeNewFragment = HomeNewFragment.newInstance();
            mFragmentList.add(0, homeNewFragment);
        } else if(orderType == 3) {
            storedValueCardFragment = StoredValueCardFragment.newInstance(0);
            mFragmentList.add(0, storedValueCardFragment);
        } else {
            radioButton1.setVisibility(View.GONE);
        }
        fragmentPagerAdapter.updateData(mFragmentList);
        EventBus.getDefault().post(new EventBusMessage(48));

    }

    /**
     * Maps checked buttons to pages. With four pages rb_1 opens 0, rb_2 opens 1, rb_4 opens 2 and
     * rb_3 opens 3; with listSize pages rb_2 opens 0, rb_4 opens 1 and rb_3 opens 2. Only rb_1
     * leaves the drawer unlocked, so the user can swipe it open only there.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_1:
                currentIndex = 0;
                viewPager.setCurrentItem(0);
                // This message carries no payload, and updateUser's case 7 returns early on a null
                // payload.
                EventBus.getDefault().post(new EventBusMessage(7));
                if (indexPage == 4) {
                    StatusBarUtil.setTranStatusBar(this, true);
                    Map<String, Object> map = new HashMap<>();
                    // The analytics event names the home type from the stored order id: -1 gives
                    // yearCard, -2 gives valueCard, and any other id gives monthly.
                    int orderId = (int) SpUtils.get(this, "home_current_order_id", 0);
                    if (orderId == -1) {
                        map.put("homeType", "yearCard");
                    } else if (orderId == -2) {
                        map.put("homeType", "valueCard");
                    } else {
                        map.put("homeType", "monthly");
                    }
                    MobclickAgent.onEventObject(this, "shouye_entrance", map);

                } else {
                    StatusBarUtil.setTranStatusBar(this, false);
                    MobclickAgent.onEvent(this, "fuwufenlei_entrance");
                }
                if (isNeedShowServiceChangeDialog) {
                    showServiceChangeDialog();
                }
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                break;
            case R.id.rb_2:
                Log.e(TAG, "onCheckedChanged: rb2");
                if (mFragmentList.size() == listSize) {
                    currentIndex = 0;
                    viewPager.setCurrentItem(0);
                } else {
                    currentIndex = 1;
                    viewPager.setCurrentItem(1);
                }
                if (indexPage == 4) {
                    MobclickAgent.onEvent(this, "fuwufenlei_entrance");

                } else {
                    MobclickAgent.onEvent(this, "kuaisuyuyue_entrance");

                }
                StatusBarUtil.setTranStatusBar(this, true);
                // Messages 14, with the tab number, and 23 go out to other subscribers on each tab
                // change.
                EventBus.getDefault().post(new EventBusMessage(14, 1));
                EventBus.getDefault().post(new EventBusMessage(23));
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                break;
            case R.id.rb_3:
                if(mFragmentList.size() == listSize) {
                    currentIndex = 2;
                    viewPager.setCurrentItem(2);
                } else {
                    currentIndex = 3;
                    viewPager.setCurrentItem(3);
                }
                MobclickAgent.onEvent(this, "message_message");
                StatusBarUtil.setTranStatusBar(this, true);
                EventBus.getDefault().post(new EventBusMessage(14, 2));
                EventBus.getDefault().post(new EventBusMessage(23));
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                break;
            case R.id.rb_4:
                if (mFragmentList.size() == listSize) {
                    viewPager.setCurrentItem(1);
                    currentIndex = 1;
                } else {
                    viewPager.setCurrentItem(2);
                    currentIndex = 2;
                }
                MobclickAgent.onEvent(this, "wode_entrance");
                StatusBarUtil.setTranStatusBar(this, true);

                EventBus.getDefault().post(new EventBusMessage(23));
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                break;
            default:
                break;
        }
    }

    @Override
    public void getToPageSuccess(ToPageBean bean) {
        // The layout, order, status and sale account are stored before branching, so the rest of
        // the screen reads them from preferences.
        boolean select_service_tag = bean.getRet().isSelect_service_tag();
        indexPage = bean.getRet().getIndexPage();
        SpUtils.put(mContext, "currentIndexPage", bean.getRet().getIndexPage());
        SpUtils.put(mContext, "home_current_order_id", bean.getRet().getId());
        SpUtils.put(mContext, "orderStatus", bean.getRet().getStatus());
        SpUtils.put(mContext, "user_my_sale", bean.getRet().getMySale());
        // When the service tag is set, the user is sent to LabelSelectionActivity and this screen
        // finishes without building pages. Otherwise the pages are built, and the float is added
        // once if a sale account exists.
        if(select_service_tag) {
            launchActivity(new Intent(this, LabelSelectionActivity.class));
            killMyself();
        } else {
            checkPermission();
            //有专属顾问时才显示悬浮窗
            if(!TextUtils.isEmpty(bean.getRet().getMySale()) && !isShowFloat) {
                initFloat(bean);
            }
        }
    }

    @Override
    public void getQRCodeOrderSuccess(QRCodeBean bean) {
        WebViewActivity.OpenInstance(this, bean.getRet().getToUrl(), -1);
    }

    /**
     * With overlay permission the float shows at once. Without it, unless the showFloat preference
     * is false, a dialog asks first and shows the float when the user agrees.
     */
    private void initFloat(ToPageBean bean) {
        Log.e(TAG, "initFloat: 悬浮窗show");
        if (PermissionUtils.checkPermission(this)) {
            showFloat(bean);
        } else {
            boolean showFloat = (boolean)SpUtils.get(HomeActivity.this, "showFloat", true);
            if (showFloat) {
                HomeFloatDialog homeFloatDialog = new HomeFloatDialog(this, new HomeFloatDialog.AgreeShowFloatListener() {
                    @Override
                    public void agreeShowFloat() {
                        showFloat(bean);
                    }

                });
                homeFloatDialog.showPopupWindow();
            }
        }
    }

    /**
     * Real metrics include system bars, so the sizes below cover the whole screen.
     */
    private void showFloat(ToPageBean bean) {
        //获取屏幕高度
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
        int mScreenHeight = outMetrics.heightPixels;
        int mScreenWidth = outMetrics.widthPixels;

        // Dragging is confined to a strip dp2px(34) wide at the right screen edge. The float
        // starts at the right edge, offset by half the screen height less 300 px, which is 900 on
        // a 2400 px screen. The listed activities hide it, and FOREGROUND shows it only while the
        // app is in front.
        floatBuilder = EasyFloat.with(this).setTag("1")
                .setLayout(R.layout.view_float, new OnInvokeView() {
                    @Override
                    public void invoke(View view) {
                        ivIm = view.findViewById(R.id.im);
                        llRoot = view.findViewById(R.id.ll_root);
                        llRoot.setVisibility(View.VISIBLE);
                        view.findViewById(R.id.im).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //打开IM
                                String mySale = (String) SpUtils.get(mContext, "user_my_sale", "");
                                // The account is read again at click time, so a value stored by a
                                // later getToPageSuccess is used.
                                if(TextUtils.isEmpty(mySale)) {
                                    ToastUtil.showShort(mContext, "获取专属顾问账号失败，请稍后再试");
                                } else {
                                    MobclickAgent.onEvent(HomeActivity.this, "xuanfu_IM");
                                    NimUIKit.startP2PSession(mContext, (String) SpUtils.get(mContext, "user_my_sale", ""));
                                }

                            }
                        });
                    }
                }).setShowPattern(ShowPattern.FOREGROUND)
                .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                .setBorder(mScreenWidth - UIUtils.dp2px(34), 0, mScreenWidth, mScreenHeight)
                .setDragEnable(true)
                .setFilter(LoginActivity.class, OneKeyLoginActivity.class,
                        P2PMessageActivity.class, TeamMessageActivity.class, LoginAuthActivity.class, AddMissionActivity.class)
                .setGravity(Gravity.END, 0, mScreenHeight/2 - 300)
                .registerCallbacks(new OnFloatCallbacks() {
                    @Override
                    public void createdResult(boolean b, String s, View view) {

                    }

                    @Override
                    public void show(View view) {
                        Log.e(TAG, "悬浮窗show: ");
                    }

                    @Override
                    public void hide(View view) {
                        Log.e(TAG, "悬浮窗hide ");

                    }

                    @Override
                    public void dismiss() {
                        Log.e(TAG, "悬浮窗hide ");
                    }

                    @Override
                    public void touchEvent(View view, MotionEvent motionEvent) {

                    }

                    @Override
                    public void drag(View view, MotionEvent motionEvent) {
                        Log.e(TAG, "悬浮窗drag ");
                    }

                    @Override
                    public void dragEnd(View view) {
                        Log.e(TAG, "悬浮窗dragEnd ");
                    }
                })
                .show();
        // Set only after show is called, so a float that is never shown still lets a later
        // response try again.
        isShowFloat = true;
    }

    /**
     * Slides the chat button back to offset 0 over one second and allows dragging again.
     */
    private void showIm(View view) {
        float curTranslationX = ivIm.getTranslationX();
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivIm, "translationX", curTranslationX, 0);
        animator.setDuration(1000);
        animator.start();
        isHide = false;
        floatBuilder.setDragEnable(true);
    }

    /**
     * Slides the button toward the edge it sits on: a screen x above 100 px moves it by +100, and
     * any other x by -100. For example, x = 980 gives +100. The slide starts after showId
     * milliseconds and then turns off dragging.
     */
    private void hideIm(View view, int showId) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int i = location[0];
        Log.e(TAG, "hideIm: " + i);

        final float f;
        if (i > 100) {
            f = 100;
        } else {
            f = -100;
        }

        ivIm.postDelayed(new Runnable() {
            @Override
            public void run() {
                float curTranslationX = ivIm.getTranslationX();
                ObjectAnimator animator = ObjectAnimator.ofFloat(ivIm, "translationX", curTranslationX, f);
                animator.setDuration(1000);
                animator.start();
                isHide = true;
                floatBuilder.setDragEnable(false);
            }
        }, showId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // HomeNewFragment gets the key first; when it consumes the key, the activity returns false
        // without the exit check.
        if(homeNewFragment != null ) {
            if (homeNewFragment.onKeyDownChild(keyCode, event)) {
                return false;
            }
        }

        // Back needs two presses within 2000 ms. A press at 5000 and then one at 6500 exits
        // through killAll, while a second press at 7500 shows the toast again and restarts the
        // window.
        long secondTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (secondTime - firstTime < 2000) {
                AppManager.getAppManager().killAll();
            } else {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = System.currentTimeMillis();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Chooses the enabled launcher entry. "1" disables the stored class (StartUpActivity2 by
     * default) and enables StartUpActivity. "2" enables StartUpActivity2, saves its name and
     * disables StartUpActivity. Other values change nothing.
     */
    private void changeAPPLogo(){
        String active_logo = (String) SpUtils.get(this, "active_logo", "1");
        String current_logo_class;
        switch (active_logo) {
            case "1":
                current_logo_class = (String)SpUtils.get(this, "current_logo_class", "com.fennovel.portalapp.mvp.ui.activity.StartUpActivity2");
                setLogo(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, current_logo_class);
                break;
            case "2":
                current_logo_class = "com.fennovel.portalapp.mvp.ui.activity.StartUpActivity2";
                SpUtils.put(this, "current_logo_class", current_logo_class);
                setLogo(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, current_logo_class);
                break;
        }
    }

    /**
     * 设置图标
     */
    private void setLogo(int el, int ed1, String className) {
        // el applies to className and ed1 to StartUpActivity; DONT_KILL_APP keeps the process
        // running across the change.
        getPackageManager().setComponentEnabledSetting(
                new ComponentName(this, className),
                el, PackageManager.DONT_KILL_APP
        );

        getPackageManager().setComponentEnabledSetting(
                new ComponentName(this, StartUpActivity.class),
                ed1, PackageManager.DONT_KILL_APP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> selectList = null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            selectList = PictureSelector.obtainMultipleResult(data);
        } else {
            selectList = PictureSelector.obtainMultipleResult(data);
        }
        if (resultCode == RESULT_OK) {
            // Only request 188 with RESULT_OK posts message 40, carrying the first picked image's
            // path: the real path on Android 10 and later, the plain path before.
            if (requestCode == 188) {
                String imagePath;
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    imagePath = selectList.get(0).getRealPath();
                } else {
                    imagePath = selectList.get(0).getPath();
                }
                Log.e(TAG, "onActivityResult: imagePath:" + imagePath);

                EventBus.getDefault().post(new EventBusMessage(40, imagePath));

            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the service-change dialog with the activity and drops the reference.
        if(mChangeHomeServiceDialog != null) {
            mChangeHomeServiceDialog.dismiss();
            mChangeHomeServiceDialog = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // initData keeps this bundle, and initViewPager maps the index back to a tab once the
        // pages exist.
        outState.putInt("index", currentIndex);
        super.onSaveInstanceState(outState);
    }

    public ProgressDialogUtils getProgressDialogUtils() {
        return mProgressDialogUtils;
    }

    /**
     * Returns currentIndex as the tab and message handlers set it, rather than asking the pager.
     */
    public int getViewPagerCurrentPosition() {
        return currentIndex;
    }

    @Override
    public void onDetachedFromWindow() {
        // Forwards the detach to whichever home fragments are set; null ones are skipped.
        if(cardHomeFragment != null) {
            cardHomeFragment.onDetachedFromWindow();
        }
        if(homeNewFragment != null) {
            homeNewFragment.onDetachedFromWindow();
        }
        if(storedValueCardFragment != null) {
            storedValueCardFragment.onDetachedFromWindow();
        }
    }

    /**
     * When the agreement preference is false, shows a dialog that cannot be cancelled, sized from
     * the display: 1080 × 2400 gives a width of 864, a height of 1440 and a minimum content height
     * of 960. Agree requests permissions, sets privacy status 1 and stores the flag. Disagree sets
     * status -1 and ends the process. When the user has already agreed, only the permission
     * request runs.
     */
    void initAgreementDialog() {
        boolean agreeLoginAgreement = (boolean)SpUtils.get(this, AGREE_LOGIN_AREEMENT, false);
        if(!agreeLoginAgreement) {
            SpannableString privacyPolicyData = getPrivacyPolicyData();
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_login_agreement, null, false);
            dialog.setView(view);
            TextView tvTitle = view.findViewById(R.id.tv_login_agreement_title);
            TextView tvContent = view.findViewById(R.id.tv_login_agreement_content);
            TextView disagreeView = view.findViewById(R.id.tv_login_agreement_disagree);
            TextView agreeView = view.findViewById(R.id.tv_login_agreement_agree);
            tvTitle.getPaint().setFakeBoldText(true);
            tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            final AlertDialog alertDialog = dialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The attributes set next override
                // this size, and gravity 17 is Gravity.CENTER.
                window.setLayout(-1, -2);
                Display display = this.getWindowManager().getDefaultDisplay();
                int minHeight = (int) (display.getHeight() * 0.4);
                view.setMinimumHeight(minHeight);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = (int) (display.getWidth() * 0.8);
                params.height = (int) (display.getHeight() * 0.6);

                window.setAttributes(params);
                window.setGravity(17);
            }
            alertDialog.getWindow().setBackgroundDrawableResource(UIUtils.getResources().getColor(R.color.transparent));
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            view.findViewById(R.id.tv_login_agreement_agree).setOnClickListener(v -> {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkMPermission(true);
                } else {
                    checkMPermission(false);
                    BaiduAction.onRequestPermissionsResult(1024, PermissionGroup.phoneState, new int[]{PackageManager.PERMISSION_GRANTED});
                }
                BaiduAction.setPrivacyStatus(1);
                SpUtils.put(HomeActivity.this, AGREE_LOGIN_AREEMENT, true);
            });
            view.findViewById(R.id.tv_login_agreement_disagree).setOnClickListener(v -> {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                BaiduAction.setPrivacyStatus(-1);
                // Ends the whole process right after recording the refusal.
                System.exit(0);
            });
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkMPermission(true);
            } else {
                checkMPermission(false);
                BaiduAction.onRequestPermissionsResult(1024, PermissionGroup.phoneState, new int[]{PackageManager.PERMISSION_GRANTED});
            }
        }
    }

    /**
     * Requests storage and location, plus phone state when readPhoneState is true, as one combined
     * request. RxPermissions emits a single result that is granted only when every permission is.
     */
    private void checkMPermission(boolean readPhoneState) {
        RxPermissions rxPermissions = new RxPermissions(this);
        List<String> permissionStrs = new ArrayList<>();
        for (String str : PermissionGroup.stroage) {
            permissionStrs.add(str);
        }
        for (String str : PermissionGroup.location) {
            permissionStrs.add(str);
        }
        if (readPhoneState) {
            for (String str : PermissionGroup.phoneState) {
                permissionStrs.add(str);
            }
        }
        rxPermissions.requestEachCombined(permissionStrs.toArray(new String[0]))
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // The phone-state grant is reported to BaiduAction only when it was
                        // requested; both kinds of denial show the same toast.
                        if (permission.granted) {
                            if (readPhoneState) {
                                BaiduAction.onRequestPermissionsResult(1023, PermissionGroup.phoneState, new int[]{PackageManager.PERMISSION_GRANTED});
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtil.showLong(HomeActivity.this, "为了更好的服务，建议您开启权限");
                        } else {
                            ToastUtil.showLong(HomeActivity.this, "为了更好的服务，建议您开启权限");
                        }
                    }
                });
    }

    /**
     * Builds the agreement text from the preference and adds a link span and a fixed color span
     * for each map key except title. Each key must occur in the text, and only its first
     * occurrence is marked; clicking it opens the mapped URL in WebViewActivity.
     */
    private SpannableString getPrivacyPolicyData() {
        String client_policy_suggests = (String)SpUtils.get(this, "client_policy_suggests", "");
        String client_policy_suggests_map = (String)SpUtils.get(this, "client_policy_suggests_map", "");
        SpannableString spannable = new SpannableString(client_policy_suggests);
        Gson gson = new Gson();
        // Gson reads the stored JSON as a map from link text to URL; when this yields null, the
        // text is returned without links.
        HashMap<String, String> hashMap = gson.fromJson(client_policy_suggests_map, HashMap.class);
        if (hashMap != null) {
            Set<String> strings = hashMap.keySet();
            Iterator<String> iterator = strings.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (key.equals("title")) {
                    continue;
                } else {
                    String url = hashMap.get(key);
                    int start = client_policy_suggests.indexOf(key);
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            WebViewActivity.OpenInstance(mContext, url, -1);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            // Links are drawn without an underline.
                            ds.setUnderlineText(false);
                        }
                    };
                    spannable.setSpan(clickableSpan, start, start + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF8F1F")), start, start + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                }
            }
        }
        return spannable;
    }
}
