/*
 * Implements the NIM SDK mixed-push handler minimally. Clicking a notification only writes an
 * error-level log entry, and both callbacks return false with no further work.
 */
package com.fennovel.portalapp.im.broadcastreceiver;

import android.content.Context;
import android.util.Log;

import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;

import java.util.Map;

public class MyMixPushMessageHandler implements MixPushMessageHandler {
    @Override
    public boolean onNotificationClicked(Context context, Map<String, String> map) {
        Log.e("MyMixPushMessageHandler", "onNotificationClicked: 收到通知啦");
        return false;
    }

    @Override
    public boolean cleanMixPushNotifications(int pushType) {
        return false;
    }
}
