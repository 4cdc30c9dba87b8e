// Stand-in for the NetEase NIM SDK's MsgAttachment (not served here); written from this app's call sites.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/**
 * Payload of a non-text message, carried as JSON.
 */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
