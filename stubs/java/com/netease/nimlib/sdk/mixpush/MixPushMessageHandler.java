// Stand-in for the NetEase NIM SDK's MixPushMessageHandler (not served here); written from this app's call sites.
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import java.util.Map;

public interface MixPushMessageHandler {
    /**
     * A vendor push notification was tapped; true means the app handled it and the SDK does not
     * open anything itself.
     */
    boolean onNotificationClicked(Context context, Map<String, String> payload);

    /**
     * Asked to clear the vendor's notifications of the given push type; true means the app did.
     */
    boolean cleanMixPushNotifications(int pushType);
}
