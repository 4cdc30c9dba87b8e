/*
 * Wraps a reply whose ret payload carries an int isShow flag and a target, with its own success
 * flag overriding the inherited check.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

public class AppointmentProcessGetUrlBean extends BaseResponse {

    private RetBean ret;
    private boolean success;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class RetBean {
        /**
         * isShow is an int, not a boolean, and reads 0 until set; nothing here maps its values.
         */
        private int isShow;
        private TargetBean target;

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public TargetBean getTarget() {
            return target;
        }

        public void setTarget(TargetBean target) {
            this.target = target;
        }
    }


}
