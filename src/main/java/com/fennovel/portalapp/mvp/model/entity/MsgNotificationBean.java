/*
 * Models one page of notifications: the response holds RetBean, RetBean holds the rows, and each
 * ListBean is one message with title, content, icon, time, read flag and an optional action text
 * with its TargetBean. Every field has a setter, so code can mark a row read in place with
 * setIsRead without building a new row.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;
import com.jess.arms.base.BaseItem;

import java.util.List;

/**
 * One page of notifications; isRead is 1 (unread) or 2 (read).
 */
public class MsgNotificationBean extends BaseResponse {

    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public static class RetBean {

        /**
         * Rows of one page; null when never set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Extends BaseItem, so a row can be passed wherever that type is taken.
         */
        public static class ListBean extends BaseItem {

            private int id;
            private String title;
            private String content;
            private String icon;
            /**
             * Display text, not a timestamp; it is not parsed here.
             */
            private String time;
            /**
             * Defaults to 0 when never set, which is neither the unread code nor the read code.
             */
            private int isRead;
            /**
             * Label for the action; target below holds where it leads, and the two are stored
             * independently.
             */
            private String targetText;
            /**
             * Null when never set, so a row without an action needs a null check before use.
             */
            private TargetBean target;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getIsRead() {
                return isRead;
            }

            public void setIsRead(int isRead) {
                this.isRead = isRead;
            }

            public String getTargetText() {
                return targetText;
            }

            public void setTargetText(String targetText) {
                this.targetText = targetText;
            }

            public TargetBean getTarget() {
                return target;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }
        }
    }
}
