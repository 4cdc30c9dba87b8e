/*
 * Wraps an advertisement reply: a success flag and a ret payload with one ad. The ad holds a
 * picture url, a single appaction string and a list of appactions, each pointing to a target. The
 * single string and the list are independent fields, so either, both or neither may be set.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

public class BaseAdBean extends BaseResponse {
    private RetBean ret;
    private boolean success;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    /**
     * Answers from this class's own success field, false until set.
     */
    @Override
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class RetBean {
        private AdBean ad;

        public AdBean getAd() {
            return ad;
        }

        public void setAd(AdBean ad) {
            this.ad = ad;
        }

        public static class AdBean {
            private String appaction;
            /**
             * appactions is null, not empty, when absent; each entry only wraps a target, so
             * callers unwrap two levels to reach it.
             */
            private List<AppactionsBean> appactions;
            private String picurl;

            public void setAppaction(String appaction) {
                this.appaction = appaction;
            }

            public void setAppactions(List<AppactionsBean> appactions) {
                this.appactions = appactions;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public String getPicurl() {
                return picurl;
            }

            public String getAppaction() {
                return appaction;
            }

            public List<AppactionsBean> getAppactions() {
                return appactions;
            }

            public static class AppactionsBean {

                private TargetBean target;

                public void setTarget(TargetBean target) {
                    this.target = target;
                }

                public TargetBean getTarget() {
                    return target;
                }

            }
        }
    }
}
