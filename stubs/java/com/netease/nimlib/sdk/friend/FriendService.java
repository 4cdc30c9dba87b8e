// Stand-in for the NetEase NIM SDK's FriendService (not served here); written from this app's call sites.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;

public interface FriendService {
    /** True unless notifications for this account were turned off. */
    boolean isNeedMessageNotify(String account);

    InvocationFuture<Void> setMessageNotify(String account, boolean notify);
}
