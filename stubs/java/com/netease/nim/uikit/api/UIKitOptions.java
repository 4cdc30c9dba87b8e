// Stand-in for NIM UIKit's UIKitOptions (UIKit module not in this repo); written from this app's call sites.
package com.netease.nim.uikit.api;

public class UIKitOptions {
    /** Team owners and managers may revoke other members' messages. */
    public boolean enableTeamManagerRevokeMsg = true;
}
