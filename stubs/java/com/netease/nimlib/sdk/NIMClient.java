// Stand-in for the NetEase NIM SDK's NIMClient (not served here); written from this app's call sites.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.local.LocalIm;

/**
 * Entry point of the SDK. No IM server can be reached here, so every service is answered by one
 * in-memory implementation ({@link LocalIm}): login state, sticky-top sessions, notify flags and the
 * locally stored messages.
 */
public class NIMClient {
    private static Context context;
    private static SDKOptions options;
    private static boolean notificationEnabled;
    private static StatusBarNotificationConfig statusBarNotificationConfig = new StatusBarNotificationConfig();

    /**
     * Keeps the options and, when login info is given, logs in with it at once (the SDK's auto
     * login). The in-memory state starts empty, as a new process's memory does.
     */
    public static void init(Context ctx, LoginInfo loginInfo, SDKOptions sdkOptions) {
        LocalIm.get().reset();
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        options = sdkOptions != null ? sdkOptions : new SDKOptions();
        if (loginInfo != null) {
            LocalIm.get().login(loginInfo);
        }
    }

    /**
     * Returns the implementation of a service interface, or null for an interface this SDK does
     * not have.
     */
    public static <T> T getService(Class<T> clazz) {
        LocalIm im = LocalIm.get();
        return clazz.isInstance(im) ? clazz.cast(im) : null;
    }

    public static void toggleNotification(boolean on) {
        notificationEnabled = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        statusBarNotificationConfig = config;
    }

    public static StatusCode getStatus() {
        return LocalIm.get().getStatus();
    }

    public static Context getContext() {
        return context;
    }

    public static SDKOptions getOptions() {
        return options;
    }

    public static boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    public static StatusBarNotificationConfig getStatusBarNotificationConfig() {
        return statusBarNotificationConfig;
    }
}
