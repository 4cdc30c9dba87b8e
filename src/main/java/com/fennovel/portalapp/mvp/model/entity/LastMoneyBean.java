/*
 * Wraps a single money amount in RetBean under the common response type.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

/**
 * Balance that can be transferred out of the wallet.
 */
public class LastMoneyBean extends BaseResponse {

    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public static class RetBean {

        /**
         * A double, so values such as 0.1 are held in binary floating point; adding or comparing
         * them can show small rounding errors.
         */
        private double money;

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
}
