/*
 * Sets up the whole process at start-up. An arms-framework AppDelegate gets the base context first
 * and the onCreate call next. The WeChat API, the IM SDK with its vendor push config, the push
 * helpers, the crash handler, the local database and the video display type are then initialised.
 * The IM UI kit, Baidu action tracking, Heytap push, Bugly upgrades and statistics run only in the
 * main process. Static fields expose the application, its base context and the WeChat API, and the
 * Bugly upgrade dialog rebinds its buttons as a download progresses.
 */
package com.fennovel.portalapp.app.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.multidex.MultiDexApplication;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.action.BaiduAction;
import com.heytap.msp.push.HeytapPushManager;
import com.home.statistics.collector.HomeActivityLifecycleCollector;
import com.home.statistics.collector.HomeExceptionCollector;
import com.home.statistics.processor.HomeSubmitProcessor;
import com.huawei.hms.support.common.ActivityMgr;
import com.jess.arms.base.App;
import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.download.FileHelper;
import com.jess.arms.greenDao.DaoManager;
import com.jess.arms.utils.Preconditions;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.wrapper.MessageRevokeTip;
import com.netease.nim.uikit.api.wrapper.NimUserInfoProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.tencent.bugly.beta.ui.UILifecycleListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.PushHelper;
import com.fennovel.portalapp.app.config.StatisticsConfigDemo;
import com.fennovel.portalapp.app.utils.CrashHandler;
import com.fennovel.portalapp.app.utils.LogUtil;
import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.im.NimDemoLocationProvider;
import com.fennovel.portalapp.im.SessionHelper;
import com.fennovel.portalapp.im.broadcastreceiver.MyMixPushMessageHandler;
import com.fennovel.portalapp.mvp.ui.activity.home.HomeActivity;
import com.fennovel.portalapp.mvp.ui.activity.login.LoginActivity;
import com.fennovel.portalapp.mvp.ui.adapter.UpdateDialogAdapter;

import java.text.DecimalFormat;
import java.util.Arrays;

import xyz.doikki.videoplayer.util.L;

/**
 * ================================================
 * App 全局配置
 * <p>
 * ================================================
 */
public class BaseApp extends MultiDexApplication implements App {
    /**
     * Public and static, assigned in regToWx during onCreate, so it stays null for any code that
     * runs before the application is created.
     */
    public static IWXAPI api;                    //微信 API
    /**
     * Holds the base context passed to attachBaseContext, not the Application itself; getInstance
     * returns it, and loginInfo, options and NimUIKit.init read it.
     */
    private static Context mContext;
    private AppDelegate mAppDelegate;
    private static BaseApp instance;

    /**
     * Returns the object stored in attachBaseContext, which runs before onCreate, so callers see
     * null only if they run before the process attaches.
     */
    public static BaseApp getApplication() {
        return instance;
    }

    public static Context getInstance() {
        return mContext;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mContext = base;
        instance = this;
        //调用 mAppDelegate 的 attachBaseContext, 处理对应 Context 的逻辑
        if (mAppDelegate == null) {
            // Created only once; onCreate and onTerminate skip the delegate calls when it is null,
            // while getAppComponent fails instead.
            mAppDelegate = new AppDelegate(base);
        }
        mAppDelegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 须保证 mAppDelegate 不为 null, 调用 AppDelegate 的 onCreate 方法
        if (mAppDelegate != null) {
            mAppDelegate.onCreate(this);
        }

        regToWx();
        // Runs in every process, unlike the block below; loginInfo may pass null, and options
        // supplies the notifier, storage path and vendor push settings.
        NIMClient.init(this, loginInfo(), options());
        // 以下逻辑只在主进程初始化时执行
        if (NIMUtil.isMainProcess(this)) {
            // Only the main process gets the UI kit, location provider, session setup, mix-push
            // handler, activity manager and Baidu action tracking; NimUIKit.init uses the base
            // context stored in attachBaseContext.
            NimUIKit.init(mContext);
            // 设置地理位置提供者。如果需要发送地理位置消息，该参数必须提供。如果不需要，可以忽略。
            NimUIKit.setLocationProvider(new NimDemoLocationProvider());
            // 会话窗口的定制初始化。
            SessionHelper.init();
            // 注册混合推送回调
            NIMPushClient.registerMixPushMessageHandler(new MyMixPushMessageHandler());

            ActivityMgr.INST.init(this);

            BaiduAction.setPrintLog(LogUtil.isDeBug());
            // 百度 ActionSDK 数据源 ID 与密钥
            BaiduAction.init(this, 0L, "YOUR_BAIDU_ACTION_SECRET_KEY");
            BaiduAction.setActivateInterval(this, 7);
        }

        // preInit runs on the calling thread in every process, while initPushSDK completes setup
        // on a worker thread, and only when PushHelper reports the main process.
        PushHelper.preInit(this);
        initPushSDK();

        CrashHandler crashHandler = CrashHandler.getInstance();
        //注册crashHandler
        crashHandler.init(getApplicationContext());

        L.setDebug(false);

        DaoManager.getInstance().init(mContext);

        // A second main-process check; Heytap push, Bugly and statistics are set up only there,
        // after the crash handler and database.
        if (NIMUtil.isMainProcess(this)) {
            HeytapPushManager.init(this, true);
            initBugly();
            initStatistics();
        }

        GSYVideoType.setShowType(4);

    }

