// Stand-in for the NetEase NIM SDK's MsgService (not served here); written from this app's call sites.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;

public interface MsgService {
    boolean isStickTopSession(String sessionId, SessionTypeEnum sessionType);

    InvocationFuture<StickTopSessionInfo> addStickTopSession(String sessionId, SessionTypeEnum sessionType, String ext);

    InvocationFuture<Void> removeStickTopSession(String sessionId, SessionTypeEnum sessionType, String ext);

    /**
     * Deletes the history of a session; sync also clears it for the account's other devices.
     */
    InvocationFuture<Long> clearServerHistory(String sessionId, SessionTypeEnum sessionType, boolean sync, String ext);

    /**
     * Custom messages are decoded with this parser when they are stored.
     */
    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    /**
     * Stores a message in the local history. With notify, the message-received observers get it
     * as if it had just arrived.
     */
    InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify);

    /**
     * Sends a message of the logged-in account; it is stored in the session's history.
     */
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /**
     * Takes back a message; in the history a tip takes its place.
     */
    InvocationFuture<Void> revokeMessage(IMMessage message);

    /** Unread received messages of every session. */
    int getTotalUnreadCount();

    /** The session's received messages count as read. */
    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    /**
     * The session on screen (null: none); messages arriving for it do not count as unread.
     */
    void setChattingAccount(String account, SessionTypeEnum sessionType);
}
