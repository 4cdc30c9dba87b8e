// Stand-in for the NetEase NIM SDK's NIMPushClient (not served here); written from this app's call sites.
package com.netease.nimlib.sdk.mixpush;

/**
 * Holds the app's handler for vendor push callbacks. No vendor push service exists on this host,
 * so nothing calls it by itself.
 */
public class NIMPushClient {
    private static MixPushMessageHandler handler;

    public static void registerMixPushMessageHandler(MixPushMessageHandler messageHandler) {
        handler = messageHandler;
    }

    public static MixPushMessageHandler getMixPushMessageHandler() {
        return handler;
    }
}
