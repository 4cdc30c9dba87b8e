/*
 * Holds a reply with a message string and a RetBean carrying one content string.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

public class PreviewImgBean extends BaseResponse {

    private RetBean ret;
    private String msg;

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public RetBean getRet() {
        return ret;
    }

    /**
     * RetBean is a non-static inner class, so building one with new needs an enclosing
     * PreviewImgBean instance.
     */
    public class RetBean {

        private String content;

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }
}
