/*
 * Wraps a reply whose ret holds a single toUrl string.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

public class QRCodeBean extends BaseResponse {

    private ToUrl ret;

    public ToUrl getRet() {
        return ret;
    }

    public void setRet(ToUrl ret) {
        this.ret = ret;
    }

    public class ToUrl {
        /**
         * toUrl has package access, so code in this package can read or write it without the
         * accessors; ToUrl is non-static and needs an enclosing QRCodeBean.
         */
        String toUrl;

        public String getToUrl() {
            return toUrl;
        }

        public void setToUrl(String toUrl) {
            this.toUrl = toUrl;
        }
    }
}
