/*
 * Hosts the login screen, switching between three login fragments in one container, handling
 * post-login setup and showing a one-time privacy agreement dialog. `initData` adds all three
 * fragments once and then only hides and shows them, except when the code-login fragment is
 * rebuilt for a new phone number. Event-bus messages tagged "login_activity_view" drive the
 * switching and, for type 4, a chat-SDK login. That login ends in the presenter's `postToPage`,
 * whose result `getToPageSuccess` picks the next activity. The agreement dialog builds clickable
 * policy links from two stored preference strings.
 */
package com.fennovel.portalapp.mvp.ui.activity.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;

import com.baidu.mobads.action.BaiduAction;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ToastUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.base.BaseApp;
import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.app.utils.UIUtils;
import com.fennovel.portalapp.di.component.DaggerLoginComponent;
import com.fennovel.portalapp.mvp.contract.login.LoginContract;
import com.fennovel.portalapp.mvp.model.entity.EventBusObject;
import com.fennovel.portalapp.mvp.model.entity.ToPageBean;
import com.fennovel.portalapp.mvp.presenter.login.LoginPresenter;
import com.fennovel.portalapp.mvp.ui.activity.LabelSelectionActivity;
import com.fennovel.portalapp.mvp.ui.activity.WebViewActivity;
import com.fennovel.portalapp.mvp.ui.activity.home.HomeActivity;
import com.fennovel.portalapp.mvp.ui.fragment.login.PwdLoginFragment;
import com.fennovel.portalapp.mvp.ui.fragment.login.VerificCodeFragment;
import com.fennovel.portalapp.mvp.ui.fragment.login.VerificLoginCodeFragment;

import java.util.HashMap;
import java.util.Set;

import org.simple.eventbus.Subscriber;

