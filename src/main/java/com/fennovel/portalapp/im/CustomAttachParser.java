/*
 * Turns the JSON of a received custom message into a typed attachment. The type number picks the
 * class, and that object then fills itself from the data object.
 */
package com.fennovel.portalapp.im;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.custom.ActivateSessionAttachment;
import com.netease.nim.uikit.custom.CustomAttachment;
import com.netease.nim.uikit.custom.CustomAttachmentType;
import com.netease.nim.uikit.custom.OperationImSessionAttachment;
import com.netease.nim.uikit.custom.OrderInfoAttachment;
import com.netease.nim.uikit.custom.ResumeInfoAttachment;
import com.netease.nim.uikit.custom.TaskInfoAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * Reads custom messages, {"type":..,"data":{..}}, into the attachment class of their type
 * (CustomAttachmentType 51-55). Other types give null.
 */
public class CustomAttachParser implements MsgAttachmentParser {

    /**
     * The message SDK calls this once it is registered as the custom attachment parser, as
     * SessionHelper.init does.
     */
    @Override
    public MsgAttachment parse(String json) {
        JSONObject object = JSON.parseObject(json);
        CustomAttachment attachment;
        // getIntValue reads a missing or null type as 0, which matches no case and falls through
        // to default.
        switch (object.getIntValue("type")) {
            case CustomAttachmentType.ActivateSession:
                attachment = new ActivateSessionAttachment();
                break;
            case CustomAttachmentType.operationImSession:
                attachment = new OperationImSessionAttachment();
                break;
            case CustomAttachmentType.taskInfo:
                attachment = new TaskInfoAttachment();
                break;
            case CustomAttachmentType.orderInfo:
                attachment = new OrderInfoAttachment();
                break;
            case CustomAttachmentType.resumeInfo:
                attachment = new ResumeInfoAttachment();
                break;
            default:
                // Returning here skips the data step, so an unknown type is never partly read and
                // the SDK gets null.
                return null;
        }
        // Only the data object is passed on and the type key stays here. Each attachment class
        // decides how it reads its own fields.
        attachment.fromJson(object.getJSONObject("data"));
        return attachment;
    }
}
