/*
 * Carries an amount configuration reply: a success flag and a ret payload giving default, minimum
 * and maximum amounts, a cap for custom amounts and a list of preset amounts. Values are only
 * stored; nothing here checks their ranges, and unset doubles read as 0.0.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.google.gson.annotations.SerializedName;
import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

public class AmountConfigBean extends BaseResponse {

    private RetBean ret;
    private boolean success;

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public RetBean getRet() {
        return ret;
    }

    /**
     * Answers from this class's own success field rather than the inherited check; it stays false
     * until set.
     */
    @Override
    public boolean isSuccess() {
        return success;
    }

    public static class RetBean {

        /**
         * default is a Java keyword, so Gson binds the JSON key "default" to defaultX through this
         * annotation; renaming the field is harmless, dropping the annotation is not.
         */
        @SerializedName("default")
        private double defaultX;
        private double max;
        private double min;
        private double customizeMaxAmount;
        private List<Double> amountList;

        public void setDefaultX(double defaultX) {
            this.defaultX = defaultX;
        }

        public void setMax(double max) {
            this.max = max;
        }

        public void setMin(double min) {
            this.min = min;
        }

        public void setCustomizeMaxAmount(double customizeMaxAmount) {
            this.customizeMaxAmount = customizeMaxAmount;
        }

        public void setAmountList(List<Double> amountList) {
            this.amountList = amountList;
        }

        public double getDefaultX() {
            return defaultX;
        }

        public double getCustomizeMaxAmount() {
            return customizeMaxAmount;
        }

        public double getMin() {
            return min;
        }

        public double getMax() {
            return max;
        }

        public List<Double> getAmountList() {
            return amountList;
        }
    }
}
