/*
 * Holds a binding reply: a success flag and a RetBean with an int active and a tip string.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

public class SaveMemberBindingBean extends BaseResponse {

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
     * Overrides the inherited isSuccess to read this class's own success field, which stays false
     * until setSuccess(true) is called.
     */
    @Override
    public boolean isSuccess() {
        return success;
    }

    public static class RetBean {

        private int active;
        private String tip;

        public void setActive(int active) {
            this.active = active;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public int getActive() {
            return active;
        }

        public String getTip() {
            return tip;
        }
    }
}
