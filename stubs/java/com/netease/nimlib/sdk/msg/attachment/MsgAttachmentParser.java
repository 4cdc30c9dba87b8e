// Stand-in for the NetEase NIM SDK's MsgAttachmentParser (not served here); written from this app's call sites.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/**
 * Turns the JSON of a custom message back into the app's attachment object.
 */
public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
