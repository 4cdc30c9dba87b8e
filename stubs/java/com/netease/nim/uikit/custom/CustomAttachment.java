// Stand-in for NIM UIKit's CustomAttachment (UIKit module not in this repo); written from this app's call sites.
package com.netease.nim.uikit.custom;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * Base of the app's custom message payloads. On the wire a custom message is
 * {"type":&lt;CustomAttachmentType&gt;,"data":{...}}; "data" is what packData writes and parseData
 * reads, and is left out when packData gives null.
 */
public abstract class CustomAttachment implements MsgAttachment {
    protected int type;

    protected CustomAttachment(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** Fills this attachment from the "data" object of a received message (null: nothing). */
    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        JSONObject object = new JSONObject();
        object.put("type", type);
        JSONObject data = packData();
        if (data != null) {
            object.put("data", data);
        }
        return object.toJSONString();
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();
}
