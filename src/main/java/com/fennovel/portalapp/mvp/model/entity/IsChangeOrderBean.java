/*
 * Data holder for a response whose ret carries an int flag, three rule strings and a TargetBean;
 * setters store and getters return the values unchanged, with no logic between them.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

public class IsChangeOrderBean extends BaseResponse {

    private RetBean ret;

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public RetBean getRet() {
        return ret;
    }

    public static class RetBean {

        /**
         * changeRule1 to changeRule3 are declared out of numeric order, which has no effect; each
         * is an independent string that may be null.
         */
        private String changeRule2;
        private TargetBean target;
        private String changeRule3;
        /**
         * Primitive int, so it reads 0 when never set; nothing here limits the values it may hold
         * or says which value allows a change.
         */
        private int isChangeOrder;
        private String changeRule1;

        public void setChangeRule1(String changeRule1) {
            this.changeRule1 = changeRule1;
        }

        public void setChangeRule2(String changeRule2) {
            this.changeRule2 = changeRule2;
        }

        public void setChangeRule3(String changeRule3) {
            this.changeRule3 = changeRule3;
        }

        public void setIsChangeOrder(int isChangeOrder) {
            this.isChangeOrder = isChangeOrder;
        }

        public void setTarget(TargetBean target) {
            this.target = target;
        }

        public int getIsChangeOrder() {
            return isChangeOrder;
        }

        public TargetBean getTarget() {
            return target;
        }

        public String getChangeRule1() {
            return changeRule1;
        }

        public String getChangeRule2() {
            return changeRule2;
        }

        public String getChangeRule3() {
            return changeRule3;
        }
    }
}
