// Stand-in for NIM UIKit's P2PMessageActivity (UIKit module not in this repo); written from this app's call sites.
package com.netease.nim.uikit.business.session.activity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * The chat of a one-to-one session (session id = the other account); opened by NimUIKit.startP2PSession.
 */
public class P2PMessageActivity extends BaseMessageActivity {
    @Override
    protected SessionTypeEnum defaultSessionType() {
        return SessionTypeEnum.P2P;
    }
}
