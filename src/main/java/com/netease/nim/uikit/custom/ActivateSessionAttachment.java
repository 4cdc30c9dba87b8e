/*
 * Marks a custom message of type 51 that carries no payload: parseData ignores its input and
 * packData returns null.
 */
package com.netease.nim.uikit.custom;

import com.alibaba.fastjson.JSONObject;

public class ActivateSessionAttachment extends CustomAttachment {

    public ActivateSessionAttachment() {
        super(CustomAttachmentType.ActivateSession);
    }

    @Override
    protected void parseData(JSONObject data) {

    }

    @Override
    protected JSONObject packData() {
        return null;
    }
}
