/*
 * Startup screen. It first points the network layer at a base URL and asks the presenter for an
 * access time. It saves the signing and auth values it gets back, along with the config URLs. It
 * then compares the app version with the server's minimum and current versions. That leads either
 * to an update dialog or to downloading a splash picture. Every path that goes on ends in
 * goToOneKeyLogin, which opens the guide, login or home screen and finishes this activity.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.download.DownLoadImageService;
import com.jess.arms.download.FiledDownLoadUtils;
import com.jess.arms.net.NetWorkManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.DialogUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ProgressDialogUtils;
import com.jess.arms.utils.ToastUtil;
import com.jess.arms.widget.MsgDialog;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.base.BaseApp;
import com.fennovel.portalapp.app.config.applyOptions.interceptor.HeaderInterceptor;
import com.fennovel.portalapp.app.utils.Base64Util;
import com.fennovel.portalapp.app.utils.RSAUtil;
import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.di.component.DaggerStartUpComponent;
import com.fennovel.portalapp.mvp.contract.StartUpContract;
import com.fennovel.portalapp.mvp.model.api.Api;
import com.fennovel.portalapp.mvp.model.entity.AccessTimeBean;
import com.fennovel.portalapp.mvp.model.entity.ConfigInfoBean;
import com.fennovel.portalapp.mvp.presenter.StartUpPresenter;
import com.fennovel.portalapp.mvp.ui.activity.home.HomeActivity;
import com.fennovel.portalapp.mvp.ui.activity.login.OneKeyLoginActivity;
import com.fennovel.portalapp.mvp.ui.widget.ReflectTextView;
import com.fennovel.portalapp.mvp.ui.widget.dialog.UpdateDialog;

import java.util.Arrays;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import razerdp.basepopup.BasePopupWindow;

/**
 * 启动页
 */
public class StartUpActivity extends BaseActivity<StartUpPresenter> implements StartUpContract.View {


    /**
     * The four bound views are filled by StartUpActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, and are set to null again on unbind.
     */
    @BindView(R.id.tv_register_days)
    ReflectTextView tvRegisterDays;

    @BindView(R.id.tv_day)
    TextView tvDay;

    @BindView(R.id.layout_welcome)
    LinearLayout layoutWelcome;

    @BindView(R.id.tv_welcome)
    TextView tvWelcome;
    /**
     * Set in initData, so showLoading and hideLoading must not run before initData.
     */
    private ProgressDialogUtils progressDialogUtils;
    private int registrationDays;
    /**
     * Only the base URL picker sets this. It is null-checked wherever it is dismissed, because the
     * picker may never have been built.
     */
    private android.app.AlertDialog mBaseUrlAlertDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects the
        // presenter through StartUpActivity_MembersInjector.
        DaggerStartUpComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_start_up;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fullScreen();

