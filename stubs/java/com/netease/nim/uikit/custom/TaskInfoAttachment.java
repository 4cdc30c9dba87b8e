// Stand-in for this app's temporary-task attachment in its NIM UIKit fork (module not in this repo); written from this app's call sites.
package com.netease.nim.uikit.custom;

import com.alibaba.fastjson.JSONObject;

/**
 * Temporary-task card: title, either a voice note's duration or a text content, the task id the
 * app looks the task up by, and the task's date.
 */
public class TaskInfoAttachment extends CustomAttachment {
    private static final String KEY_TITLE = "title";
    private static final String KEY_DURATION = "duration";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_TEMPORARY_ID = "temporaryId";
    private static final String KEY_DATE = "date";

    private String title;
    private String duration;
    private String content;
    private String temporaryId;
    private String date;

    public TaskInfoAttachment() {
        super(CustomAttachmentType.taskInfo);
    }

    public TaskInfoAttachment(String title, String duration, String content, String temporaryId, String date) {
        this();
        this.title = title;
        this.duration = duration;
        this.content = content;
        this.temporaryId = temporaryId;
        this.date = date;
    }

    @Override
    protected void parseData(JSONObject data) {
        title = data.getString(KEY_TITLE);
        duration = data.getString(KEY_DURATION);
        content = data.getString(KEY_CONTENT);
        temporaryId = data.getString(KEY_TEMPORARY_ID);
        date = data.getString(KEY_DATE);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_TITLE, title);
        data.put(KEY_DURATION, duration);
        data.put(KEY_CONTENT, content);
        data.put(KEY_TEMPORARY_ID, temporaryId);
        data.put(KEY_DATE, date);
        return data;
    }

    public String getTitle() {
        return title;
    }

    public String getDuration() {
        return duration;
    }

    public String getContent() {
        return content;
    }

    public String getTemporaryId() {
        return temporaryId;
    }

    public String getDate() {
        return date;
    }
}
