/*
 * Holds the WeChat Pay charge returned for a wallet recharge in the same three-level shape as
 * PayWxBean, but under data and payData instead of ret and charge. The six innermost fields match
 * PayWxBean's ChargeBean name for name. The two types share no class, though, so a value from one
 * can only be used where the other is expected by copying it field by field. Nothing here computes
 * or checks anything; each getter returns what was last set.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

/**
 * WeChat Pay charge of a wallet recharge: data.payData holds the fields of the app's PayReq.
 */
public class PayWxChargeBean extends BaseResponse {

    /**
     * Stays null until setData is called, so callers must check it before asking for payData.
     */
    private RetBean data;

    public RetBean getData() {
        return data;
    }

    public void setData(RetBean data) {
        this.data = data;
    }

    public static class RetBean {

        private PayDataBean payData;

        public PayDataBean getPayData() {
            return payData;
        }

        public void setPayData(PayDataBean payData) {
            this.payData = payData;
        }

        public static class PayDataBean {

            /**
             * These are plain strings with no conversion, and an unset one reads as null.
             */
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            private String timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
