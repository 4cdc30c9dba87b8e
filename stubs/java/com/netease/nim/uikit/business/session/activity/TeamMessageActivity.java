// Stand-in for NIM UIKit's TeamMessageActivity (UIKit module not in this repo); written from this app's call sites.
package com.netease.nim.uikit.business.session.activity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * The chat of a team (session id = team id); opened by NimUIKit.startTeamSession.
 */
public class TeamMessageActivity extends BaseMessageActivity {
    @Override
    protected SessionTypeEnum defaultSessionType() {
        return SessionTypeEnum.Team;
    }
}
