/*
 * Describes one banner entry: an int type, a url, and an event whose action string comes with a
 * params block. The params block holds a url, a cover url, an order id and a sysBack value. The
 * class extends BaseItem from com.jess.arms rather than BaseResponse and declares no success flag.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.jess.arms.base.BaseItem;

public class BannerBean extends BaseItem {

    /**
     * event and its params stay null until set, so reading the params url needs null checks at
     * both levels.
     */
    private EventBean event;
    private int type;
    private String url;

    public void setEvent(EventBean event) {
        this.event = event;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public EventBean getEvent() {
        return event;
    }

    public String getUrl() {
        return url;
    }

    public static class EventBean {

        private String action;
        private ParamsBean params;

        public void setAction(String action) {
            this.action = action;
        }

        public void setParams(ParamsBean params) {
            this.params = params;
        }

        public String getAction() {
            return action;
        }

        public ParamsBean getParams() {
            return params;
        }

        public static class ParamsBean {

            /**
             * The params url and the banner's own url are separate fields; either may be set
             * without the other.
             */
            private String url;
            private String coverUrl;
            /**
             * orderId and sysBack are ints, so an absent value reads as 0 and cannot be told from
             * a real 0.
             */
            private int orderId;
            private int sysBack;

            public void setUrl(String url) {
                this.url = url;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public void setSysBack(int sysBack) {
                this.sysBack = sysBack;
            }

            public int getOrderId() {
                return orderId;
            }

            public String getUrl() {
                return url;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public int getSysBack() {
                return sysBack;
            }
        }
    }
}
