/*
 * Runs a one-tap phone-number login. It sets up the UMVerify helper and its auth page, asks for
 * the phone-state permission on Android M and above, and shows a privacy-agreement dialog until
 * the user has agreed once; only then does it request a login token. A token goes to the
 * presenter's oneKeyLogin, and the presenter answers through loginSuccess. loginSuccess stores the
 * user, logs into NetEase IM, and then asks the presenter for the next page, which
 * getToPageSuccess opens before finishing. A token failure closes the auth page and then either
 * finishes or switches to LoginActivity.
 */
package com.fennovel.portalapp.mvp.ui.activity.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.mobads.action.BaiduAction;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.greenDao.DaoManager;
import com.jess.arms.greenDao.UserEntity;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.base.BaseApp;
import com.fennovel.portalapp.app.config.AuthPageConfig;
import com.fennovel.portalapp.app.config.BaseUIConfig;
import com.fennovel.portalapp.app.utils.AppConstant;
import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.app.utils.StatusBarUtil;
import com.fennovel.portalapp.di.component.DaggerOneKeyLoginComponent;
import com.fennovel.portalapp.mvp.contract.login.OneKeyLoginContract;
import com.fennovel.portalapp.mvp.model.entity.ToPageBean;
import com.fennovel.portalapp.mvp.model.entity.UserLoginInfoBean;
import com.fennovel.portalapp.mvp.presenter.login.OneKeyLoginPresenter;
import com.fennovel.portalapp.mvp.ui.activity.LabelSelectionActivity;
import com.fennovel.portalapp.mvp.ui.activity.WebViewActivity;
import com.fennovel.portalapp.mvp.ui.activity.home.HomeActivity;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Set;

/**
 * <pre>
 *     desc   : 一键登录页
 * </pre>
 */
public class OneKeyLoginActivity extends BaseActivity<OneKeyLoginPresenter> implements OneKeyLoginContract.View {
    /**
     * Drives the flow after getLoginToken: a success code passes the token to the presenter, and
     * any failure quits the auth page and redirects.
     */
    private UMTokenResultListener mTokenResultListener;
    /**
     * Released both on token failure and in onDestroy, so release can run twice for one config.
     */
    private AuthPageConfig mUIConfig;
    /**
     * Null until sdkInit runs; onDestroy checks it before detaching the listener.
     */
    private UMVerifyHelper mPhoneNumberAuthHelper;
    private ProgressDialogUtils progressDialogUtils;

