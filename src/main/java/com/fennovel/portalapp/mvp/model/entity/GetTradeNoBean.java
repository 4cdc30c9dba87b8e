/*
 * Holds a success flag and a RetBean carrying one outTrade string, each returned exactly as
 * stored.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

public class GetTradeNoBean  extends BaseResponse{


    private RetBean ret;
    private boolean success;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    /**
     * Through dynamic dispatch, callers using a BaseResponse reference read this class's success
     * field, which is false by default.
     */
    @Override
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class RetBean {

        /**
         * Null until setOutTrade is called.
         */
        private String outTrade;

        public String getOutTrade() {
            return outTrade;
        }

        public void setOutTrade(String outTrade) {
            this.outTrade = outTrade;
        }
    }
}
