/*
 * Wraps a renew prompt response: ret holds a boolean renew flag, a TargetBean and a display text,
 * each stored and returned without change.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

public class ShowRenewBean extends BaseResponse {

    private RetBean ret;

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public RetBean getRet() {
        return ret;
    }

    public static class RetBean {

        /**
         * The field is named isRenew but its accessors are setRenew and isRenew, so under
         * JavaBeans naming the property is "renew" while the field name is "isRenew". It defaults
         * to false.
         */
        private boolean isRenew;
        private TargetBean target;

        private String text;

        public void setRenew(boolean renew) {
            isRenew = renew;
        }

        public void setTarget(TargetBean target) {
            this.target = target;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public boolean isRenew() {
            return isRenew;
        }

        public TargetBean getTarget() {
            return target;
        }

    }
}
