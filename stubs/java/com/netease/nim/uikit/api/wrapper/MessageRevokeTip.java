// Stand-in for NIM UIKit's MessageRevokeTip (UIKit module not in this repo); written from this app's call sites.
package com.netease.nim.uikit.api.wrapper;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

/**
 * The tip that replaces a revoked message.
 */
public class MessageRevokeTip {
    /**
     * "你" when the logged-in account revoked it, "对方" in a one-to-one chat, otherwise the
     * revoker's display name.
     */
    public static String getRevokeTipContent(IMMessage item, String revokeAccount) {
        String who;
        if (!TextUtils.isEmpty(revokeAccount) && revokeAccount.equals(NimUIKit.getAccount())) {
            who = "你";
        } else if (item.getSessionType() == SessionTypeEnum.P2P) {
            who = "对方";
        } else {
            UserInfoProvider provider = NIMClient.getOptions() != null ? NIMClient.getOptions().userInfoProvider : null;
            who = provider != null ? provider.getDisplayName(revokeAccount) : revokeAccount;
        }
        return who + "撤回了一条消息";
    }
}
