/*
 * Hosts a web page in a WebView and acts as the native side of its JavaScript bridge. The static
 * OpenInstance helpers put the URL and flags into an Intent. initData reads them, picks
 * full-screen or status-bar mode, then initWebView wires the loading and error views, syncs
 * cookies and loads either the URL or the inline HTML. Messages from the page arrive as JSON in
 * webCall, which dispatches on the action name to open screens, start payments, show dialogs and
 * configure the right toolbar button. It also records state such as currentType and method, which
 * later clicks read. Presenter callbacks, activity results and EventBus subscribers push results
 * back by running window.App scripts through mWebManager.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.callback.WebViewErrorCallback;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.download.FiledDownLoadUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.jess.arms.widget.SelectPicDialog;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.GlobalHttpHandlerImpl;
import com.fennovel.portalapp.app.utils.AppConstant;
import com.fennovel.portalapp.app.utils.Base64FileUtil;
import com.fennovel.portalapp.app.utils.GlideEngine;
import com.fennovel.portalapp.app.utils.LocationUtil;
import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.app.utils.pay.AliPayUtil;
import com.fennovel.portalapp.app.utils.pay.PayResult;
import com.fennovel.portalapp.di.component.DaggerWebViewComponent;
import com.fennovel.portalapp.mvp.contract.WebViewContract;
import com.fennovel.portalapp.mvp.model.entity.AliPayBean;
import com.fennovel.portalapp.mvp.model.entity.AmountConfigBean;
import com.fennovel.portalapp.mvp.model.entity.EventBusObject;
import com.fennovel.portalapp.mvp.model.entity.IsBindingWxBean;
import com.fennovel.portalapp.mvp.model.entity.MonthChangeServiceBean;
import com.fennovel.portalapp.mvp.model.entity.PayWxBean;
import com.fennovel.portalapp.mvp.model.entity.SaveMemberBindingBean;
import com.fennovel.portalapp.mvp.model.entity.SeachCommunityBean;
import com.fennovel.portalapp.mvp.model.entity.TargetBean;
import com.fennovel.portalapp.mvp.model.entity.VillageBean;
import com.fennovel.portalapp.mvp.presenter.WebViewPresenter;
import com.fennovel.portalapp.mvp.ui.activity.home.HomeActivity;
import com.fennovel.portalapp.mvp.ui.activity.login.OneKeyLoginActivity;
import com.fennovel.portalapp.mvp.ui.activity.mission.AddMissionActivity;
import com.fennovel.portalapp.mvp.ui.activity.nannymoney.SettingLimitActivity;
import com.fennovel.portalapp.mvp.ui.activity.pay.BankTransferActivity;
import com.fennovel.portalapp.mvp.ui.activity.personcenter.PersonalInformationActivity;
import com.fennovel.portalapp.mvp.ui.activity.rechargewithdrawal.RechargeActivity;
import com.fennovel.portalapp.mvp.ui.activity.rechargewithdrawal.TransferOutActivity;
import com.fennovel.portalapp.mvp.ui.activity.schedule.CardYearScheduleActivity;
import com.fennovel.portalapp.mvp.ui.widget.dialog.RewardDialog;
import com.fennovel.portalapp.mvp.ui.widget.dialog.SecurityCodeDialog;
import com.fennovel.portalapp.mvp.ui.widget.dialog.ServiceChangeDialog;
import com.fennovel.portalapp.mvp.ui.widget.dialog.ShareDialog;
import com.fennovel.portalapp.mvp.ui.widget.dialog.ShareUrlDialog;
import com.fennovel.portalapp.mvp.ui.widget.dialog.WeChatBindDialog;
import com.fennovel.portalapp.web.X5WebViewManager;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class WebViewActivity extends BaseActivity<WebViewPresenter> implements WebViewContract.View {

    /**
     * Intent extra keys read in initData and initWebView; the type extra is stored into
     * currentType, which selects how the right button and the back arrow behave.
     */
    public static final String type = "type";
    public static final String URL = "url";
    public static final String HTML = "textHtml";
    public static final String TITLE_TAG = "title";
    public static final String OtherWeb = "OtherWeb";
    public static final String IS_FULL = "IS_FULL";
    public static final String IsFromBrandNew = "isFromBrandNew";
    /**
     * currentType value given to pages opened by gotoWeb with sysBack 2; for it, getArrowGoBack
     * finishes the activity directly instead of asking the page to go back.
     */
    public static final int TYPE_LINK_OUT = 101;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Set by any WebView error callback or by an error-looking title, read in onPageFinished and
     * onReceivedTitle, and cleared at the end of each onPageFinished so the next load starts
     * without it.
     */
    private boolean isError = false;
    private LoadService loadService;
    private boolean isLoadHTMl;
    private boolean isFullScreen;
    /**
     * Mode of the right toolbar button: onClick switches on it and bridge actions rewrite it to 2
     * through 8, so the action taken depends on the value at click time, not on when the button
     * was shown.
     */
    private int currentType;
    private String mRedirectUrl = null;

    /**
     * When true, the goToPage action just closes this screen instead of routing through
     * HomeActivity.
     */
    private boolean isFromBrandNew;

    RelativeLayout toolbarBack;
    /**
     * True when the switch-service mode was entered through historicalPlan; update then calls
     * errGoApplyFlow instead of getSubstitutionApplyList and resets it.
     */
    private boolean isChangeServiceError = false;

    /**
     * Remembers which wallet action asked for the WeChat-binding check, because
     * getIsBindingWxSuccess receives only the response: 1 opens recharge, any other value opens
     * transfer-out.
     */
    private int typeWalletGoTo = 1;

    /**
     * Reused buffer of comma-separated Base64 images; onActivityResult empties it before each
     * batch so earlier picks are not sent again.
     */
    private StringBuffer photoUrls = new StringBuffer();

    /**
     * Full-screen variant: IS_FULL makes initData call fullScreen and initWebView hide the
     * toolbar. A null or empty URL starts nothing.
     */
    public static void OpenInstanceFull(Context context, String url, int type) {
        if (TextUtils.isEmpty(url)) return;
        // 创建意图对象
        Intent intent = new Intent(context, WebViewActivity.class);
        // 设置传递的数据
        intent.putExtra(URL, url);
        intent.putExtra(IS_FULL, true);
        intent.putExtra(WebViewActivity.type, type);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Same as the three-argument full-screen opener, plus the flag that makes goToPage close
     * instead of going home.
     */
    public static void OpenInstanceFull(Context context, String url, int type, boolean isFromBrandNew) {
        if (TextUtils.isEmpty(url)) return;
        // 创建意图对象
        Intent intent = new Intent(context, WebViewActivity.class);
        // 设置传递的数据
        intent.putExtra(URL, url);
        intent.putExtra(IS_FULL, true);
        intent.putExtra(WebViewActivity.type, type);
        intent.putExtra(WebViewActivity.IsFromBrandNew, isFromBrandNew);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Non-full-screen opener; the toolbar title is filled only once the page supplies a title that
     * passes the filter in onReceivedTitle.
     */
    public static void OpenInstance(Context context, String url, int type) {
        if (TextUtils.isEmpty(url)) return;
        // 创建意图对象
        Intent intent = new Intent(context, WebViewActivity.class);
        // 设置传递的数据
        intent.putExtra(URL, url);
        intent.putExtra(WebViewActivity.type, type);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Non-full-screen opener that also passes isFromBrandNew for the goToPage action.
     */
    public static void OpenInstance(Context context, String url, int type,boolean isFromBrandNew) {
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(WebViewActivity.type, type);
        intent.putExtra(IsFromBrandNew,isFromBrandNew);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Also passes orderId, which initData stores and the switch-service requests in onClick send
     * as a string; it is -1 when absent.
     */
    public static void OpenInstance(Context context, String url, int type, int orderId) {
        if (TextUtils.isEmpty(url)) return;
        // 创建意图对象
        Intent intent = new Intent(context, WebViewActivity.class);
        // 设置传递的数据
        intent.putExtra(URL, url);
        intent.putExtra(WebViewActivity.type, type);
        intent.putExtra("orderId", orderId);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract view, injecting
        // mPresenter before initData can use it.
        DaggerWebViewComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.webview_layout;
    }

    private ProgressDialogUtils mProgressDialogUtils;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // toolbarBack and isFullScreen must be set before initWebView, which attaches the
        // back-arrow listener and hides the toolbar for full-screen pages.
        toolbarBack = findViewById(R.id.toolbar_back);
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        currentType = getIntent().getIntExtra(WebViewActivity.type, -1);
        isFullScreen = getIntent().getBooleanExtra(IS_FULL, false);
        // Full-screen mode skips the status-bar setup; otherwise the root fits system windows so
        // content sits below the transparent status bar.
        if (isFullScreen) {
            fullScreen();
        } else {
            StatusBarUtil.setTranStatusBar(WebViewActivity.this, true);
            llRoot.setFitsSystemWindows(true);
        }
        initWebView();
        orderId = getIntent().getIntExtra("orderId", -1);
    }


    @Override
    protected void onDestroy() {
        // Releases the progress dialog, the location helper and the WebView manager; mWebManager
        // is created in initWebView, so initData must have run before this.
        super.onDestroy();
        if (mProgressDialogUtils != null){
            mProgressDialogUtils.dismiss();
            mProgressDialogUtils = null;
        }
        if (locationUtil != null) {
            locationUtil.destroy();
            locationUtil = null;
        }
        mWebManager.onDestroy();
    }

    /**
     * Acts only on non-full-screen pages: an empty title hides the toolbar and switches to full
     * screen, otherwise the title is shown and the type-5 right button may be added.
     */
    private void initTitle(String title) {
        if (!isFullScreen) {
            if (TextUtils.isEmpty(title)) {
                toolbar.setVisibility(View.GONE);
                fullScreen();
            } else {
                toolbar.setVisibility(View.VISIBLE);
                toolbarTitle.setText(title);
                setTitleRight();
            }
        }
    }

    /**
     * Shows the limit-setting button only when the activity was opened with type 5; clicking it
     * reaches onClick case 5, which opens SettingLimitActivity.
     */
    private void setTitleRight() {
        if (currentType == 5) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setBackgroundColor(Color.WHITE);
            tvRight.setTextColor(UIUtils.getColor(R.color.color_ffff8f1f));
            tvRight.setText("限额设置");
        }
    }

    /**
     * Shows text on the right button and routes its clicks to onClick. Callers set currentType
     * right after calling this, which works because the listener reads currentType only when the
     * button is clicked.
     */
    private void setTitleRightText(String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setBackgroundColor(Color.WHITE);
                tvRight.setTextColor(UIUtils.getColor(R.color.color_ffff8f1f));
                tvRight.setText(text);
                tvRight.setOnClickListener(v -> onClick());
            }
        });
    }

    /**
     * 初始化浏览器
     */
    private void initWebView() {
        // Full-screen pages never show the toolbar, whatever title arrives later, because
        // initTitle ignores them.
        if (isFullScreen) {
            toolbar.setVisibility(View.GONE);
        }

        // LoadSir wraps the WebView so the WebViewErrorCallback layout can replace it, and tapping
        // that layout reloads the page; showSuccess starts with the WebView visible.
        LoadSir loadSir = new LoadSir.Builder()
                .addCallback(new WebViewErrorCallback())
                .build();
        loadService = loadSir.register(mWebView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                mWebView.reload();
            }
        });
        loadService.showSuccess();

        // When UIUtils.isFastClick() returns true the activity finishes at once; otherwise
        // getArrowGoBack lets the page handle the back step.
        toolbarBack.setOnClickListener(view -> {
            if (UIUtils.isFastClick()) {
                finish();
            } else {
                getArrowGoBack();
            }
        });
        mUrl = getIntent().getStringExtra(URL);
        isFromBrandNew = getIntent().getBooleanExtra(IsFromBrandNew,false);

        // The manager owns WebView setup; its ClientListener forwards page events here, and its
        // expand listener delivers the page's JSON messages.
        mWebManager = new X5WebViewManager(this, mWebView);
        mWebManager.setClientListener(new X5WebViewManager.ClientListener() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                //开始载入页面调用的，我们可以设定一个loading的页面，告诉用户程序在等待网络响应。

                showLoading();
            }

            @Override
            public void onLoadResource(WebView view, String url) {
            }

            @Override
            public void onProgressChanged(WebView webView, int progress) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //在页面加载结束时调用。我们可以关闭loading条，切换程序动作。
                if (isError) {

                } else {
                    isSuccess = true;
                    loadService.showSuccess();
                }
                isError = false;
                hideLoading();
                // The final title is checked again, since some error pages are only recognisable
                // by it, and then the status-bar padding is sent to the page.
                showErrorView(view.getTitle());
                onPageFinish();

            }

            @Override
            public void shouldOverrideUrlLoading(WebView view, String url) {
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {

                // Error-looking titles switch to the error layout first. Titles containing any of
                // the listed substrings are kept off the toolbar, for example a title holding an
                // https address or any title with the letter x; only the rest reach initTitle.
                showErrorView(title);
                if (isError) {

                } else {
                    if (title.contains("https")) {
                        return;
                    }
                    if (title.contains("http")) {
                        return;
                    }
                    if (title.contains("192")) {
                        return;
                    }
                    if (title.contains("test")) {
                        return;
                    }
                    if (title.contains("x")) {
                        return;
                    }
                    if (title.contains("cs")) {
                        return;
                    }


                    if (!TextUtils.isEmpty(title)) {
                        initTitle(title);
                    }
                }
            }

            @Override
            public void oncallPhone(String tel) {
            }

            // All three error callbacks do the same thing: mark the load as failed and show the
            // error layout, which onPageFinished then keeps.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                isError = true;
                loadService.showCallback(WebViewErrorCallback.class);
            }

            //低版本
            @Override
            public void onReceivedError(WebView webView, int errorCode, String s1, String url) {
                isError = true;
                loadService.showCallback(WebViewErrorCallback.class);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                isError = true;
                loadService.showCallback(WebViewErrorCallback.class);
            }

        });
        // Each JSON message from the page is handed to webCall on the UI thread, where it can
        // touch views directly.
        mWebManager.setExpandListener(json -> runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webCall(json);
            }
        }));

        mWebManager.init();

        isLoadHTMl = getIntent().getBooleanExtra(OtherWeb, false);
        String html = getIntent().getStringExtra(HTML);

        // A non-empty URL takes priority over inline HTML. Cookies are written before loading so
        // the first request carries them, and loading HTML also sets isLoadHTMl.
        if (mUrl != null && !mUrl.equalsIgnoreCase("")) {
            synCookies(WebViewActivity.this, mUrl);
            mWebManager.loadUrl(mUrl);

        } else if (html != null) {
            synCookies(WebViewActivity.this, html);

            mWebManager.loadHtml(html);
            isLoadHTMl = true;
        }
    }

    /**
     * Keeps the part before the first question mark and checks it for 404, 500 or Error,
     * case-sensitively. Example: "Error page?id=3" becomes "Error page" and shows the error
     * layout; an empty title is ignored.
     */
    private void showErrorView(String title) {
        boolean s = TextUtils.isEmpty(title);
        if (!s) {
            title = title.split("\\?")[0];
        } else {
            return;
        }
        if (title.contains("404")) {
            isError = true;
            loadService.showCallback(WebViewErrorCallback.class);
            return;
        }
        if (title.contains("500")) {
            isError = true;
            loadService.showCallback(WebViewErrorCallback.class);
            return;
        }
        if (title.contains("Error")) {
            isError = true;
            loadService.showCallback(WebViewErrorCallback.class);
            return;
        }
    }

    /**
     * Sends the status-bar height in dp to the page, so a value of 24.0 yields the script
     * window.App.getPaddingTop(24.0); the setPaddingTop action sends the same on request.
     */
    private void onPageFinish() {
        int statuBarHeight = DeviceUtils.getStatuBarHeight(this);
        float valueDp = UIUtils.px2dp(statuBarHeight);
        Log.e(TAG, "onPageFinish: getPaddingTop");
        mWebManager.runJS("window.App.getPaddingTop(" + valueDp + ")");
    }

    @OnClick(R.id.tv_right)
    public void onClick() {
        switch (currentType) {
            case 1:
                // Items are fetched once; getChangeServiceSuccess stores them and opens the
                // dialog, so later clicks skip the request.
                if (items == null || items.size() == 0) {
                    Map<String, String> map = new HashMap<>();
                    map.put("orderId", String.valueOf(orderId));
                    mPresenter.postGetChangeService(map);
                } else {
                    showChangeServiceDialog(items);
                }
                break;
            case 2:
                mWebManager.runJS("window.App.goApplyFlow()");
                setTitleRightText("切换服务");
                currentType = 3;
                break;
            case 3:
                // typeApply comes from the changeServeParam action and stays 0 until the page
                // sends it.
                Map<String, String> map = new HashMap<>();
                map.put("orderId", String.valueOf(orderId));
                map.put("type", String.valueOf(typeApply));
                mPresenter.postGetChangeService(map);
                break;
            case 4:
                mWebManager.runJS("window.App.goRuleVersions()");
                tvRight.setVisibility(View.GONE);
                break;
            case 5:
                ArmsUtils.startActivity(new Intent(this, SettingLimitActivity.class));
                break;
            case 6:
                mWebManager.runJS("window.App.goHistoryDaily()");
                tvRight.setVisibility(View.GONE);
                break;
            case 7:
                EventBusManager.getInstance().post(new EventBusMessage(17));
                killMyself();
                break;
            case 8:
                // JSONObject.quote escapes the stored name, so a method value of share produces
                // window.App["share"]().
                mWebManager.runJS("window.App[" + JSONObject.quote(method) + "]()");
                break;

        }
    }

    private ServiceChangeDialog serviceChangeDialog;

    /**
     * The dialog is built once with the orderId current at that moment and then reused; each call
     * refreshes its list before showing it.
     */
    private void showChangeServiceDialog(List<MonthChangeServiceBean.RetBean.ItemsBean> items) {
        if (serviceChangeDialog == null) {
            serviceChangeDialog = new ServiceChangeDialog(this, orderId);
        }
        serviceChangeDialog.setData(items);
        serviceChangeDialog.notifyRecyclerview();
        serviceChangeDialog.showPopupWindow();
    }

    @Override
    public void showLoading() {
        mProgressDialogUtils.show();
    }

    @Override
    public void hideLoading() {
        // The null check covers calls that arrive after onDestroy has cleared the dialog helper.
        if (mProgressDialogUtils != null){
            mProgressDialogUtils.dismiss();
        }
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

    private boolean isSuccess = false;
    private int typeApply;

    /**
     * Created in initWebView; every native-to-page call in this class goes through its runJS.
     */
    private X5WebViewManager mWebManager;
    private String mUrl;
    private String action;

    /**
     * Dispatches one bridge message of the form {action, params}. A missing action becomes an
     * empty string and matches no case, and missing params become an empty object, so optX lookups
     * fall back to their defaults. The back arrow is made visible for every message, which
     * goBackHide can then undo.
     */
    final void webCall(JSONObject jsonObject) {
        if (jsonObject == null) return;
        action = jsonObject.optString("action");
        JSONObject paramsJs;
        if (jsonObject.optJSONObject("params") == null) {
            paramsJs = new JSONObject();
        } else {
            paramsJs = jsonObject.optJSONObject("params");
        }
        Log.e("webview", "action====" + action);
        Log.e("webview", "params===" + paramsJs);
        toolbarBack.setVisibility(View.VISIBLE);
        switch (action) {
            // Both wallet actions first ask whether WeChat is bound; typeWalletGoTo tells
            // getIsBindingWxSuccess which screen to open afterwards.
            case "gotoWalletRecharge":   // 钱包-去充值
                typeWalletGoTo = 1;  //去充值
                mPresenter.getIsBindingWx();
                break;
            case "gotoWalletRollout":   // 钱包-转出到微信
                typeWalletGoTo = 2;  //去提现
                mPresenter.getIsBindingWx();
                break;
            case "gotoMonthPay":     // 去支付
                String tradeNo;
                int payType;
                // params.data must be present here. payType 2 goes to postPayAli and 1 to
                // postPayWx; any other value does nothing.
                JSONObject data = paramsJs.optJSONObject("data");
                tradeNo = data.optString("tradeNo");
                payType = data.optInt("payType");
                if (payType == 2) {
                    mPresenter.postPayAli(tradeNo, payType);
                }
                if (payType == 1) {
                    mPresenter.postPayWx(tradeNo, payType);
                }
                break;
            case "gotoBankPay":      //银行卡线下支付
                // Passes the trade number and the nonPayment amount to the bank transfer screen; a
                // missing amount arrives as NaN from optDouble.
                JSONObject dataBank = paramsJs.optJSONObject("data");
                String tradeNoBank = dataBank.optString("tradeNo");
                double amountBank = dataBank.optDouble("nonPayment");
                Intent intentBank = new Intent(this, BankTransferActivity.class);
                intentBank.putExtra("tradeNo", tradeNoBank);
                intentBank.putExtra("amount", amountBank);
                launchActivity(intentBank);
                break;
            case "historyBack":
                historyBack();
                break;

            case "gotoPay":
                doPay(paramsJs);
                break;

            case "toMapEditAddress":
                // The type extra, 1 here and 2 for gotoMap, tells each location screen which mode
                // to use.
                Intent intent = new Intent(this, SearchLocationActivity.class);
                intent.putExtra("type", 1);
                launchActivity(intent);
                break;

            case "gotoMap":
                Intent intentMapLook = new Intent(this, SelelctLocationActivity.class);
                intentMapLook.putExtra("type", 2);
                launchActivity(intentMapLook);
                break;

            case "replaceServeStr":
                // Enters step 2 of the switch-service flow as a normal entry and shows the label
                // from the page; the next click runs goApplyFlow.
                isChangeServiceError = false;  // 正常进入
                currentType = 2;
                JSONObject finalParamsJs = paramsJs;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String text = finalParamsJs.optString("text");
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setBackgroundColor(Color.WHITE);
                        tvRight.setTextColor(UIUtils.getColor(R.color.color_ffff8f1f));
                        tvRight.setText(text);
                        tvRight.setOnClickListener(v -> onClick());
                    }
                });
                break;
            case "historicalPlan":
                // true enters step 3 directly and marks it as the error entry, so update later
                // calls errGoApplyFlow; false hides the button.
                boolean type = paramsJs.optBoolean("type");
                if (type) {
                    isChangeServiceError = true;
                    setTitleRightText("切换服务");
                    currentType = 3;
                } else {
                    hideTvRight();
                }
                break;
            // Step 4: the next click runs goRuleVersions and hides the button.
            case "replaceHistoryStr":
                String text = paramsJs.optString("text");
                setTitleRightText(text);
                currentType = 4;
                break;
            // Several actions only hide the right button, showServeStr included; currentType is
            // left unchanged.
            case "hideServeStr":
            case "hideRightBtn":
                hideTvRight();
                break;
            case "showServeStr":
                hideTvRight();
                break;
            case "billingDetailsStr":
                currentType = 5;
                setTitleRightText("限额设置");
                break;
            case "goBackHide":
                // INVISIBLE keeps the arrow's space in the toolbar; the next bridge message makes
                // it visible again.
                toolbarBack.setVisibility(View.INVISIBLE);
                break;
            case "gotoProHome":

                // Message 17 is also handled by update, which finishes on it; this screen then
                // closes itself.
                EventBusManager.getInstance().post(new EventBusMessage(17));
                killMyself();
                break;

            case "goToPage":

                // toPage must be numeric, because Integer.valueOf throws NumberFormatException
                // otherwise. An empty value, or a screen opened with isFromBrandNew, just closes.
                // Otherwise the page index is posted as sticky message 49 so HomeActivity can
                // receive it after it starts, and this screen closes.
                String toPage1 = paramsJs.optString("toPage");
                if (TextUtils.isEmpty(toPage1)) {
                    killMyself();
                    return;
                }
                int toPage = Integer.valueOf(toPage1);
                if (isFromBrandNew) {
                    killMyself();
                    return;
                }
                EventBusManager.getInstance().postSticky(new EventBusMessage(49, Integer.valueOf(toPage)));
                Intent content1 = new Intent(this, HomeActivity.class);
                content1.putExtra("isFromWebViewActivity", true);
                ArmsUtils.startActivity(content1);
                killMyself();
                break;

            case "openIMSession":
                String sessionId = paramsJs.optString("sessionId");

                // sessionType p2p opens a one-to-one chat; any other value, a missing one
                // included, opens a team chat with the same id.
                if (paramsJs.optString("sessionType").equals("p2p")) {
                    //单聊
                    NimUIKit.startP2PSession(mContext, sessionId);
                } else {
                    //群聊
                    NimUIKit.startTeamSession(mContext, sessionId);
                }
                break;

            case "gotoWeb":

                String url = paramsJs.optString("url");
                int sysBack = paramsJs.optInt("sysBack");
                // sysBack 2 opens the new page as TYPE_LINK_OUT, so its back arrow closes it
                // instead of asking the page to go back.
                if (sysBack == 2) {
                    WebViewActivity.OpenInstance(mContext, url, WebViewActivity.TYPE_LINK_OUT);
                } else {
                    WebViewActivity.OpenInstance(mContext, url, -1);
                }
                break;

            case "logOut":

                // Asks for confirmation first. On confirm, every activity is closed, stored login
                // data and the IM session are cleared, and login starts in a fresh task; cancel
                // does nothing.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new AlertDialog.Builder(mContext).setMessage("确定要退出登录吗？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        AppManager.getAppManager().killAll();

                                        //清楚登录数据
                                        GlobalHttpHandlerImpl.clearLoginInfo(mContext);
                                        //清除云信相关数据
                                        NIMClient.getService(AuthService.class).logout();

                                        Intent intentLogin = new Intent(mContext, OneKeyLoginActivity.class);
                                        intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        ArmsUtils.startActivity(intentLogin);
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
                    }
                });

                break;
            case "closeWeb":
                killMyself();
                break;
            case "replaceHistoryDailyStr":
                currentType = 6;
                setTitleRightText("历史日报");
                break;

            case "gotoWaitForPay":
                // Opens the given URL in a new full-screen instance; an empty url starts nothing.
                OpenInstanceFull(this, paramsJs.optString("url"), -1);

                break;

            case "toFeedback":
                ArmsUtils.startActivity(new Intent(mContext, FeedbackActivity.class));
                break;
            case "goPersonInfo":
                ArmsUtils.startActivity(new Intent(mContext, PersonalInformationActivity.class));
                break;
            case "toShowRightMenuButton":
                JSONObject object = paramsJs;
                // show 2 makes the button visible and anything else hides it. The text 下载合同 shows
                // an icon with no text, and other texts are shown as given. On click, 购买年卡 opens
                // url full screen and 下载合同 downloads url after the storage permission; other texts
                // do nothing.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (object.optInt("show") == 2) {
                            tvRight.setVisibility(View.VISIBLE);
                            String s = object.optString("text", "");
                            switch (s) {
                                case "下载合同":
                                    tvRight.setText("");
                                    tvRight.setBackground(getDrawable(R.drawable.ic_download_contract));
                            }
                            if (s.equals("下载合同")) {
                            } else {
                                tvRight.setText(object.optString("text", ""));
                            }
                            tvRight.setOnClickListener(view -> {
                                String s1 = object.optString("text");
                                switch (s1) {
                                    case "购买年卡":
                                        tvRight.setTextColor(getResources().getColor(R.color.color_ffff8f1f));
                                        WebViewActivity.OpenInstanceFull(mContext, object.optString("url"), -1);
                                        break;
                                    case "下载合同":
                                        // Permission is requested on every click; the download
                                        // starts only when it is granted, otherwise a short toast
                                        // is shown.
                                        RxPermissions rxPermissions = new RxPermissions(WebViewActivity.this);
                                        rxPermissions
                                                .request(AppConstant.PermissionGroup.stroage)
                                                .subscribe(granted -> {
                                                    if (granted) {
                                                        FiledDownLoadUtils.downLoadFiled(WebViewActivity.this, object.optString("url"));
                                                    } else {
                                                        ToastUtil.showShort(WebViewActivity.this.mContext, "开启读写权限才能下载喔");
                                                    }
                                                });
                                        break;

                                }
                            });

                        } else {
                            tvRight.setVisibility(View.GONE);
                        }
                    }
                });

                break;
            case "changeServeParam":
                // Stored for onClick case 3, which sends it as the type field.
                typeApply = paramsJs.optInt("type");
                break;
            case "toUploadEdit":  //上传图片
                // amount caps how many gallery images can be picked and is 1 when absent. Camera
                // and gallery both use request code 188, which onActivityResult turns into Base64
                // for the page.
                int picAmount = paramsJs.optInt("amount", 1);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mSelectPicDialog == null) {
                            mSelectPicDialog = new SelectPicDialog(WebViewActivity.this);
                        }
                        // Dims the activity window to 70 percent opacity while the picker sheet is
                        // open.
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 0.7f;
                        getWindow().setAttributes(params);
                        mSelectPicDialog.showAtLocation(mWebView, Gravity.BOTTOM, 0, 0);
                        mSelectPicDialog.setOnClickListener(new SelectPicDialog.OnClickListener() {
                            @Override
                            public void onClickListener(View v) {
                                switch (v.getId()) {
                                    case R.id.tv_camera:
                                        PictureSelector.create(WebViewActivity.this)
                                                .openCamera(PictureMimeType.ofImage())
                                                .loadImageEngine(GlideEngine.createGlideEngine())
                                                .forResult(188);
                                        break;
                                    case R.id.tv_photo:
                                        // 多选模式
                                        PictureSelector.create(WebViewActivity.this)
                                                .openGallery(PictureMimeType.ofImage())
                                                .loadImageEngine(GlideEngine.createGlideEngine())
                                                .maxSelectNum(picAmount)
                                                .minSelectNum(1)
                                                .imageSpanCount(4)
                                                .selectionMode(2)
                                                .forResult(188);
                                        break;
                                }
                                // The sheet is dismissed after any tap handled here, whether or
                                // not a picker was started.
                                mSelectPicDialog.dismiss();
                            }
                        });

                    }
                });

                break;
            case "modifyOrderSuccess":
            case "refreshTodoList":  //刷新待办
                // Both actions post message 27 and leave this screen open.
                EventBusManager.getInstance().post(new EventBusMessage(27));
                break;
            case "gotoFullWeb":
                String url1 = paramsJs.optString("url");
                OpenInstanceFull(this, url1, -1);
                break;

            case "askOrder":

                // Opens a chat with customer service, then posts the order summary as sticky
                // message 108, so a subscriber that registers after the chat opens still receives
                // it.
                NimUIKit.startP2PSession(mContext, paramsJs.optString("customerServiceId"));

                EventBus.getDefault().postSticky(new EventBusMessage(108,
                        paramsJs.optString("orderProductPic"),
                        paramsJs.optDouble("orderPrice"),
                        paramsJs.optString("orderDetailUrl"),
                        paramsJs.optString("orderProductName"),
                        paramsJs.optString("orderNo")));
                break;
            case "gotoMessage":
                ArmsUtils.startActivity(new Intent(this, MessageNotificationActivity.class));
                break;
            case "hideLimitSetting":
                hideTvRight();
                break;

            case "sharePoster":
                // The share dialog is built once and reused with each new poster URL.
                if (mShareDialog == null) {
                    mShareDialog = new ShareDialog(mContext);
                }
                mShareDialog.showDialog(paramsJs.optString("posterUrl"));
                mShareDialog.showPopupWindow();
                break;

            case "gotoServiceTask":     //查看任务
                // Opens AddMissionActivity to view an existing task, with isAdd false, page type 3
                // and isFuture true plus the ids from params. This local orderId hides the field
                // of the same name.
                String contentId = paramsJs.optString("contentId");
                int orderId = paramsJs.optInt("orderId");
                String id = paramsJs.optString("id");
                boolean isHistoryVersion = paramsJs.optBoolean("isHistoryVersion");
                Intent intentAdd = new Intent(this, AddMissionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isAdd", false);
                bundle.putInt("orderId", orderId);
                bundle.putInt("currentPageType", 3);
                bundle.putString("contentId", contentId);
                bundle.putString("mId", id);
                bundle.putBoolean("isHistoryVersion", isHistoryVersion);
                bundle.putBoolean("isFuture", true);

                intentAdd.putExtras(bundle);
                launchActivity(intentAdd);
                break;
            case "setPaddingTop":

                // Same padding message that onPageFinish sends, here on the page's request.
                int statuBarHeight = DeviceUtils.getStatuBarHeight(this);
                float valueDp = UIUtils.px2dp(statuBarHeight);
                mWebManager.runJS("window.App.getPaddingTop(" + valueDp + ")");
                break;

            case "signSuccessfully":
                // Step 7: the next click returns home the same way gotoProHome does.
                setTitleRightText("返回首页");
                currentType = 7;
                break;
            case "rightButton":
                // method is kept for onClick case 8. The content 分享 shows a share icon instead of
                // text, and any other content becomes the button text.
                String content = paramsJs.optString("content");
                method = paramsJs.optString("method");
                currentType = 8;
                switch (content) {
                    case "分享":
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvRight.setText("");
                                tvRight.setVisibility(View.VISIBLE);
                                tvRight.setBackground(getDrawable(R.drawable.icon_share));
                                tvRight.setOnClickListener(v -> onClick());
                            }
                        });
                        break;
                    default:
                        setTitleRightText(content);
                }

                break;
            // Same sign-out as logOut, but without a confirmation dialog and without closing other
            // activities first.
            case "gotoLogin":
                //清楚登录数据
                GlobalHttpHandlerImpl.clearLoginInfo(mContext);
                //清除云信相关数据
                NIMClient.getService(AuthService.class).logout();

                Intent intentLogin = new Intent(mContext, OneKeyLoginActivity.class);
                intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ArmsUtils.startActivity(intentLogin);
                break;

            case "gotoYearCardSchedule":
                ArmsUtils.startActivity(new Intent(mContext, CardYearScheduleActivity.class));
                break;
            case "gotoEWeb":
                String url2 = paramsJs.optString("url");
                OpenInstance(mContext, url2, -1);
                break;
            case "shareUrl":
                String url3 = paramsJs.optString("url");
                String title = paramsJs.optString("title");
                String subtitle = paramsJs.optString("subtitle");
                String picture = paramsJs.optString("picture");
                // A new dialog is built for each request, with url, title, subtitle and picture
                // from params.
                ShareUrlDialog shareUrlDialog = new ShareUrlDialog(this);
                shareUrlDialog.showDialog(url3, title, subtitle, picture);
                shareUrlDialog.showPopupWindow();
                break;

            case "askResumeInfo":

                // Like askOrder: opens the chat, then posts sticky message 113 carrying the
                // worker's profile fields and two URLs.
                NimUIKit.startP2PSession(mContext, paramsJs.optString("customerServiceId"));
                EventBus.getDefault().postSticky(new EventBusMessage(113,
                        paramsJs.optString("servicePic"),
                        paramsJs.optString("serviceName"),
                        paramsJs.optString("serviceAge"),
                        paramsJs.optString("serviceZodiac"),
                        paramsJs.optString("serviceNation"),
                        paramsJs.optString("serviceHeight"),
                        paramsJs.optString("serviceWeight"),
                        paramsJs.optString("serviceSkill"),
                        paramsJs.optString("serviceNativePlace"),
                        paramsJs.optString("customerServiceUrl"),
                        paramsJs.optString("workerServiceUrl")
                ));
                break;
            case "showSafetyCode":
                String code = paramsJs.optString("code");
                // Shows the code from params in a fresh dialog each time.
                SecurityCodeDialog securityCodeDialog = new SecurityCodeDialog(this);
                securityCodeDialog.setData(code);
                securityCodeDialog.showPopupWindow();
                break;


            case "giveReward":
                String orderNo = paramsJs.optString("orderNo");
                // Fetches the reward amount options; postRewardAmountConfigSuccess then shows the
                // reward dialog for this order.
                mPresenter.postRewardAmountConfig(orderNo);

                break;

            case "goServiceReportForm":
                String orderNo1 = paramsJs.optString("orderNo");
                // Builds a serviceReport target with the order number and hands it to UIJump for
                // routing.
                TargetBean targetBean = new TargetBean();
                targetBean.setCode("serviceReport");
                TargetBean.MapParamBean mapParamBean = new TargetBean.MapParamBean();
                mapParamBean.setOrderNo(orderNo1);
                targetBean.setMapParam(mapParamBean);
                UIJump.handleTargetBean(this, targetBean);

                break;

        }
    }

    private void hideTvRight() {
        // Hides the right button on the UI thread and leaves currentType as it is, so a later
        // label can reuse the same mode.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvRight.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    photoUrls.delete(0, photoUrls.length());
                    Long tagImageStart = new Date().getTime();
                    for (int i = 0; i < localMediaList.size(); i++) {
                        String compressPath;
                        // On API 29 and up the real path is used; below it, content URIs go
                        // through getAndroidQToPath and plain paths are used directly.
                        if (Build.VERSION.SDK_INT >= 29) {
                            compressPath = localMediaList.get(i).getRealPath();
                        } else {
                            if (localMediaList.get(i).getPath().startsWith("content://")) {
                                compressPath = localMediaList.get(i).getAndroidQToPath();
                            } else {
                                compressPath = localMediaList.get(i).getPath();
                            }
                        }
                        if (compressPath != null) {
                            Bitmap bapBitmap = Base64FileUtil.getBitmapFromUri(this, compressPath);
                            if (photoUrls.length() > 0) {
                                photoUrls.append(",");
                            }
                            photoUrls.append(Base64FileUtil.bitmapToBase64(bapBitmap));
                        }
                    }
                    Long tagImageEnd = new Date().getTime();
                    // Logs the conversion time in whole seconds; integer division turns 2500 ms
                    // into 2.
                    Log.e("runTime", String.valueOf((tagImageEnd - tagImageStart) / 1000));

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mWebManager.runJS("window.App.getImages(\"" + photoUrls.toString() + "\")");
                        }
                    });

                    break;
            }
        }
    }

    private void doPay(JSONObject paramsJs) {
        // payType 5 and 6 go to the charge variants of the payment calls, and other types are
        // ignored. amount is sent via String.valueOf, so 12 becomes "12.0" and a missing amount
        // becomes "NaN".
        int payType = paramsJs.optInt("payType");
        String catalog_type = paramsJs.optString("catalog_type");
        String orderno = paramsJs.optString("orderno");
        double amount = paramsJs.optDouble("amount");
        if (payType == 5) {//微信支付
            mPresenter.postPayWxCharge(catalog_type, orderno, String.valueOf(amount));
        } else if (payType == 6) {//支付宝
            mPresenter.postPayAliCharge(catalog_type, orderno, String.valueOf(amount));
        }
    }

    private void historyBack() {
        // Steps back in the WebView history when possible, otherwise closes the activity.
        runOnUiThread(() -> {
            if (mWebView != null) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    this.finish();
                }
            }
        });

    }

    /**
     * Back handling shared by the arrow, the back key and onBackPressed. Pages opened as
     * TYPE_LINK_OUT close directly; others get window.App.gotoBack() and decide for themselves,
     * for example by sending historyBack or closeWeb.
     */
    public void getArrowGoBack() {
        if (currentType == TYPE_LINK_OUT) {
            finish();
        } else {
            mWebManager.runJS("window.App.gotoBack()");
        }

    }

    /**
     * 监听返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, with the same fast-click rule as the toolbar
        // arrow; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (UIUtils.isFastClick()) {
                finish();
            } else {
                getArrowGoBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Other back paths also go through the page instead of closing directly.
        getArrowGoBack();
    }

    /**
     * Copies the stored session cookie to the WebView for the given url, once per domain in the
     * comma-separated DOMAIN preference. Example: DOMAIN a.com,b.com and COOKIE sid=1; give
     * sid=1;domain=a.com;path=/ and sid=1;domain=b.com;path=/. The COOKIE value is used as it is,
     * so it must already end with a separator.
     */
    public static void synCookies(Context context, String url) {
        String domainString = (String) SpUtils.get(context, "DOMAIN", "");
        String sessionidCookie = (String) SpUtils.get(context, "COOKIE", "");
        String[] domainSplit = domainString.split(",");
        CookieSyncManager.createInstance(context);  //Create a singleton CookieSyncManager within a context

        CookieManager cookieManager = CookieManager.getInstance(); // the singleton CookieManager instance

        cookieManager.setAcceptCookie(true); // 开启Cookie 同步功能

        for (int i = 0; i < domainSplit.length; i++) {
            final String Cookiesone = sessionidCookie
                    + "domain="
                    + domainSplit[i]
                    + ";path=/";
            cookieManager.setCookie(url, Cookiesone);// Cookies 不存在则创建，存在则更新
        }
        // On API 21 and up, flush writes the cookies to storage; older versions rely on
        // CookieSyncManager.sync.
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    private ShareDialog mShareDialog;
    private SelectPicDialog mSelectPicDialog;


    @Override
    public void paySuccess(AliPayBean baseResponse) {
        // Starts the payment through AliPayUtil with the charge string; the outcome arrives later
        // in mHandler. The page is told to refresh right away, before the result is known.
        String charge = baseResponse.getRet().getCharge();
        AliPayUtil payUtil = new AliPayUtil(this, mHandler);
        payUtil.doPay(charge);
        mWebManager.runJS("window.App.onRefresh()");
    }

    //判断是否支付成功
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showShort(WebViewActivity.this, "支付成功");
                        EventBus.getDefault().post(new EventBusMessage(3));
                    } else {
                        ToastUtil.showShort(WebViewActivity.this, "支付失败");
                    }

                    break;
            }
        }

        ;
    };
    /**
     * Order id from the opening Intent, -1 if absent, overwritten by update message 12 during step
     * 3.
     */
    private int orderId;
    /**
     * Change-service items cached by getChangeServiceSuccess; null until the first response.
     */
    private List<MonthChangeServiceBean.RetBean.ItemsBean> items;

    @Subscriber(tag = "map_location_result")
    private void getMapResult(EventBusObject object) {
        PoiItem mapResultItem = object.getMapResultItem();
        if (mapResultItem == null) return;
        StringBuilder sb = new StringBuilder();
        setSb(sb, mapResultItem.getLatLonPoint().getLongitude() + "");         //经度
        sb.append(",");
        setSb(sb, mapResultItem.getLatLonPoint().getLatitude() + "");    //纬度
        sb.append(",");
        setSb(sb, mapResultItem.getProvinceName());
        sb.append(",");
        setSb(sb, mapResultItem.getCityName());
        sb.append(",");
        setSb(sb, mapResultItem.getAdName());
        sb.append(",");
        setSb(sb, mapResultItem.getTitle());
        sb.append(",");
        // 详细地址
        setSb(sb, mapResultItem.getProvinceName() + mapResultItem.getCityName() + mapResultItem.getAdName() + mapResultItem.getTitle() + mapResultItem.getSnippet());
        sb.append(",");
        String id = "0";
        setSb(sb, id);
        Log.e(TAG, "getMapResult: " + sb.toString());
        mWebManager.runJS("window.App.toMapEditAddressComplete(" + sb.toString() + ")");
    }

    @Subscriber(tag = "map_location_result")
    private void getMapResultNew(EventBusObject object) {
        SeachCommunityBean.RetBean.CommunityListBean communityListBean = object.getCommunityListBean();
        if (communityListBean == null) return;
        StringBuilder sb = new StringBuilder();
        setSb(sb, communityListBean.getLng() + "");         //经度
        sb.append(",");
        setSb(sb, communityListBean.getLat() + "");    //纬度
        sb.append(",");
        setSb(sb, communityListBean.getProvinceName());
        sb.append(",");
        setSb(sb, communityListBean.getCityname());
        sb.append(",");
        setSb(sb, communityListBean.getRegionname());
        sb.append(",");
        setSb(sb, communityListBean.getCname());
        sb.append(",");
        // 详细地址
        setSb(sb, "");
        sb.append(",");
        String id = String.valueOf(communityListBean.getId());
        setSb(sb, id);
        Log.e(TAG, "getMapResult: " + sb.toString());
        mWebManager.runJS("window.App.toMapEditAddressComplete(" + sb.toString() + ")");
    }

    // 以 JS 字符串字面量的形式追加，转义反斜杠和双引号
    private void setSb(StringBuilder sb, String s) {
        if (s != null) {
            s = s.replace("\\", "\\\\").replace("\"", "\\\"");
        }
        sb.append("\"");
        sb.append(s);
        sb.append("\"");
    }

    @Subscriber(tag = "map_location_village_result")
    private void getMapVillageResult(EventBusObject object) {
        VillageBean villageBean = object.getVillageBean();
        Gson gson = new Gson();
        String json = gson.toJson(villageBean);
        mWebManager.runJS("window.App.toMapComplete(" + json + ")");
    }

    @Subscriber
    private void update(EventBusMessage object) {
        switch (object.getMessageId()) {
            case 12:
                int arg0 = (int) object.getObj()[0];
                if (currentType == 3) {
                    orderId = arg0;
                    if (isChangeServiceError) {
                        mWebManager.runJS("window.App.errGoApplyFlow(" + arg0 + ")");
                        isChangeServiceError = false;
                    } else {
                        mWebManager.runJS("window.App.getSubstitutionApplyList(" + arg0 + ")");
                    }
                } else {
                    mWebManager.runJS("window.App.getMonthWeekComment(" + arg0 + ")");
                }
                break;
            case 29:
                if (mWebManager != null)
                    mWebManager.reload();
                break;
            case 17:
                killMyself();
                break;
            case 32:
                int arg = (int) object.getObj()[0];
                mWebManager.runJS("window.App.getServiceplanList(" + arg + ")");
                break;

        }
    }

    public IWXAPI msgApi;

    @Override
    public void paySuccess(PayWxBean baseResponse) {
        // Fills a PayReq from the server's charge fields and sends it through the WeChat SDK, with
        // packageValue fixed as Sign=WXPay. If ret or charge is missing nothing is sent, yet the
        // page is still told to refresh.
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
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
        mWebManager.runJS("window.App.onRefresh()");
    }

    @Override
    public void getChangeServiceSuccess(MonthChangeServiceBean baseResponse) {
        // Caches the items for onClick case 1 and shows the dialog.
        this.items = baseResponse.getRet().getItems();
        showChangeServiceDialog(items);
    }

    @Override
    public void getIsBindingWxSuccess(IsBindingWxBean baseResponse) {
        if (baseResponse.getRet().getActive() == 1) {   //已绑定微信，点击按钮跳转
            if (typeWalletGoTo == 1) {   //跳转去充值
                launchActivity(new Intent(this, RechargeActivity.class));
            } else {
                launchActivity(new Intent(this, TransferOutActivity.class));  //跳转去提现
            }
        } else {    //还未绑定微信，弹窗提示
            // Users without a bound account are offered a dialog that leads to
            // PersonalInformationActivity.
            WeChatBindDialog weChatBindDialog = new WeChatBindDialog(this);
            weChatBindDialog.setOnClickListener(new WeChatBindDialog.OnClickListener() {
                @Override
                public void onClickListener() {
                    launchActivity(new Intent(WebViewActivity.this, PersonalInformationActivity.class));
                }
            });
            weChatBindDialog.setText("尚未绑定微信，是否前往绑定微信？");
            weChatBindDialog.showPopupWindow();
        }
    }

    @Override
    public void postSaveMemberBindingSuccess(SaveMemberBindingBean baseResponse) {

    }

    private boolean isPause = false;

    @Subscriber
    private void updateUser(EventBusMessage message) {
        if (message.getMessageId() == 3) {
            if (currentPayType == 1) {
                currentPayType = 0;
                if (rewardDialog != null) {
                    ToastUtil.showShort(this, "打赏成功");
                    rewardDialog.dismiss();
                }
            } else {
                if (mWebManager != null) {
                    mWebManager.runJS("window.App.getIsPayEnough()");
                    mWebManager.runJS("window.App.onRefresh()");
                }
                if (mWebManager != null) {
                    mWebManager.runJS("window.App.paySuccess()");
                    mWebManager.runJS("window.App.onRefresh()");
                }
            }
        }

    }

    @Override
    protected void onPause() {
        isPause = true;
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Each return to this screen asks the page to reload its product list through
        // window.App.productList().
        super.onResume();
        isPause = false;
        if (mWebManager != null) {
            mWebManager.runJS("window.App.productList()");
        }
    }

    /**
     * 1 while a reward payment sent by postPayRewardChargeSuccess awaits its result, so updateUser
     * treats the next message 3 as a reward.
     */
    private int currentPayType = 0;

    /**
     * 支付接口
     */
    @Override
    public void postPayRewardChargeSuccess(PayWxBean baseResponse) {
        // Builds the same PayReq as paySuccess(PayWxBean), but marks the payment as a reward only
        // once the request is sent, and does not refresh the page.
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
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
                currentPayType = 1;
            }
        }


    }

    @Override
    public void postRewardAmountConfigSuccess(AmountConfigBean bean, String orderno) {
        // Builds a new reward dialog each time with the configured amounts; picking an amount
        // calls postPayRewardCharge for this order, and its success continues in
        // postPayRewardChargeSuccess.
        rewardDialog = new RewardDialog(this);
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

    /**
     * Kept so updateUser can close it after a reward payment.
     */
    private RewardDialog rewardDialog;
    private LocationUtil locationUtil;
    /**
     * Page function name set by rightButton and called by onClick case 8.
     */
    private String method;
}