        progressDialogUtils =ProgressDialogUtils.getInstance(mContext);
        // Reads the splash picture path that downloadScreenPic stored on an earlier launch; it
        // defaults to an empty string and is only logged here.
        String startScreenPic = (String) SpUtils.get(mContext, "START_SCREEN_PIC", "");
        Log.e(TAG, "initData: filePath："+startScreenPic);
        if ("debug".equals("inside")) {
            //延迟700ms后弹窗选择base_url
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showBaseUrlSelectDialog();
                }
            }, 700);

        } else {
            showBaseUrlSelectDialog();
        }
    }


    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void saveAccessTimeInfo(AccessTimeBean accessTimeBean) {
        // Keeps the raw access time for signing under wx_access_sign. It RSA-encrypts the bytes of
        // that string with the embedded public key and stores the Base64 text under
        // wx_access_token for auth. Any exception is only printed, so one or both values may then
        // be missing from preferences.
        try {
            String access_time = accessTimeBean.getAccess_time();//用于签名的
            SpUtils.put(this, "wx_access_sign", access_time);
            byte[] minwen = RSAUtil.encrypt(RSAUtil.loadPublicKeyByStr("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC3qlq8mzo14XnJ7ci8+sEMPsULgww3lRa6l9rhInY6RbdvDp+rNdYn4ROsvm5OjDh15YKsByRQ6HNd0pxS654k9MX2cdn98vFxE5FZa9P2cBrzj2NQGjpBEvYcTQ0iWRTntDPy0dr/PFnJqkN3wyCk62uu8prwmvm31A1ZgWsuNwIDAQAB"), access_time.getBytes());

            String miwenStr = Base64Util.getInstance().encodeToString(minwen);
            SpUtils.put(this, "wx_access_token", miwenStr);//用于鉴权的
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {

        progressDialogUtils.show();

    }

    @Override
    public void hideLoading() {
        progressDialogUtils.dismiss();
    }

    @Override
    public void showErrorMsg(String msg) {

        // Closes the URL picker so the error toast is not shown behind an open dialog.
        if (mBaseUrlAlertDialog != null) {
            mBaseUrlAlertDialog.dismiss();
        }
        ToastUtil.showShort(mContext, msg);

    }

    @Override
    public void goToOneKeyLogin() {

        // The flag is false on first launch. It is set to true before the guide opens, so later
        // launches take the delayed branch.
        boolean isShowAlready = (boolean) SpUtils.get(this, "is_show_already", false);
        if (isShowAlready) {
            // Waits 1500 ms before moving on. An empty or missing user_token opens
            // OneKeyLoginActivity, and any stored token opens HomeActivity.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (mBaseUrlAlertDialog != null) {
                        mBaseUrlAlertDialog.dismiss();
                    }
                    String user_token = (String) SpUtils.get(BaseApp.getInstance(), "user_token", "");
                    if (TextUtils.isEmpty(user_token)){
                        launchActivity(new Intent(StartUpActivity.this, OneKeyLoginActivity.class));
                    }else{
                        launchActivity(new Intent(StartUpActivity.this, HomeActivity.class));
                    }

                    finish();
                }
            }, 1500);

        } else {
            SpUtils.put(this, "is_show_already", true);
            launchActivity(new Intent(this, GuideActivity.class));
            finish();

        }
    }

    @Override
    public void showBaseUrlSelectDialog() {

        if ("debug".equals("inside")) {
            // The position tapped is passed to Api.getBaseUrl, so these labels must stay in the
            // same order as the indexes that method maps.
            final String[] item = new String[]{"正式环境","测试6.6","开发者A","开发者A88","开发者B","开发者C","开发者D","开发者E","开发者F","开发者G","开发者Ghttps","开发者H","开发","内网穿透-开发者E","内网穿透-开发者B","内网穿透-开发者H","开发者I","开发者J","开发者J内网","灰度"};

            android.app.AlertDialog.Builder alertBuilder = new android.app.AlertDialog.Builder(this);
            alertBuilder.setTitle("需要链接的地址（必选）");
            // After picking, it sets the global domain, registers the header interceptor, and only
            // then requests the access time, so that request already uses the chosen host and
            // headers.
            alertBuilder.setItems(item, (dialog, index) -> {

                    RetrofitUrlManager
                            .getInstance()
                            .setGlobalDomain((Api.getBaseUrl(index)));
                NetWorkManager
                        .getInstance()
                        .addHeaderInterceptor(new HeaderInterceptor(BaseApp.getInstance()), "https://api.service.example");

                ((StartUpPresenter) mPresenter).getAccessTime();



            });

            mBaseUrlAlertDialog = alertBuilder.create();
            mBaseUrlAlertDialog.show();
            LogUtils.setLog(true);

        } else {
            if ("debug".equals("debug")) {
                // Uses the base URL at index 0 and registers the header interceptor before the
                // access-time request goes out.
                RetrofitUrlManager
                        .getInstance()
                        .setGlobalDomain((Api.getBaseUrl(0)));
                NetWorkManager
                        .getInstance()
                        .addHeaderInterceptor(new HeaderInterceptor(BaseApp.getInstance()), "https://api.service.example");

                mPresenter.getAccessTime();

            }else {
                // This path keeps whatever domain RetrofitUrlManager already holds and only adds
                // the header interceptor before requesting.
                NetWorkManager
                        .getInstance()
                        .addHeaderInterceptor(new HeaderInterceptor(BaseApp.getInstance()), "https://api.service.example");

                mPresenter.getAccessTime();

            }

        }


    }


    @Override
    public void getConfigSuccess( ConfigInfoBean value) {

        // Saves each config URL under its own preference key for other screens to read. The
        // upgrade URL is also saved under update_apk_url. getVersion() must not be null, since it
        // is dereferenced here and again in checkAppVersion.
        SpUtils.put(this,"appointment_url",value.getAppointment_url());
        SpUtils.put(this,"service_cata_url",value.getService_cata_url());
        SpUtils.put(this,"service_program_url",value.getService_program_url());
        SpUtils.put(this,"user_agreement_url",value.getUser_agreement_url());
        SpUtils.put(this,"privacy_agreement_url",value.getPrivacy_agreement_url());

        SpUtils.put(this,"update_apk_url",value.getVersion().getUpgrade_url());
        SpUtils.put(this,"mine_url",value.getPersonal_center_url());

        SpUtils.put(this,"client_policy_suggests",value.getClient_policy_suggests());
        SpUtils.put(this,"client_policy_suggests_map",value.getClient_policy_suggests_map());

        SpUtils.put(this,"active_logo",value.getActive_logo());

        // The version check comes after the values are saved, so they are stored whatever the
        // update outcome.
        checkAppVersion(value);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismisses the picker if it is still showing so the window is not leaked. Clearing the
        // field also makes later null checks skip it.
        if (mBaseUrlAlertDialog != null) {
            mBaseUrlAlertDialog.dismiss();
            mBaseUrlAlertDialog = null;
        }
    }


    private void checkAppVersion(ConfigInfoBean obj) {

        String versionName = DeviceUtils.getVersionName(mContext);
        // Version strings are compared as integers with the dots removed, for example "2.3.1"
        // becomes 231. A name with any non-digit left after that makes Integer.valueOf throw
        // NumberFormatException.
        int localVersion = Integer.valueOf(versionName.replace(".", ""));//本地app版本号
        int minVersion=Integer.valueOf(obj.getVersion().getMin_version().replace(".",""));//当前版本(强制升级)
        int currentVersion=Integer.valueOf(obj.getVersion().getCurrent_version().replace(".",""));//选择升级版本
        // Example: local 230 with minimum 231 forces an update. Local 231 with minimum 231 and
        // current 240 offers an optional one. Local 240 or higher skips the dialog and goes on to
        // the splash picture.
        if (localVersion < minVersion) {    //强制升级
            showUpdateDialogNew(false, obj.getVersion().getUpgrade_url(), obj.getVersion().getContent(),obj.getScreen_url());
        } else if (localVersion >= minVersion && localVersion < currentVersion) {   //选择升级
            showUpdateDialogNew(true, obj.getVersion().getUpgrade_url(), obj.getVersion().getContent(),obj.getScreen_url());
        } else {//不需要升级
            Log.e(TAG, "checkAppVersion: "+obj.getScreen_url());
            downloadScreenPic(obj.getScreen_url());

        }
    }

    /**
     * Older dialog variant. When the update is optional, the left button goes on to the splash
     * picture and the right button downloads the APK. When it is forced, the only button
     * downloads, so the startup flow stops there.
     */
    public void showUpdateDialog(boolean cancelAble, String url, String msg, String screenUrl) {


        if (cancelAble) {//选择升级
            //更新dialog  点击取消的为关闭
            DialogUtils.showUpdateDialog(mContext, msg, new MsgDialog.LeftBtnClickListener() {
                @Override
                public void onClick() {
                    downloadScreenPic(screenUrl);
                }
            }, new MsgDialog.RightBtnClickListener() {
                @Override
                public void onClick() {
                    try {
                        FiledDownLoadUtils.downLoadFiled(StartUpActivity.this, url);
                        // The URL is saved only after downLoadFiled returns without throwing; a
                        // failure shows the url_error toast instead.
                        SpUtils.put(mContext, "update_apk_url", url);
                    } catch (Exception e) {
                        ToastUtil.showShort(mContext, getString(R.string.url_error));
                    }
                }
            });
        } else {    //强制升级
            DialogUtils.showUpdateDialog(mContext, msg, new MsgDialog.LeftBtnClickListener() {
                @Override
                public void onClick() {
                    try {
                        FiledDownLoadUtils.downLoadFiled(StartUpActivity.this, url);
                        SpUtils.put(mContext, "update_apk_url", url);
                    } catch (Exception e) {
                        ToastUtil.showShort(mContext, getString(R.string.url_error));
                    }
                }
            });
        }

    }

    public void showUpdateDialogNew(boolean cancelAble, String url, String msg, String screenUrl) {


        UpdateDialog updateDialog = new UpdateDialog(StartUpActivity.this);
        String str = msg;
        // The content is split on ";" into one line per entry, for example "Fix A;Fix B" gives two
        // lines. msg must not be null.
        String[] split = str.split(";");
        List<String> strings = Arrays.asList(split);
        updateDialog.setData(strings);
        // An optional update can be dismissed from outside. Its dismiss listener then goes on to
        // the splash picture and navigation. A forced update has no dismiss listener, so only the
        // download button does anything.
        updateDialog.setOutSideDismiss(cancelAble);
        if (cancelAble) {
            updateDialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    downloadScreenPic(screenUrl);
                }
            });
        }
        updateDialog.setOnclickListener(new UpdateDialog.OnClickListener() {
            @Override
            public void onClickListener() {
                try {
                    FiledDownLoadUtils.downLoadFiled(StartUpActivity.this, url);
                    SpUtils.put(mContext, "update_apk_url", url);
                } catch (Exception e) {
                    ToastUtil.showShort(mContext, getString(R.string.url_error));
                }
            }
        });

        updateDialog.showPopupWindow();

    }


    /*
     * 根据url下载开机屏图片
     *
     */

    private void downloadScreenPic(String screenUrl) {
        // With no splash URL (null or empty), it navigates at once without downloading.
        if (screenUrl == null || screenUrl.equals("")) {
            goToOneKeyLogin();

        } else {

            // The download runs on a new plain thread. Success saves the file path for initData to
            // read next launch, and both success and failure go on to goToOneKeyLogin.
            DownLoadImageService service = new DownLoadImageService(mContext, screenUrl,
                    new DownLoadImageService.ImageDownLoadCallBack() {

                        @Override
                        public void onDownLoadSuccess(String filePath) {
                            // Skips navigation when mContext is null, so a callback arriving after
                            // the context is gone does nothing.
                            if (mContext != null) {

                                SpUtils.put(mContext, "START_SCREEN_PIC", filePath);

                                goToOneKeyLogin();
                            }
                        }

                        @Override
                        public void onDownLoadFailed() {
                            if (mContext != null) {

                                goToOneKeyLogin();
                            }
                        }
                    });
            //启动图片下载线程
            new Thread(service).start();
        }
    }

    @Override
    public Context getMyContext() {
        return mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields on this activity by ButterKnife's generated
        // StartUpActivity_ViewBinding.
        ButterKnife.bind(this);
    }

}
