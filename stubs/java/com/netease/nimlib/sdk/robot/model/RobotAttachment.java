// Stand-in for the NetEase NIM SDK's RobotAttachment (not served here); written from this app's call sites.
package com.netease.nimlib.sdk.robot.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Attachment of a robot message: either a question sent to the robot or the robot's answer.
 */
public class RobotAttachment implements MsgAttachment {
    private final String robotAccount;
    private final boolean robotSend;
    private final String content;

    public RobotAttachment(String robotAccount, boolean robotSend, String content) {
        this.robotAccount = robotAccount;
        this.robotSend = robotSend;
        this.content = content;
    }

    /** True for the robot's answer, false for a message sent to the robot. */
    public boolean isRobotSend() {
        return robotSend;
    }

    public String getRobotAccount() {
        return robotAccount;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toJson(boolean send) {
        try {
            return new JSONObject().put("robotAccid", robotAccount).put("robotSend", robotSend)
                    .put("content", content).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
