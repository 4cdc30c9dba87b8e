/*
 * Wraps a service card list response: a local success flag plus a RetBean holding a list of
 * HomeOrderItemBean items and a remaining points amount, each stored and returned unchanged.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

public class ServiceCardListBean extends BaseResponse {
    private RetBean ret;
    private boolean success;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    /**
     * Returns only the local success field, false by default, not anything held by BaseResponse.
     */
    @Override
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class RetBean {

        private List<HomeOrderItemBean> items;
        /**
         * A double, so amounts are binary floating point. Summing them or comparing for exact
         * equality can show rounding error, and an unset amount reads as 0.0.
         */
        private double  remainPointsAmount;

        public double getRemainPointsAmount() {
            return remainPointsAmount;
        }

        public void setRemainPointsAmount(double remainPointsAmount) {
            this.remainPointsAmount = remainPointsAmount;
        }

        public List<HomeOrderItemBean> getItems() {
            return items;
        }

        public void setItems(List<HomeOrderItemBean> items) {
            this.items = items;
        }

    }
}
