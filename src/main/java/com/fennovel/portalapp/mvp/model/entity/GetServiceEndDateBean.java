/*
 * Wraps a single end-date value in RetBean under the common response type; nothing is parsed or
 * checked.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

/**
 * Last day of the order's service, "yyyy-MM-dd".
 */
public class GetServiceEndDateBean extends BaseResponse {

    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public static class RetBean {

        /**
         * Plain text, so callers that compare dates have to parse it themselves.
         */
        private String endDate;

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }
    }
}
