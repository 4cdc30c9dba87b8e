// Stand-in for the NetEase NIM SDK's SessionTypeEnum (not served here); written from this app's call sites.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P, Team
}
