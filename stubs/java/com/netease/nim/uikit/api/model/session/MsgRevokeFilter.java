// Stand-in for NIM UIKit's MsgRevokeFilter (UIKit module not in this repo); written from this app's call sites.
package com.netease.nim.uikit.api.model.session;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MsgRevokeFilter {
    /** True when the message may not be revoked whatever its age or sender. */
    boolean shouldIgnore(IMMessage message);
}