    private void initPushSDK() {
        // The main-process test here is PushHelper's own, separate from NIMUtil; the thread is
        // started and not joined, so onCreate returns before PushHelper.init completes.
        if (PushHelper.isMainProcess(this)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PushHelper.init(getApplicationContext());
                }
            }).start();
        }
    }

    /**
     * Shared by options(); returns null for notification content and ticker, and builds revoke
     * tips through MessageRevokeTip from the revoked message and account.
     */
    private static MessageNotifierCustomization messageNotifierCustomization = new MessageNotifierCustomization() {
        @Override
        public String makeNotifyContent(String nick, IMMessage message) {
            return null;
        }

        @Override
        public String makeTicker(String nick, IMMessage message) {
            return null;
        }

        @Override
        public String makeRevokeMsgTip(String revokeAccount, IMMessage item) {
            return MessageRevokeTip.getRevokeTipContent(item, revokeAccount);
        }
    };

    // 未缓存云信账号或令牌时返回 null，不自动登录
    private LoginInfo loginInfo() {
        // Both values come from shared preferences with an empty default, so a fresh install
        // yields "" and the method returns null; the account goes to NimUIKit only when both are
        // present.
        final String account = (String) SpUtils.get(mContext, "user_im_account", "");
        final String token = (String) SpUtils.get(mContext, "user_im_token", "");
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            NimUIKit.setAccount(account);
            return new LoginInfo(account, token);
        }
        return null;
    }

    private SDKOptions options() {
        SDKOptions options = new SDKOptions();

        options.preloadAttach = true;

        /**
         * 用户信息提供者。目前主要用于提供通知栏消息和桌面快捷方式中的用户信息
         */
        options.userInfoProvider = new NimUserInfoProvider(mContext);

        options.messageNotifierCustomization = messageNotifierCustomization;

        /**
         * 配置 APP 保存图片/语音/文件/log 等数据的目录
         */

        options.sdkStorageRootPath = FileHelper.getFileDefaultPath() + "/nim";

        // IM files are kept under FileHelper's default path with /nim appended, and vendor push
        // credentials come from buildMixPushConfig.
        options.mixPushConfig = buildMixPushConfig();

        return options;
    }

    //厂商推送配置
    private static MixPushConfig buildMixPushConfig() {
        // Fills the app ids, keys and certificate names for each vendor channel; the vivo channel
        // gets only a certificate name here.
        MixPushConfig config = new MixPushConfig();
        // 小米推送
        config.xmAppId = "YOUR_XIAOMI_APP_ID";
        config.xmAppKey = "YOUR_XIAOMI_APP_KEY";
        config.xmCertificateName = "push_xiaomi";
        // 华为推送
        config.hwAppId = "YOUR_HUAWEI_APP_ID";
        config.hwCertificateName = "push_huawei";
        config.vivoCertificateName = "push_vivo";

        // OPPO 推送
        config.oppoAppId = "YOUR_OPPO_APP_ID";
        config.oppoAppKey = "YOUR_OPPO_APP_KEY";
        config.oppoAppSercet = "YOUR_OPPO_APP_SECRET";
        config.oppoCertificateName = "push_oppo";

        //魅族
        config.mzAppId = "YOUR_MEIZU_APP_ID";
        config.mzAppKey = "YOUR_MEIZU_APP_KEY";
        config.mzCertificateName = "push_meizu";

        return config;
    }

    private void regToWx() {
        // The third argument turns on signature checking; the same id is registered now and again
        // whenever the refresh broadcast arrives.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        // The anonymous receiver is registered on the application for as long as the process
        // lives; each ACTION_REFRESH_WXAPP broadcast repeats registerApp on the static api.
        registerReceiver(new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Forwards termination only when the delegate exists.
        if (mAppDelegate != null) {
            this.mAppDelegate.onTerminate(this);
        }

    }

    /**
     * 返回 {@link #mAppDelegate} 持有的 AppComponent
     */
    @Override
    public AppComponent getAppComponent() {
        // Fails when the delegate is null or does not implement App; past both checks the cast
        // below holds and the component comes from the delegate.
        Preconditions.checkNotNull(mAppDelegate, "%s cannot be null", AppDelegate.class.getName());
        Preconditions.checkState(mAppDelegate instanceof App, "%s must be implements %s", AppDelegate.class.getName(),
                App.class.getName());
        return ((App) mAppDelegate).getAppComponent();
    }

    /**
     * 初始化统计
     */
    private void initStatistics() {
        // 注册 Activity 生命周期收集
        registerActivityLifecycleCallbacks(
                new HomeActivityLifecycleCollector(new StatisticsConfigDemo(this)));
        // 捕捉异常
        Thread.setDefaultUncaughtExceptionHandler(new HomeExceptionCollector(this));
        // 提交统计信息
        new HomeSubmitProcessor(this).start();
    }


    /**
     * Package-private and called from initBugly before Bugly.init, so the custom layout and
     * lifecycle listener are in place before Bugly initialises.
     */
    void initBuglyUpdateIU() {
        Beta.upgradeDialogLayoutId = R.layout.dialog_bugly_update;
        Beta.upgradeDialogLifecycleListener = new UILifecycleListener<UpgradeInfo>() {
            @Override
            public void onCreate(Context context, View view, UpgradeInfo upgradeInfo) {
                // All views are looked up in the inflated dialog_bugly_update layout; confirmTv is
                // captured by every click and download listener below, so later label changes
                // reach the same button.
                TextView confirmTv = view.findViewById(R.id.tv_btn_update);
                confirmTv.setText(Beta.strUpgradeDialogUpgradeBtn);
                confirmTv.setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.tv_btn_cancel)).setText(Beta.strUpgradeDialogCancelBtn);
                view.findViewById(R.id.tv_btn_cancel).setVisibility(View.VISIBLE);
                ((TextView) view.findViewById(R.id.tv_version_num)).setText("V" + upgradeInfo.versionName);
                ((RecyclerView) view.findViewById(R.id.recyclerview)).setLayoutManager
                        (new LinearLayoutManager(context));
                // newFeature is split on semicolons into one list row per piece: "Fix login;Faster
                // feed" gives two rows, and a string with no semicolon gives one.
                String[] content = upgradeInfo.newFeature.split(";");
                ((RecyclerView) view.findViewById(R.id.recyclerview)).setAdapter(new UpdateDialogAdapter(Arrays.asList(content)));
                // A reopened dialog whose download already finished shows the install label
                // instead of the upgrade label.
                DownloadTask downloadTask = Beta.getStrategyTask();
                // 状态 1：已下载完成
                if (downloadTask.getStatus() == 1) {
                    confirmTv.setText(Beta.strUpgradeDialogInstallBtn);
                }
                // Progress is saved over total as doubles, times 100, in this pattern: 512 of 2048
                // bytes gives "25.0%", and 5 percent becomes "05.0%"; a zero total yields NaN or
                // Infinity rather than throwing.
                DecimalFormat df = new DecimalFormat("00.0");
                // The first click starts the download; onReceive, onCompleted and onFailed later
                // replace this handler.
                confirmTv.setOnClickListener(v -> Beta.startDownload());
                DownloadListener downloadListener = new DownloadListener() {
                    @Override
                    public void onReceive(DownloadTask downloadTask) {
                        ((TextView) view.findViewById(R.id.tv_btn_update)).setText
                                (df.format(((double) downloadTask.getSavedLength() / (double) downloadTask.getTotalLength()) * 100) + "%");
                        // The button's click handler is replaced on every progress tick. While
                        // downloading it cancels the download and shows the continue label; in
                        // any other status it calls startDownload.
                        view.findViewById(R.id.tv_btn_update).setOnClickListener(v -> {
                            if (downloadTask.getStatus() != DownloadTask.DOWNLOADING) {
                                Beta.startDownload();
                            } else {
                                Beta.cancelDownload();
                                confirmTv.setText(Beta.strUpgradeDialogContinueBtn);
                            }
                        });
                    }

                    @Override
                    public void onCompleted(DownloadTask downloadTask) {
                        // Only a finished task (status 1) switches to the install label; the click
                        // then calls startDownload and, unless the upgrade is forced, finishes the
                        // dialog activity.
                        if (downloadTask.getStatus() == 1) {
                            confirmTv.setText(Beta.strUpgradeDialogInstallBtn);
                            confirmTv.setOnClickListener(v -> {
                                Beta.startDownload();
                                if (upgradeInfo.upgradeType != 2) {
                                    ((Activity) context).finish();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailed(DownloadTask downloadTask, int errorCode, String errorMsg) {
                        // Any failure shows the retry label; the click restarts the download and
                        // finishes the dialog activity for upgrades that are not forced.
                        confirmTv.setText(Beta.strUpgradeDialogRetryBtn);
                        confirmTv.setOnClickListener(v -> {
                            Beta.startDownload();
                            if (upgradeInfo.upgradeType != 2) {
                                ((Activity) context).finish();
                            }
                        });
                    }
                };
                // Registered each time the dialog is created and removed in onDestroy, so progress
                // updates reach only the dialog being shown.
                Beta.registerDownloadListener(downloadListener);
                // 升级类型 2：强制升级，不允许取消
                if (upgradeInfo.upgradeType == 2) {
                    // Forced upgrades hide cancel and give confirm a different background; other
                    // upgrades finish the host activity when cancel is tapped.
                    view.findViewById(R.id.tv_btn_cancel).setVisibility(View.GONE);
                    confirmTv.setBackgroundResource(R.drawable.shape_update_confirm_all);
                } else {
                    ((TextView) view.findViewById(R.id.tv_btn_cancel)).setOnClickListener(
                            v -> ((Activity) context).finish());
                }
            }

            @Override
            public void onStart(Context context, View view, UpgradeInfo upgradeInfo) {

            }


            @Override
            public void onResume(Context context, View view, UpgradeInfo upgradeInfo) {
            }

            @Override
            public void onPause(Context context, View view, UpgradeInfo upgradeInfo) {

            }

            @Override
            public void onStop(Context context, View view, UpgradeInfo upgradeInfo) {
            }

            @Override
            public void onDestroy(Context context, View view, UpgradeInfo upgradeInfo) {
                // Drops the listener registered in onCreate so progress no longer writes to this
                // dialog's views.
                Beta.unregisterDownloadListener();
            }
        };
    }

    /**
     * 初始化 Bugly 及升级对话框
     */
    private void initBugly() {

        // The dialog layout and listener are set first, and every Beta field below is assigned
        // before Bugly.init at the end reads them.
        initBuglyUpdateIU();
        Beta.autoInit = true;
        Beta.autoCheckUpgrade = true;
        Beta.upgradeCheckPeriod = 10000;
        Beta.initDelay = 1000;
        Beta.largeIconId = R.drawable.ic_launcher;
        Beta.smallIconId = R.drawable.ic_small_notify_icon;
        Beta.defaultBannerId = R.drawable.ic_launcher;
        // Downloaded packages go to the shared public Downloads directory.
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Beta.showInterruptedStrategy = true;
        // The upgrade dialog may appear only over these three activities.
        Beta.canShowUpgradeActs.add(HomeActivity.class);
        Beta.canShowUpgradeActs.add(LoginActivity.class);
        Beta.canShowUpgradeActs.add(LoginAuthActivity.class);
        Beta.enableNotification = true;
        Beta.enableHotfix = false;

        Beta.canShowApkInfo = true;
        Beta.autoDownloadOnWifi = false;
        // The last argument is Bugly's debug flag, here off; this call picks up all the Beta
        // settings above.
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

}
