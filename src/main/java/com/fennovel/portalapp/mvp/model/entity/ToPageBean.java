/*
 * Holds a response whose ret payload carries an id, an indexPage number, a mySale string, a status
 * int and a select_service_tag flag, next to this class's own success flag; members only store and
 * return values.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

public class ToPageBean extends BaseResponse {

    private RetBean ret;
    private boolean success;

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public RetBean getRet() {
        return ret;
    }

    /**
     * Answers from this class's field, so it is false until setSuccess(true) runs.
     */
    @Override
    public boolean isSuccess() {
        return success;
    }

    public static class RetBean {

        private int id;
        private int indexPage;
        private String mySale;
        private boolean select_service_tag;

        public void setId(int id) {
            this.id = id;
        }

        public void setIndexPage(int indexPage) {
            this.indexPage = indexPage;
        }

        public void setMySale(String mySale) {
            this.mySale = mySale;
        }

        public void setSelect_service_tag(boolean select_service_tag) {
            this.select_service_tag = select_service_tag;
        }

        /**
         * Assigns the status field declared further down, which Java permits for instance fields.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getMySale() {
            return mySale;
        }

        public int getIndexPage() {
            return indexPage;
        }

        public int getId() {
            return id;
        }

        /**
         * Starts at 0 like id and indexPage, so 0 cannot be told apart from an unset value.
         */
        private int status;

        public int getStatus() {
            return status;
        }

        public boolean isSelect_service_tag() {
            return select_service_tag;
        }
    }
}
