/*
 * Models the home-page promotion response: the response holds RetBean, whose adList has one entry
 * per pop-up. Each entry pairs a type text, a coupon id, a picture and a TargetBean, all stored
 * and returned unchanged.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

/**
 * Promotion pop-ups to show on the home page, one AdListBean each.
 */
public class DoubleElvenBean extends BaseResponse {

    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public static class RetBean {

        private List<AdListBean> adList;

        public List<AdListBean> getAdList() {
            return adList;
        }

        public void setAdList(List<AdListBean> adList) {
            this.adList = adList;
        }

        public static class AdListBean {

            /**
             * Free text rather than a number; no values are checked here.
             */
            private String type;
            /**
             * Left at 0 when never set, so this class alone cannot tell a coupon id of 0 from a
             * missing one.
             */
            private int couponId;
            private String picture;
            /**
             * Stays null when never set, so reading its fields needs a null check.
             */
            private TargetBean target;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getCouponId() {
                return couponId;
            }

            public void setCouponId(int couponId) {
                this.couponId = couponId;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public TargetBean getTarget() {
                return target;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }
        }
    }
}
