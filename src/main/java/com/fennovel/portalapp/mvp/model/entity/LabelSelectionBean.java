/*
 * Models the label-selection response: RetBean carries a list of ListBean labels and one
 * RecruitBean. Each label has server fields (id, text, url, target) plus two fields the client
 * sets while the user picks, position and selected. Those two live on the same objects, so
 * swapping in a new list of objects resets them to 0 and false.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

/**
 * Service labels a new customer picks from, and the recruiting mini program. position and selected are kept on the client.
 */
public class LabelSelectionBean extends BaseResponse {

    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public static class RetBean {

        /**
         * Labels in the order received; null when never set.
         */
        private List<ListBean> list;
        /**
         * A single object, not a list; it is null when never set, so its url and userName need a
         * null check first.
         */
        private RecruitBean recruit;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public RecruitBean getRecruit() {
            return recruit;
        }

        public void setRecruit(RecruitBean recruit) {
            this.recruit = recruit;
        }

        public static class ListBean {

            private int id;
            private String text;
            /**
             * Both url and target can lead somewhere; this class does not choose between them.
             */
            private String url;
            private TargetBean target;
            /**
             * Stays 0 until the client assigns it, so 0 is also the value of any row that has not
             * been placed yet.
             */
            private int position;
            /**
             * Defaults to false, so every label starts unselected until setSelected(true) is
             * called.
             */
            private boolean selected;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public TargetBean getTarget() {
                return target;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            /**
             * The boolean getter uses the is prefix, so this property reads as isSelected while
             * the others use get.
             */
            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        /**
         * WeChat mini program to open: userName is its original id, url the page path.
         */
        public static class RecruitBean {

            private String url;
            private String userName;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
