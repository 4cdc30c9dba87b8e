/*
 * Hosts a WebView driven by X5WebViewManager. The page address comes from setData or update and is
 * loaded once the manager exists. initData creates the manager, registers the page and script
 * callbacks, initialises it and loads any address already given. Script calls are posted back to
 * the WebView's thread and dispatched by their action field in webCall to screens, dialogs, events
 * or a logout. onDestroyView tears down the manager and the WebView. Because the manager field is
 * null again afterwards, a later setData or update only stores the address.
 */
package com.fennovel.portalapp.mvp.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.EventBusMessage;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.GlobalHttpHandlerImpl;
import com.fennovel.portalapp.mvp.contract.WebviewFragmentContract;
import com.fennovel.portalapp.mvp.model.entity.BaseAdBean;
import com.fennovel.portalapp.mvp.presenter.WebViewFragmentPresenter;
import com.fennovel.portalapp.mvp.ui.activity.FeedbackActivity;
import com.fennovel.portalapp.mvp.ui.activity.MessageNotificationActivity;
import com.fennovel.portalapp.mvp.ui.activity.WebViewActivity;
import com.fennovel.portalapp.mvp.ui.activity.login.OneKeyLoginActivity;
import com.fennovel.portalapp.mvp.ui.activity.personcenter.PersonalInformationActivity;
import com.fennovel.portalapp.mvp.ui.activity.schedule.CardYearScheduleActivity;
import com.fennovel.portalapp.mvp.ui.fragment.di.component.fragment.DaggerWebviewComponent;
import com.fennovel.portalapp.mvp.ui.widget.dialog.AdDialog;
import com.fennovel.portalapp.mvp.ui.widget.dialog.ShareUrlDialog;
import com.fennovel.portalapp.web.X5WebViewManager;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * A web page inside a screen: the home tabs "mine" (type 8) and "quick appointment" (type 6), and
 * the day reports of the statistics screens. The page is given by setData(Message{obj = url,
 * what = type}) before the fragment is shown, or by update(url) at any time. When a page has
 * loaded, event 52 is posted, then event 53 with the page height in pixels, so a host that sizes
 * the fragment to its page can do so. Calls from the page's script that lead to other screens are
 * handled here the same way as in WebViewActivity.
 */
public class WebViewFragment extends BaseFragment<WebViewFragmentPresenter> implements WebviewFragmentContract.View {

    /**
     * Bound by ButterKnife from fragment_web_view and handed to the manager, which configures and
     * loads it.
     */
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Non-null only between initData and onDestroyView. Other methods use it as the sign that the
     * view is live.
     */
    private X5WebViewManager mWebManager;
    private ProgressDialogUtils mProgressDialogUtils;
    private AdDialog adDialog;
    /**
     * Last page address given. It survives while there is no view, so it can load when the view
     * appears.
     */
    private String mUrl;

    public static WebViewFragment newInstance() {
        return new WebViewFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Binds this fragment as the contract view and injects mPresenter.
        DaggerWebviewComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web_view, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Shared progress dialog instance used by showLoading and hideLoading.
        mProgressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        mWebManager = new X5WebViewManager(getActivity(), webView);
        // Only onPageFinished does anything. The other callbacks are empty on purpose so the
        // manager's listener interface is satisfied.
        mWebManager.setClientListener(new X5WebViewManager.ClientListener() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
            }

            @Override
            public void shouldOverrideUrlLoading(WebView webView, String url) {
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Posted at once, before the height is measured.
                EventBus.getDefault().post(new EventBusMessage(52));
                // The content height is known only after the page has been laid out.
                view.post(() -> {
                    // getContentHeight is in CSS pixels, so it is scaled by the display density.
                    // For example, 1000 at density 3.0 gives 3000 pixels.
                    int height = (int) (view.getContentHeight() * view.getResources().getDisplayMetrics().density);
                    // A page not yet laid out reports 0, and then no height event is sent.
                    if (height > 0) {
                        EventBus.getDefault().post(new EventBusMessage(53, height));
                    }
                });
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
            }

            @Override
            public void onLoadResource(WebView webView, String url) {
            }

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
            }

