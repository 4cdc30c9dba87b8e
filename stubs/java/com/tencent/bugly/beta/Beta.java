// Stand-in for Bugly's Beta upgrade module (the served crashreport_upgrade cannot reach an upgrade service here); written from this app's call sites.
package com.tencent.bugly.beta;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.tencent.bugly.beta.ui.UILifecycleListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * In-app upgrade. The upgrade service is asked over HTTPS
 * (GET {@value #UPGRADE_URL}?appId=..&versionName=..): 200 with an UpgradeInfo JSON offers an
 * upgrade, 204 offers none. An offered upgrade is shown as a dialog built from
 * upgradeDialogLayoutId on the foreground activity when that activity's class is in
 * canShowUpgradeActs (otherwise as soon as such an activity comes to the front). The package is
 * downloaded with startDownload into storageDir.
 */
public class Beta {
    static final String UPGRADE_URL = "https://upgrade.bugly.example/upgrade";
    private static final String TAG = "Beta";

    public static int upgradeDialogLayoutId;
    public static UILifecycleListener<UpgradeInfo> upgradeDialogLifecycleListener;
    public static String strUpgradeDialogUpgradeBtn = "立即更新";
    public static String strUpgradeDialogCancelBtn = "下次再说";
    public static String strUpgradeDialogInstallBtn = "安装";
    public static String strUpgradeDialogContinueBtn = "继续";
    public static String strUpgradeDialogRetryBtn = "重试";
    public static String strToastYourAreTheLatestVersion = "你已经是最新版了";
    /** Beta starts with Bugly.init. */
    public static boolean autoInit = true;
    /** Ask for an upgrade at start-up and again when the app comes back after upgradeCheckPeriod. */
    public static boolean autoCheckUpgrade = true;
    /** Least time in ms between two automatic checks. */
    public static long upgradeCheckPeriod;
    /** Delay in ms of the first check after init. */
    public static long initDelay;
    // Icons and banner of Bugly's own notification and upgrade page. This stand-in shows neither
    // (the app draws its own dialog), so they are kept only.
    public static int largeIconId;
    public static int smallIconId;
    public static int defaultBannerId;
    /** Where the package is saved; the app's external downloads dir when null. */
    public static File storageDir;
    /** Show again an upgrade whose dialog was closed by its activity going away. */
    public static boolean showInterruptedStrategy = true;
    /** Activities on which an automatically found upgrade may be shown. */
    public static final List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();
    // Switches of Bugly's download notification, hot fix, package details and Wi-Fi
    // pre-download, none of which this stand-in has; kept only.
    public static boolean enableNotification = true;
    public static boolean enableHotfix;
    public static boolean canShowApkInfo = true;
    public static boolean autoDownloadOnWifi;

    private static Context appContext;
    private static String appId;
    private static Handler mainHandler;
    private static Activity foreground;
    private static UpgradeInfo strategy;
    private static DownloadTask task;
    private static boolean pendingShow;
    private static Dialog dialog;
    private static Activity dialogHost;
    private static boolean dialogInterrupted;
    private static long lastCheck;
    private static final List<DownloadListener> downloadListeners = new ArrayList<>();

    /** Starts the module (Bugly.init calls it when autoInit); checks after initDelay when autoCheckUpgrade. */
    public static void init(Context context, String id) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        appId = id;
        mainHandler = new Handler(Looper.getMainLooper());
        if (appContext instanceof Application) {
            ((Application) appContext).registerActivityLifecycleCallbacks(new Tracker());
        }
        if (autoCheckUpgrade) {
            check(false, true, initDelay);
        }
    }

    /** Asks for an upgrade now, as the user would from a "check for updates" button. */
    public static void checkUpgrade() {
        checkUpgrade(true, false);
    }

    /**
     * Asks for an upgrade now. A manual check shows a found upgrade on whatever activity is in
     * front; a manual, not silent one also says so when there is none.
     */
    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        if (appContext == null) {
            return;
        }
        check(isManual, isSilence, 0);
    }

    /** The download of the offered upgrade, or null when none is offered. */
    public static DownloadTask getStrategyTask() {
        return task;
    }

    public static void registerDownloadListener(DownloadListener listener) {
        downloadListeners.add(listener);
    }

    public static void unregisterDownloadListener() {
        downloadListeners.clear();
    }

    /**
     * Starts or continues the download; once it is complete, opens the package installer instead.
     */
    public static void startDownload() {
        if (task == null) {
            return;
        }
        if (task.getStatus() == DownloadTask.COMPLETE) {
            install(task.getSaveFile());
            return;
        }
        task.start(new DownloadTask.Callback() {
            @Override
            public void onProgress(DownloadTask t) {
                mainHandler.post(() -> {
                    for (DownloadListener l : new ArrayList<>(downloadListeners)) {
                        l.onReceive(t);
                    }
                });
            }

            @Override
            public void onCompleted(DownloadTask t) {
                mainHandler.post(() -> {
                    for (DownloadListener l : new ArrayList<>(downloadListeners)) {
                        l.onCompleted(t);
                    }
                });
            }

            @Override
            public void onFailed(DownloadTask t, int code, String msg) {
                mainHandler.post(() -> {
                    for (DownloadListener l : new ArrayList<>(downloadListeners)) {
                        l.onFailed(t, code, msg);
                    }
                });
            }
        });
    }

    public static void cancelDownload() {
        if (task != null) {
            task.stop();
        }
    }

    private static void check(boolean manual, boolean silent, long delay) {
        lastCheck = System.currentTimeMillis();
        new Thread(() -> {
            UpgradeInfo info = null;
            try {
                if (delay > 0) {
                    Thread.sleep(delay);
                }
                info = fetch();
            } catch (IOException | JSONException e) {
                Log.w(TAG, "upgrade check failed: " + e);
            } catch (InterruptedException e) {
                return;
            }
            UpgradeInfo found = info;
            mainHandler.post(() -> onChecked(found, manual, silent));
        }, "bugly-upgrade-check").start();
    }

    private static UpgradeInfo fetch() throws IOException, JSONException {
        String versionName = "";
        try {
            versionName = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "no package info: " + e);
        }
        URL url = new URL(UPGRADE_URL + "?appId=" + URLEncoder.encode(String.valueOf(appId), "UTF-8")
                + "&versionName=" + URLEncoder.encode(String.valueOf(versionName), "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_NO_CONTENT) {
                return null;
            }
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
            }
            return UpgradeInfo.fromJson(new JSONObject(body.toString("UTF-8")));
        } finally {
            connection.disconnect();
        }
    }

    private static void onChecked(UpgradeInfo info, boolean manual, boolean silent) {
        if (info == null) {
            if (manual && !silent) {
                Toast.makeText(appContext, strToastYourAreTheLatestVersion, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // The same package keeps its download (and its progress).
        if (task == null || !info.apkUrl.equals(task.getDownloadUrl())) {
            task = new DownloadTask(info.apkUrl, new File(downloadDir(), fileName(info)), info.fileSize);
        }
        strategy = info;
        pendingShow = true;
        Activity front = foreground;
        if (front != null && (manual || canShowUpgradeActs.contains(front.getClass()))) {
            showDialog(front);
        }
    }

    private static File downloadDir() {
        if (storageDir != null) {
            return storageDir;
        }
        File dir = appContext.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS);
        return dir != null ? dir : appContext.getFilesDir();
    }

    private static String fileName(UpgradeInfo info) {
        String path = Uri.parse(info.apkUrl).getLastPathSegment();
        return path != null && !path.isEmpty() ? path : "upgrade-" + info.versionName + ".apk";
    }

    private static void showDialog(Activity host) {
        if (dialog != null || host.isFinishing()) {
            return;
        }
        final UpgradeInfo info = strategy;
        final UILifecycleListener<UpgradeInfo> listener = upgradeDialogLifecycleListener;
        final View view = LayoutInflater.from(host).inflate(upgradeDialogLayoutId, null);
        final Dialog d = new Dialog(host);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(view);
        d.setCancelable(info.upgradeType != 2);
        d.setCanceledOnTouchOutside(false);
        final UpgradeDialogActivity window = new UpgradeDialogActivity(host, d);
        dialog = d;
        dialogHost = host;
        dialogInterrupted = false;
        pendingShow = false;
        if (listener != null) {
            listener.onCreate(window, view, info);
        }
        d.setOnDismissListener(x -> {
            if (listener != null) {
                listener.onPause(window, view, info);
                listener.onStop(window, view, info);
                listener.onDestroy(window, view, info);
            }
            // A forced upgrade comes back; an optional one only when its activity went away.
            pendingShow = info.upgradeType == 2 || (dialogInterrupted && showInterruptedStrategy);
            dialog = null;
            dialogHost = null;
        });
        d.show();
        if (listener != null) {
            listener.onStart(window, view, info);
            listener.onResume(window, view, info);
        }
    }

    private static void install(File apk) {
        Uri uri = FileProvider.getUriForFile(appContext, appContext.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        appContext.startActivity(intent);
    }

    /** Follows which activity is in front. */
    private static class Tracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            foreground = activity;
            if (!canShowUpgradeActs.contains(activity.getClass())) {
                return;
            }
            if (strategy != null && pendingShow) {
                showDialog(activity);
            } else if (autoCheckUpgrade && upgradeCheckPeriod > 0
                    && System.currentTimeMillis() - lastCheck >= upgradeCheckPeriod) {
                check(false, true, 0);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (foreground == activity) {
                foreground = null;
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (dialog != null && dialogHost == activity) {
                dialogInterrupted = true;
                dialog.dismiss();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
