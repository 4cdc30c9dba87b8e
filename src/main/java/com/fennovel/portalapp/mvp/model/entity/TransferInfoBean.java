/*
 * Holds a transfer-information response: a success flag and a ret payload with card number, card
 * name and subbranch strings plus two values typed as Object. Members only store and return what
 * they are given, with no checks.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

public class TransferInfoBean extends BaseResponse {

    private RetBean ret;
    private boolean success;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    /**
     * Reads only this class's success field, so it is false until set.
     */
    @Override
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class RetBean {

        private String card_no;
        /**
         * pay_amount and appointmentOrderNo are Object, so any type can be stored; callers must
         * check the runtime type before casting or doing arithmetic with them.
         */
        private Object pay_amount;
        private String card_name;
        private String subbranch;
        private Object appointmentOrderNo;

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public Object getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(Object pay_amount) {
            this.pay_amount = pay_amount;
        }

        public String getCard_name() {
            return card_name;
        }

        public void setCard_name(String card_name) {
            this.card_name = card_name;
        }

        public String getSubbranch() {
            return subbranch;
        }

        public void setSubbranch(String subbranch) {
            this.subbranch = subbranch;
        }

        public Object getAppointmentOrderNo() {
            return appointmentOrderNo;
        }

        public void setAppointmentOrderNo(Object appointmentOrderNo) {
            this.appointmentOrderNo = appointmentOrderNo;
        }
    }
}
