// Stand-in for Bugly's UILifecycleListener (the served crashreport_upgrade cannot reach an upgrade service here); written from this app's call sites.
package com.tencent.bugly.beta.ui;

import android.content.Context;
import android.view.View;

/**
 * Follows the upgrade dialog: view is the inflated Beta.upgradeDialogLayoutId, context the
 * dialog's activity (finishing it closes the dialog).
 */
public interface UILifecycleListener<T> {
    void onCreate(Context context, View view, T t);

    void onStart(Context context, View view, T t);

    void onResume(Context context, View view, T t);

    void onPause(Context context, View view, T t);

    void onStop(Context context, View view, T t);

    void onDestroy(Context context, View view, T t);
}
