/*
 * Wraps one int flag in RetBean under the common response type; it is read through
 * getRet().getActive().
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

/**
 * Whether the customer has bound WeChat: ret.active 1 = bound.
 */
public class IsBindingWxBean extends BaseResponse {

    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public static class RetBean {

        /**
         * Defaults to 0 when never set, which is not the bound value 1.
         */
        private int active;

        public int getActive() {
            return active;
        }

        public void setActive(int active) {
            this.active = active;
        }
    }
}