/**
 * <p>登录页面
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    /**
     * Set in `initData`; `updateView` and `onKeyDown` use it without a null check, so they rely on
     * `initData` having run first.
     */
    private FragmentManager mFragmentManager;
    private VerificCodeFragment mVerificationCodeFragment; //验证码登录
    /**
     * Replaced by a new instance in `updateView` case 2, so this field always points at the
     * fragment currently in the container.
     */
    private VerificLoginCodeFragment mVerificationLoginCodeFragment; //验证码登录
    private PwdLoginFragment mPwdLoginFragment; //密码登录

    /**
     * Read from the launching intent and defaults to false; it decides whether back on the first
     * fragment reopens `OneKeyLoginActivity` or uses the double-press exit.
     */
    private boolean isFromOneKeyLogin = false;

    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press always just show the hint.
     */
    private long firstTime = 0;

    /**
     * Preference key for agreement consent: `initAgreementDialog` reads it with default false, and
     * the agree button writes true.
     */
    public static String AGREE_LOGIN_AREEMENT = "agreeLoginAgreement";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with the app component and this view, then injects this
        // activity, which supplies the `mPresenter` used by the callbacks below.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must contain the `R.id.layout` container that all three fragments are added
        // to.
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setTranStatusBar(this, true);

        isFromOneKeyLogin = getIntent().getBooleanExtra("is_from_one_key_login", false);

        // Only the code-entry fragment learns whether the user came from one-key login; the
        // code-login fragment starts with an empty phone until `updateView` case 2 rebuilds it.
        mVerificationCodeFragment = VerificCodeFragment.newInstance(isFromOneKeyLogin);
        mVerificationLoginCodeFragment = VerificLoginCodeFragment.newInstance("");
        mPwdLoginFragment = PwdLoginFragment.newInstance();

        mFragmentManager = getSupportFragmentManager();

        // All three fragments share one container and stay attached; later switching only hides
        // and shows them, so each keeps its state.
        mFragmentManager.beginTransaction()
                .add(R.id.layout, mVerificationCodeFragment)
                .add(R.id.layout, mVerificationLoginCodeFragment)
                .add(R.id.layout, mPwdLoginFragment)
                .commit();

        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();

        fragmentTransaction.hide(mVerificationLoginCodeFragment);
        // Caps the hidden code-login fragment at STARTED so it is not resumed until case 2 creates
        // a visible replacement and raises the cap.
        fragmentTransaction.setMaxLifecycle(mVerificationLoginCodeFragment, Lifecycle.State.STARTED);
        fragmentTransaction.hide(mPwdLoginFragment)
                .show(mVerificationCodeFragment).commit();

        // Shows the dialog only when consent has not been stored yet.
        initAgreementDialog();
    }

    @Subscriber(tag = "login_activity_view")
    private void updateView(EventBusObject event) {
        // Type 1 shows code entry, 2 shows code login for the event's phone, 3 shows password
        // login, and 4 completes login; any other value does nothing.
        switch (event.getLoginFragmentType()) {
            case 1:
                mFragmentManager.beginTransaction()
                        .hide(mVerificationLoginCodeFragment)
                        .hide(mPwdLoginFragment)
                        .show(mVerificationCodeFragment)
                        .commit();
                break;
            case 2: //验证码登录
                // The phone number reaches the fragment only through `newInstance`, so the old
                // instance is removed and a new one is added rather than just shown.
                mFragmentManager.beginTransaction()
                        .remove(mVerificationLoginCodeFragment)
                        .commit();
                mVerificationLoginCodeFragment = VerificLoginCodeFragment.newInstance(event.getLoginPhone());
                FragmentTransaction fragmentTransaction2 = mFragmentManager.beginTransaction()
                        .add(R.id.layout, mVerificationLoginCodeFragment);
                fragmentTransaction2.hide(mPwdLoginFragment)
                        .hide(mVerificationCodeFragment)
                        .show(mVerificationLoginCodeFragment);
                // Lifts the STARTED cap set in `initData` so the newly shown fragment can reach
                // RESUMED.
                fragmentTransaction2.setMaxLifecycle(mVerificationLoginCodeFragment, Lifecycle.State.RESUMED);
                fragmentTransaction2.commit();
                break;
            case 3: //密码登录
                mFragmentManager.beginTransaction()
                        .hide(mVerificationLoginCodeFragment)
                        .hide(mVerificationCodeFragment)
                        .show(mPwdLoginFragment)
                        .commit();
                break;
            case 4: //登录成功
                ToastUtil.showShort(mContext, "登录成功");

                // Resets stored order and page state after login; `currentIndexPage` uses -1 while
                // the others use 0.
                SpUtils.put(this, "home_current_order_id", 0);
                SpUtils.put(this, "orderStatus", 0);
                SpUtils.put(this, "orderType", 0);
                SpUtils.put(this, "currentIndexPage", -1);

                // Logs in to the chat SDK with the stored account and token, using empty strings
                // if absent; success, failure and exception all end in `postToPage`, so navigation
                // goes ahead even when the chat login fails.
                NimUIKit.login(new LoginInfo((String) SpUtils.get(BaseApp.getInstance(), "user_im_account", ""), (String) SpUtils.get(BaseApp.getInstance(), "user_im_token", "")), new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo loginInfo) {
                        //登录的用户账号
                        NimUIKit.setAccount((String) SpUtils.get(BaseApp.getInstance(), "user_im_account", ""));
                        //打开消息提示
                        NIMClient.toggleNotification(true);
                        //配置通知栏提示内容
                        StatusBarNotificationConfig statusBarNotificationConfig = new StatusBarNotificationConfig();
                        // 收到消息时响铃
                        statusBarNotificationConfig.ring = true;
                        //更新配置
                        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);

                        // The presenter reports back through `imActiveSessionResult`, which then
                        // calls `postToPage`.
                        mPresenter.imActiveSession();
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.i(TAG, "IM登录失败:" + code);

                        mPresenter.postToPage();
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        Log.i(TAG, "IM登录异常:" + throwable.getMessage());

                        mPresenter.postToPage();
                    }
                });
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws right away on a null message instead of showing an empty snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long secondTime = System.currentTimeMillis();
        // Only the code-entry fragment lets back leave the screen; on any other fragment, back
        // returns to code entry instead.
        if (mVerificationCodeFragment.isVisible()) {
            if (keyCode == KeyEvent.KEYCODE_BACK) { //实现返回键退出功能
                if (isFromOneKeyLogin) {
                    finish();
                    // Closes this screen and reopens the one-key login screen instead of exiting
                    // the app.
                    launchActivity(new Intent(this, OneKeyLoginActivity.class));
                } else {
                    // Example: a press at 10000 ms shows the hint and sets `firstTime`; a press at
                    // 11500 ms (1500 < 2000) exits the app; a press at 12500 ms would show the
                    // hint again and reset the time.
                    if ((secondTime - firstTime) < 2000) {
                        AppManager.getAppManager().appExit();
                    } else {
                        ToastUtil.showShort(mContext, "再按一次退出程序");
                        firstTime = System.currentTimeMillis();
                    }
                }
                return true; //在当前页点击返回屏蔽默认的返回键
            }
            return super.onKeyDown(keyCode, event); //正常执行
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same switch as event type 1, consuming back so the activity stays open.
            mFragmentManager.beginTransaction()
                    .hide(mVerificationLoginCodeFragment)
                    .hide(mPwdLoginFragment)
                    .show(mVerificationCodeFragment)
                    .commit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void imActiveSessionResult() {
        mPresenter.postToPage();
    }

    @Override
    public void getToPageSuccess(ToPageBean data) {
        // When the server's return flags `select_service_tag`, the user goes to label selection;
        // otherwise to home. Either way this screen finishes.
        boolean select_service_tag = data.getRet().isSelect_service_tag();
        if (select_service_tag) {
            launchActivity(new Intent(this, LabelSelectionActivity.class));
            finish();
        } else {
            launchActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }

    /**
     * 用户隐私告知弹窗
     */
    void initAgreementDialog() {
        // Consent is stored across launches, so the dialog appears only until the user agrees
        // once.
        boolean infoPermission = (boolean) SpUtils.get(this, AGREE_LOGIN_AREEMENT, false);
        if (!infoPermission) {
            SpannableString textSpanned = getPrivacyPolicyData();
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_login_agreement, null, false);
            dialog.setView(view);
            TextView tvTitle = view.findViewById(R.id.tv_login_agreement_title);
            TextView tvContent = view.findViewById(R.id.tv_login_agreement_content);
            TextView tvDisagree = view.findViewById(R.id.tv_login_agreement_disagree);
            TextView tvAgree = view.findViewById(R.id.tv_login_agreement_agree);

            tvTitle.getPaint().setFakeBoldText(true);

            // Without `LinkMovementMethod`, the `ClickableSpan`s built by `getPrivacyPolicyData`
            // would not receive taps.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());//设置响应可点击的链接
            tvContent.setText(textSpanned);

            // `show()` creates the dialog, and its window is sized only after this call.
            final AlertDialog alertDialog = dialog.show();

            Window window = alertDialog.getWindow();
            if (null != window) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                Display display = this.getWindowManager().getDefaultDisplay();
                // Example on a 1080×2400 display: minimum view height 960, window width 864 (80%)
                // and height 1440 (60%).
                int result = (int) (display.getHeight() * 0.4);
                view.setMinimumHeight(result);

                WindowManager.LayoutParams params = window.getAttributes();
                params.width = (int) (display.getWidth() * 0.8); // 宽度为屏幕的80%
                params.height = (int) (display.getHeight() * 0.6); // 高度为屏幕的60%
                window.setAttributes(params);
                window.setGravity(Gravity.CENTER);
            }
            alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            // Back and outside taps cannot close the dialog, so the user must press agree or
            // disagree.
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);

            view.findViewById(R.id.tv_login_agreement_agree).setOnClickListener(view1 -> {
                if (null != alertDialog) {
                    alertDialog.dismiss();
                }
                // Agreeing reports privacy status 1 and stores consent so the dialog is not shown
                // again.
                BaiduAction.setPrivacyStatus(1);
                SpUtils.put(this, AGREE_LOGIN_AREEMENT, true);
            });

            view.findViewById(R.id.tv_login_agreement_disagree).setOnClickListener(view1 -> {
                if (null != alertDialog) {
                    alertDialog.dismiss();
                }
                BaiduAction.setPrivacyStatus(-1);
                // Disagreeing reports status -1 and ends the process; consent is not stored, so
                // the dialog returns on the next launch.
                System.exit(0);
            });
        }

    }

    /**
     * Builds the dialog body from the stored policy text, turning the text of each key in a stored
     * JSON map into a link to that key's URL.
     */
    private SpannableString getPrivacyPolicyData() {
        String client_policy_suggests = (String) SpUtils.get(this, "client_policy_suggests", "");
        String client_policy_suggests_map = (String) SpUtils.get(this, "client_policy_suggests_map", "");

        SpannableString textSpanned = new SpannableString(client_policy_suggests);

        Gson gson = new Gson();
        // An empty stored string gives a null map, leaving the text without links.
        HashMap<String, String> hashMap = gson.fromJson(client_policy_suggests_map, HashMap.class);
        if (null != hashMap) {
            Set<String> strings = hashMap.keySet();
            for (String key : strings) {
                // The "title" entry is not link text and gets no span.
                if (key.equals("title")) {
                    continue;
                }
                String url = hashMap.get(key);
                // Only the first occurrence is linked, and keys absent from the text are skipped.
                // Example: key "Terms" found at index 10 spans indices 10 to 15.
                int start = client_policy_suggests.indexOf(key);
                if (start < 0) {
                    continue;
                }
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        // Opens the key's URL in `WebViewActivity`, passing -1 as the third
                        // argument.
                        WebViewActivity.OpenInstance(mContext, url, -1);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Removes the default link underline; the colour comes from the
                        // `ForegroundColorSpan` set on the same range.
                        ds.setUnderlineText(false); // 解除下划线
                    }
                };
                textSpanned.setSpan(clickableSpan, start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textSpanned.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF8F1F")), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return textSpanned;
    }

}
