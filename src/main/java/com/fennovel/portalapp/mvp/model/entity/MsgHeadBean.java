/*
 * Holds a reply made of a success flag, a numeric errcode with its errmsg, and a RetBean joining a
 * HeadBean of profile strings with a LastBean describing one message entry. It does not extend
 * BaseResponse, so its own success and error fields are the only ones it has, and code that takes
 * a BaseResponse cannot accept it. All members are plain stores: unset references read null and
 * numbers read 0.
 */
package com.fennovel.portalapp.mvp.model.entity;

public class MsgHeadBean {

    private RetBean ret;
    private boolean success;
    /**
     * errcode is a primitive int, so a reply with no code reads 0 and cannot be told apart from an
     * explicit 0.
     */
    private int errcode;
    private String errmsg;

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public RetBean getRet() {
        return ret;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class RetBean {

        private HeadBean head;
        private LastBean last;

        public void setHead(HeadBean head) {
            this.head = head;
        }

        public void setLast(LastBean last) {
            this.last = last;
        }

        public HeadBean getHead() {
            return head;
        }

        public LastBean getLast() {
            return last;
        }

        /**
         * The four fields are independent strings; img and companyProfileVideo are not checked for
         * format or emptiness before being stored.
         */
        public static class HeadBean {

            private String companyProfile;
            private String bradUrl;
            private String img;
            private String companyProfileVideo;

            public void setCompanyProfile(String companyProfile) {
                this.companyProfile = companyProfile;
            }

            public void setBradUrl(String bradUrl) {
                this.bradUrl = bradUrl;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setCompanyProfileVideo(String companyProfileVideo) {
                this.companyProfileVideo = companyProfileVideo;
            }

            public String getCompanyProfile() {
                return companyProfile;
            }

            public String getBradUrl() {
                return bradUrl;
            }

            public String getImg() {
                return img;
            }

            public String getCompanyProfileVideo() {
                return companyProfileVideo;
            }
        }

        public static class LastBean {

            private int index;
            private int status;
            private String title;
            private String content;
            /**
             * unReadCount, status and index are independent ints; nothing here keeps unReadCount
             * non-negative or ties it to status.
             */
            private int unReadCount;
            /**
             * time is kept as a raw string with no parsing, so comparing two entries by time
             * compares text.
             */
            private String time;

            public void setContent(String content) {
                this.content = content;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUnReadCount(int unReadCount) {
                this.unReadCount = unReadCount;
            }


            public String getTime() {
                return time;
            }

            public int getUnReadCount() {
                return unReadCount;
            }

            public String getContent() {
                return content;
            }

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public int getIndex() {
                return index;
            }
        }
    }
}
