// Stand-in for the NetEase NIM SDK's MiPushMessageReceiver (not served here); written from this app's call sites.
package com.netease.nimlib.sdk.mixpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver for Xiaomi push broadcasts. No Xiaomi push service runs on this host, so none arrive
 * and there is nothing to hand on.
 */
public class MiPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
