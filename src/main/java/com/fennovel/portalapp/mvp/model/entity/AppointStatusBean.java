/*
 * Response holder for the pay status of an appointment step, with a target that the caller follows
 * when status is 2.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

/**
 * Pay status of an appointment step; status 2 means the server's target is to be followed.
 */
public class AppointStatusBean extends BaseResponse {

    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public static class RetBean {

        /**
         * Reads 0 when the key is missing, and since 0 is not 2, no target is followed.
         */
        private int status;
        private TargetBean target;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public TargetBean getTarget() {
            return target;
        }

        public void setTarget(TargetBean target) {
            this.target = target;
        }
    }
}