            @Override
            public void oncallPhone(String num) {
            }
        });
        // Script calls arrive on a binder thread.
        mWebManager.setExpandListener(json -> webView.post(() -> webCall(json)));
        // Must run after both listeners are set so they take part in the setup.
        mWebManager.init();
        // Does nothing if no address has been given yet. setData or update will load it later.
        load();
    }

    /**
     * Takes a Message whose obj is the page URL (what, the page type, is not needed here). Before
     * the view exists the page is only remembered and loads when the fragment is shown.
     */
    @Override
    public void setData(@Nullable Object data) {
        // Anything other than a Message is ignored. obj must be a String, or the cast throws.
        if (data instanceof Message) {
            Message message = (Message) data;
            mUrl = (String) message.obj;
            // If there is no manager yet, the address is only kept, and initData loads it.
            if (mWebManager != null) {
                load();
            }
        }
    }

    /**
     * Shows another page in the same fragment.
     */
    public void update(String url) {
        // Same rule as setData: the address is stored always but loaded only while the view is
        // live.
        mUrl = url;
        if (mWebManager != null) {
            load();
        }
    }

    private void load() {
        // Null or empty addresses are ignored, so the current page stays.
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        // Cookies are synced for this address before every load, so the page receives the current
        // login cookies.
        WebViewActivity.synCookies(mContext, mUrl);
        mWebManager.loadUrl(mUrl);
    }

    private void webCall(JSONObject jsonObject) {
        // The call is posted, so the fragment may be detached by the time it runs. Starting
        // screens with mContext then is skipped.
        if (jsonObject == null || !isAdded()) return;
        // optString gives "" when the field is missing, which falls to the default branch and does
        // nothing.
        String action = jsonObject.optString("action");
        JSONObject paramsJs = jsonObject.optJSONObject("params");
        // An empty object lets every branch read parameters without null checks. Missing values
        // read as "" or 0.
        if (paramsJs == null) {
            paramsJs = new JSONObject();
        }
        switch (action) {
            case "gotoWeb":
                // Only sysBack equal to 2 opens the link as TYPE_LINK_OUT. Any other value,
                // including a missing one read as 0, passes -1.
                if (paramsJs.optInt("sysBack") == 2) {
                    WebViewActivity.OpenInstance(mContext, paramsJs.optString("url"), WebViewActivity.TYPE_LINK_OUT);
                } else {
                    WebViewActivity.OpenInstance(mContext, paramsJs.optString("url"), -1);
                }
                break;
            case "gotoEWeb":
                WebViewActivity.OpenInstance(mContext, paramsJs.optString("url"), -1);
                break;
            case "gotoFullWeb":
            case "gotoWaitForPay":
                WebViewActivity.OpenInstanceFull(mContext, paramsJs.optString("url"), -1);
                break;
            case "goToPage":
                // The value must be a decimal integer string, because Integer.valueOf throws for
                // anything else. An empty value sends no event.
                String toPage = paramsJs.optString("toPage");
                if (!TextUtils.isEmpty(toPage)) {
                    EventBus.getDefault().post(new EventBusMessage(49, Integer.valueOf(toPage)));
                }
                break;
            case "openIMSession":
                String sessionId = paramsJs.optString("sessionId");
                // Only "p2p" opens a one-to-one chat. Any other or missing type opens a team
                // session with the same id.
                if (paramsJs.optString("sessionType").equals("p2p")) {
                    NimUIKit.startP2PSession(mContext, sessionId);
                } else {
                    NimUIKit.startTeamSession(mContext, sessionId);
                }
                break;
            case "goPersonInfo":
                ArmsUtils.startActivity(new Intent(mContext, PersonalInformationActivity.class));
                break;
            case "toFeedback":
                ArmsUtils.startActivity(new Intent(mContext, FeedbackActivity.class));
                break;
            case "gotoMessage":
                ArmsUtils.startActivity(new Intent(mContext, MessageNotificationActivity.class));
                break;
            case "gotoYearCardSchedule":
                ArmsUtils.startActivity(new Intent(mContext, CardYearScheduleActivity.class));
                break;
            // Both actions post the same event 27.
            case "modifyOrderSuccess":
            case "refreshTodoList":
                EventBus.getDefault().post(new EventBusMessage(27));
                break;
            // A new share dialog for each call, filled with the page's url, title, subtitle and
            // picture.
            case "shareUrl":
                ShareUrlDialog shareUrlDialog = new ShareUrlDialog(mContext);
                shareUrlDialog.showDialog(paramsJs.optString("url"), paramsJs.optString("title"),
                        paramsJs.optString("subtitle"), paramsJs.optString("picture"));
                shareUrlDialog.showPopupWindow();
                break;
            case "logOut":
                // Asks for confirmation first. On confirm, all activities are closed before the
                // login screen is started.
                new AlertDialog.Builder(mContext).setMessage("确定要退出登录吗？")
                        .setPositiveButton("确定", (DialogInterface dialog, int which) -> {
                            AppManager.getAppManager().killAll();
                            goToLogin();
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            // Unlike logOut, this goes to login without asking and without calling killAll; the
            // intent flags still clear the task.
            case "gotoLogin":
                goToLogin();
                break;
            default:
                break;
        }
    }

    /**
     * Clears the stored login data and logs out of the IM service before the login screen opens,
     * so it starts signed out.
     */
    private void goToLogin() {
        GlobalHttpHandlerImpl.clearLoginInfo(mContext);
        NIMClient.getService(AuthService.class).logout();
        Intent intentLogin = new Intent(mContext, OneKeyLoginActivity.class);
        // NEW_TASK with CLEAR_TASK makes the login screen the only activity in a fresh task, so
        // Back cannot return to this page.
        intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ArmsUtils.startActivity(intentLogin);
    }

    @Override
    public void getBaseAdSuccess(BaseAdBean bean) {
        // Any missing level of the response, or an empty picture URL, shows nothing.
        if (bean != null && bean.getRet() != null && bean.getRet().getAd() != null) {
            if (TextUtils.isEmpty(bean.getRet().getAd().getPicurl())) {
                return;
            }
            // One dialog is created lazily and reused, with its picture replaced on each call.
            if (adDialog == null) {
                adDialog = new AdDialog(getActivity());
            }
            adDialog.setPic(bean.getRet().getAd());
            adDialog.showPopupWindow();
        }
    }

    /**
     * Reloads the current page on event 29, but only while the view and its manager exist.
     */
    @Subscriber
    private void update(EventBusMessage object) {
        if (object.getMessageId() == 29 && mWebManager != null) {
            mWebManager.reload();
        }
    }

    @Override
    public void onDestroyView() {
        // The manager is released before the WebView is destroyed. Nulling it turns later setData
        // or update calls into stored addresses only.
        if (mWebManager != null) {
            mWebManager.onDestroy();
            mWebManager = null;
        }
        if (webView != null) {
            webView.destroy();
        }
        // The super call comes last so the bound views are still reachable during teardown.
        super.onDestroyView();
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

    /**
     * Does nothing, so a presenter call here leaves the fragment and its host in place.
     */
    @Override
    public void killMyself() {

    }
}
