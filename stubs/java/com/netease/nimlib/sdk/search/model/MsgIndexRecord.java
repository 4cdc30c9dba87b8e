// Stand-in for the NetEase NIM SDK's MsgIndexRecord (not served here); written from this app's call sites.
package com.netease.nimlib.sdk.search.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * One search hit: the message and the query that found it.
 */
public class MsgIndexRecord {
    private final IMMessage message;
    private final String query;

    public MsgIndexRecord(IMMessage message, String query) {
        this.message = message;
        this.query = query;
    }

    public IMMessage getMessage() {
        return message;
    }

    public String getQuery() {
        return query;
    }
}
