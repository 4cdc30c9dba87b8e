/*
 * Holds the WeChat Pay charge returned for an order as three nested plain holders: the response
 * wraps RetBean, which wraps ChargeBean and its six string fields. There is no logic anywhere, so
 * each getter returns exactly what was last set and any level may be null. A reader must check ret
 * and then charge before taking a field.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

/**
 * WeChat Pay charge of an order: ret.charge holds the fields of the app's PayReq.
 */
public class PayWxBean extends BaseResponse {

    /**
     * Stays null until setRet is called; getRet() does not create an empty RetBean.
     */
    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public static class RetBean {

        /**
         * The same rule holds one level down: getCharge() returns null rather than an empty
         * ChargeBean.
         */
        private ChargeBean charge;

        public ChargeBean getCharge() {
            return charge;
        }

        public void setCharge(ChargeBean charge) {
            this.charge = charge;
        }

        public static class ChargeBean {

            /**
             * All six are kept as strings, timestamp included, and nothing here checks or converts
             * them.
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
