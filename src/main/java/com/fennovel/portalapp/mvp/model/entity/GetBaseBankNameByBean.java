/*
 * Wraps the result of reading a bank card: RetBean holds the bank's numeric id, its name and the
 * card number, each stored as given.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

/**
 * Bank card read from a photo of the card.
 */
public class GetBaseBankNameByBean extends BaseResponse {

    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public static class RetBean {

        private int bankId;
        private String bankName;
        /**
         * Held as a String, so leading zeros and long digit runs are kept; an int or long could
         * drop them or overflow.
         */
        private String bankNo;

        public int getBankId() {
            return bankId;
        }

        public void setBankId(int bankId) {
            this.bankId = bankId;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankNo() {
            return bankNo;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }
    }
}