    /**
     * Builds the Dagger component from the app component and this view, then injects this
     * activity, which is how mPresenter gets set through OneKeyLoginActivity_MembersInjector.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerOneKeyLoginComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Supplies the layout resource for this screen.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.layout_one_key_login;
    }

    /**
     * Order matters: the dialog helper is fetched first, then the status bar is set, then sdkInit
     * runs, which may start the permission request and the token flow at once.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        progressDialogUtils = ProgressDialogUtils.getInstance(mContext);
        //透明状态栏
        StatusBarUtil.setTranStatusBar(this, true);
        sdkInit();
    }

    /**
     * Builds the token listener before the helper because getInstance takes it, then configures
     * the auth page so mUIConfig is set before any token request. The token is only requested
     * after the permission callback, or here at once below M.
     */
    public void sdkInit() {
        // The callbacks use mPhoneNumberAuthHelper, which is assigned only after this listener is
        // built, so they rely on getInstance having returned.
        mTokenResultListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                // Loading is hidden before parsing, so it clears even if the JSON parse throws.
                mPhoneNumberAuthHelper.hideLoginLoading();
                try {
                    UMTokenRet tokenRet = UMTokenRet.fromJson(s);
                    // Only code 600000 passes a token to the presenter; 600001 is only logged, and
                    // any other code is ignored.
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i("TAG", "唤起授权页成功：" + s);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i("TAG", "获取token成功");
                        mPresenter.oneKeyLogin(tokenRet.getToken());
                    }
                } catch (Exception e) {
                    // Parse errors are printed and swallowed, so no login starts and no redirect
                    // happens.
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                // Every failure first hides loading and closes the auth page, then picks a route
                // by code.
                mPhoneNumberAuthHelper.hideLoginLoading();
                mPhoneNumberAuthHelper.quitLoginPage();
                try {
                    UMTokenRet tokenRet = UMTokenRet.fromJson(s);
                    Log.e(TAG, "onTokenFailed: " + tokenRet.getCode());
                    // Code 700000 only finishes this activity and opens no other screen.
                    if ("700000".equals(tokenRet.getCode())) {
                        finish();
                    }
                    else if ("700001".equals(tokenRet.getCode())) {
                        // For 700001, LoginActivity opens with is_from_one_key_login set to true;
                        // the other failure routes open it without that extra.
                        Intent intent =new Intent(OneKeyLoginActivity.this, LoginActivity.class);
                        intent.putExtra("is_from_one_key_login",true);
                        launchActivity(intent);
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                        // finish is posted with a 300 ms delay, after the slide transition has
                        // been set.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },300);
                    } else {
                        // Codes 600007 and 600008 get their own toasts and any other code gets a
                        // generic one; all three paths then open LoginActivity.
                        if ("600007".equals(tokenRet.getCode())) {
                            ToastUtil.showShort(mContext,"未检查到SIM卡，已切换验证码登录");
                        } else if ("600008".equals(tokenRet.getCode())){
                            ToastUtil.showShort(mContext,"当前信号差，已切换验证码登录");
                        } else {
                            ToastUtil.showShort(mContext,"一键登录失败，请使用其他登录方式");
                        }
                        launchActivity(new Intent(OneKeyLoginActivity.this, LoginActivity.class));
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },300);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after every branch and after a parse exception, so the UI config is
                // released even when no redirect happened.
                mUIConfig.release();
            }
        };
        //拿到对象
        mPhoneNumberAuthHelper = UMVerifyHelper.getInstance(this, mTokenResultListener);
        mPhoneNumberAuthHelper.setUIClickListener(new UMAuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonString) {
            }
        });

        //set sdk
        mPhoneNumberAuthHelper.setAuthSDKInfo("YOUR_UMVERIFY_SECRET");
        // configAuthPage runs on the returned config at once, before the permission and agreement
        // checks.
        mUIConfig = BaseUIConfig.init(this, mPhoneNumberAuthHelper);
        mUIConfig.configAuthPage();
        // On M and above the token request waits for the callback in checkMPermission; below M
        // permissions are granted at install, so the grant is reported to BaiduAction directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkMPermission();
        } else {
            BaiduAction.onRequestPermissionsResult(1024,
                    AppConstant.PermissionGroup.phoneState,
                    new int[]{PackageManager.PERMISSION_GRANTED});
            // The flag defaults to false, so a fresh install sees the agreement dialog before any
            // token request.
            boolean agreeLoginAareement = (Boolean) SpUtils.get(OneKeyLoginActivity.this, LoginActivity.AGREE_LOGIN_AREEMENT, false);
            if (!agreeLoginAareement) {
                initAgreementDialog();
            } else {
                getLoginToken(10000);
            }
        }
    }

    /**
     * Results come back through mTokenResultListener; every caller here passes 10000.
     */
    public void getLoginToken(int timeOut) {
        mPhoneNumberAuthHelper.getLoginToken(this,timeOut);
    }

    @Override
    public void showLoading() {
        progressDialogUtils.show();
    }

    @Override
    public void hideLoading() {
        progressDialogUtils.dismiss();
    }

    /**
     * Shows the error and opens LoginActivity without finishing this activity.
     */
    @Override
    public void showErrorMsg(String error_msg) {
        ToastUtil.showShort(mContext,error_msg);
        launchActivity(new Intent(this,LoginActivity.class));
    }

    @Override
    public void showMessage(String message) {
        // Rejects a null message, then shows the text as a snackbar through ArmsUtils.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // Most navigation in this class goes through here, and a null intent is rejected.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismisses and drops the dialog helper, releases the UI config and detaches the token
        // listener, so the helper stops calling back into this destroyed activity.
        super.onDestroy();
        if (progressDialogUtils != null) {
            progressDialogUtils.dismiss();
            progressDialogUtils = null;
        }
        if (mUIConfig != null) {
            mUIConfig.release();
        }
        if (mPhoneNumberAuthHelper != null) {
            mPhoneNumberAuthHelper.setAuthListener(null);
        }
    }

    @Override
    public void loginSuccess(UserLoginInfoBean response) {
        //保存用户信息
        SpUtils.put(mContext,"user_nick_name",response.getNickname());
        // The session values must be written first, because the IM login below reads its account
        // and token back through SpUtils instead of from response.
        SpUtils.put(mContext,"user_phone",response.getPhone());
        SpUtils.put(mContext,"user_token",response.getToken());
        SpUtils.put(mContext,"user_im_token",response.getImToken());
        SpUtils.put(mContext,"user_im_account",response.getImAccount());
        //插入数据库
        UserEntity userEntity = new UserEntity(response.getPhone(),response.getRegistrationDate());
        // insertOrReplace overwrites a row with the same key instead of failing on a duplicate.
        DaoManager.getInstance().getDaoSession().insertOrReplace(userEntity);
        //提示登录成功
        ToastUtil.showShort(mContext,"一键登录成功");
        // Resets the stored order and page state for the new session: currentIndexPage goes to -1
        // and the other three go to 0.
        SpUtils.put(this,"home_current_order_id",0);
        SpUtils.put(this,"orderStatus",0);
        SpUtils.put(this,"orderType",0);
        SpUtils.put(this,"currentIndexPage",-1);
        //登录IM
        LoginInfo loginInfo = new LoginInfo((String)SpUtils.get(BaseApp.getInstance(),"user_im_account",""),(String)SpUtils.get(BaseApp.getInstance(),"user_im_token",""));
        // Every IM outcome leads to postToPage. Success goes through imActiveSession and then
        // imActiveSessionResult, while failure and exception call postToPage directly, so an IM
        // problem does not block navigation.
        NimUIKit.login(loginInfo, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                NimUIKit.setAccount((String)SpUtils.get(BaseApp.getInstance(),"user_im_account",""));
                NIMClient.toggleNotification(true);
                StatusBarNotificationConfig  sbnc = new StatusBarNotificationConfig();
                sbnc.ring = true;//可以设置其他参数
                NIMClient.updateStatusBarNotificationConfig(sbnc);
                // If mPresenter is null here, nothing follows and no page is opened.
                if (mPresenter != null) {
                    mPresenter.imActiveSession();
                }
            }
            @Override
            public void onFailed(int code) {
                Log.i(TAG,"IM登录失败:"+code);
                mPresenter.postToPage();
            }
            @Override
            public void onException(Throwable exception) {
                Log.i(TAG,"IM登录异常:"+exception.getMessage());
                mPresenter.postToPage();
            }
        });
    }

    @Override
    public void imActiveSessionResult() {
        // Second step after a successful IM login: asks the presenter which page comes next.
        mPresenter.postToPage();
    }

    @Override
    public void getToPageSuccess(ToPageBean bean) {
        // true opens LabelSelectionActivity and false opens HomeActivity; both paths finish this
        // screen.
        boolean select_service_tag = bean.getRet().isSelect_service_tag();
        if (select_service_tag) {
            //需要选择服务标签
            launchActivity(new Intent(this, LabelSelectionActivity.class));
            finish();
        } else {
            //如果选过了需要进行首页展示
            launchActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // Gives every startActivityForResult from this activity the same left-slide transition
        // that the redirects use.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    /**
     * Shows a modal dialog that holds up the flow. Agree records consent, starts the token request
     * and saves the flag; disagree ends the whole process.
     */
    void initAgreementDialog() {
        SpannableString policyText = getPrivacyPolicyData();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_login_agreement,null,false);
        builder.setView(view);
        TextView tv_login_agreement_title = view.findViewById(R.id.tv_login_agreement_title);
        TextView tv_login_agreement_content = view.findViewById(R.id.tv_login_agreement_content);
        TextView tv_login_agreement_disagree = view.findViewById(R.id.tv_login_agreement_disagree);
        TextView tv_login_agreement_agree = view.findViewById(R.id.tv_login_agreement_agree);
        tv_login_agreement_title.getPaint().setFakeBoldText(true);
        final AlertDialog alertDialog = builder.show();
        Window window = alertDialog.getWindow();
        if (window !=null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //设置dialog显示大小
            window.setLayout(-1, -2);
            Display display = getWindowManager().getDefaultDisplay();
            // Example on a 1080x2400 display: minimum content height 960, dialog width 864 and
            // dialog height 1440.
            int height = (int) (display.getHeight() * 0.4);
            view.setMinimumHeight(height);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (display.getWidth()*0.8);
            lp.height =(int) (display.getHeight() * 0.6);
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
        // Neither back nor a touch outside can close the dialog, so the user must tap one of the
        // two buttons.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        // LinkMovementMethod is needed for the ClickableSpans in policyText to receive taps.
        tv_login_agreement_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_login_agreement_content.setText(policyText);
        view.findViewById(R.id.tv_login_agreement_agree).setOnClickListener(v -> {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            BaiduAction.setPrivacyStatus(1);
            getLoginToken(10000);
            // Once the flag is saved, later launches skip the dialog and go straight to
            // getLoginToken.
            SpUtils.put(this, LoginActivity.AGREE_LOGIN_AREEMENT, true);
        });
        view.findViewById(R.id.tv_login_agreement_disagree).setOnClickListener(v -> {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            BaiduAction.setPrivacyStatus(-1);
            // Declining ends the whole process, not just this activity.
            System.exit(0);
        });
    }


    /**
     * Requests the phone-state group as one combined result. Whatever the outcome, the flow goes
     * on to the agreement check, so a denial only adds a toast.
     */
    private void checkMPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(AppConstant.PermissionGroup.phoneState)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            //百度统计
                            BaiduAction.onRequestPermissionsResult(1024,
                                    AppConstant.PermissionGroup.phoneState,
                                    new int[]{PackageManager.PERMISSION_GRANTED});
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            //只是拒绝了权限申请
                            ToastUtil.showLong(OneKeyLoginActivity.this,"为了更好的服务，建议您开启权限");
                        } else {
                            ToastUtil.showLong(OneKeyLoginActivity.this,"为了更好的服务，建议您开启权限");
                        }
                        boolean agreeLoginAareement = (Boolean) SpUtils.get(OneKeyLoginActivity.this, LoginActivity.AGREE_LOGIN_AREEMENT, false);
                        if (!agreeLoginAareement) {
                            initAgreementDialog();
                        } else {
                            getLoginToken(10000);
                        }
                    }
                });
    }


    /**
     * Builds the dialog text from two stored strings: the text itself and a JSON object that maps
     * phrases to URLs. Each key other than title that appears in the text becomes a recolored link
     * to its URL.
     */
    private SpannableString getPrivacyPolicyData() {
        String client_policy_suggests = (String) SpUtils.get(this, "client_policy_suggests", "");
        String client_policy_suggests_map = (String) SpUtils.get(this, "client_policy_suggests_map", "");
        SpannableString spannableString = new SpannableString(client_policy_suggests);
        Gson gson = new Gson();
        // An empty stored map string makes Gson return null, and the text is then shown with no
        // links.
        HashMap<String,String> hashMap = gson.fromJson(client_policy_suggests_map,HashMap.class);
        if (hashMap != null) {
            Set<String> strings = hashMap.keySet();
            for (String key : strings) {
                if (key.equals("title")) {
                    continue;
                }
                String url = hashMap.get(key);
                // Only the first occurrence of a phrase is linked, and a phrase missing from the
                // text is skipped. Example: the text "Read the Privacy Policy" with key "Privacy
                // Policy" gives start 9 and end 23.
                int startIndex = client_policy_suggests.indexOf(key);
                if (startIndex < 0) {
                    continue;
                }
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // Each span captures its own url, so each phrase opens its own entry in
                        // WebViewActivity.
                        WebViewActivity.OpenInstance(mContext,url,-1);
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Removes the default link underline; the color comes from the separate
                        // span below.
                        ds.setUnderlineText(false);
                    }
                };
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
                spannableString.setSpan(clickableSpan, startIndex, startIndex + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //给这段文字添加不同的颜色
                ForegroundColorSpan myColorSpan = new ForegroundColorSpan(Color.parseColor("#FFFF8F1F"));
                spannableString.setSpan(myColorSpan, startIndex, startIndex + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }
}
