// Stand-in for the NetEase NIM SDK's MsgTypeEnum (not served here); written from this app's call sites.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, image, video, custom, robot, tip
}
