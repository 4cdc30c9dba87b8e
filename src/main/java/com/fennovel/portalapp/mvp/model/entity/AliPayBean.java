package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

/**
 * Alipay charge of an order: ret.charge is the signed order string handed to AliPayUtil.
 */
public class AliPayBean extends BaseResponse {

    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public static class RetBean {

        private String charge;

        public String getCharge() {
            return charge;
        }

        public void setCharge(String charge) {
            this.charge = charge;
        }
    }
}
