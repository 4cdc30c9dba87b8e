/*
 * Subclasses the NIM SDK Mi push receiver, adding no behaviour of its own.
 */
package com.fennovel.portalapp.im.broadcastreceiver;

import com.netease.nimlib.sdk.mixpush.MiPushMessageReceiver;

public class MyMiPushMessageReceiver extends MiPushMessageReceiver {
}
