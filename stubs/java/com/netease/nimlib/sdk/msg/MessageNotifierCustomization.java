// Stand-in for the NetEase NIM SDK's MessageNotifierCustomization (not served here); written from this app's call sites.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Texts of the status-bar notification of a message; null keeps the SDK's own text.
 */
public interface MessageNotifierCustomization {
    String makeNotifyContent(String nick, IMMessage message);

    String makeTicker(String nick, IMMessage message);

    String makeRevokeMsgTip(String revokeAccount, IMMessage item);
}
