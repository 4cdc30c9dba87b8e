/*
 * Describes a destination that other beans point to: a code, a url, a title, a free-form data
 * object and a MapParamBean of named parameters. MapParamBean gathers many optional values, such
 * as titles, pictures, order numbers and prices, month and dates strings, ids and a list of
 * PaytypeBean payment options, so one shape can carry the inputs of many different targets. The
 * classes only store and return values; a reader takes the fields its target needs and must treat
 * the rest as possibly null or default.
 */
package com.fennovel.portalapp.mvp.model.entity;

import java.util.List;

public class TargetBean {

    private String code;
    private MapParamBean mapParam;
    private String url;
    /**
     * Typed as Object, so any value can be stored; callers must check its runtime type before
     * casting or they risk a ClassCastException.
     */
    private Object data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setMapParam(MapParamBean mapParam) {
        this.mapParam = mapParam;
    }

    /**
     * Declared after the setters above, which Java allows for fields; it still starts as null like
     * the others.
     */
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public String getUrl() {
        return url;
    }

    public MapParamBean getMapParam() {
        return mapParam;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Which of its fields matter depends on the target; none is required, and no member checks
     * that any is set.
     */
    public static class MapParamBean {

        private String todoId;
        private String submit_url;
        private String orderProductPic;
        private String dates;
        /**
         * The only field with a non-default start value: it is 1 until setIncludeTitle changes it,
         * while every other field starts at 0, false or null.
         */
        private int includeTitle = 1;
        private String url;
        private String photoUrl;
        private String catalog_type;
        private String subtitle;
        /**
         * Its accessors are setFromBrandNew and isFromBrandNew, so the bean property name is
         * fromBrandNew rather than the field name.
         */
        private boolean isFromBrandNew;
        private String title;
        private String picture;
        private String customerServiceId;
        private String orderDetailUrl;
        private String month;
        private String safety;
        private String securityCode;
        private String conceal;
        /**
         * amount is a float and orderPrice a double, so the same sum may differ between them, e.g.
         * 0.1f widened to double reads 0.10000000149011612.
         */
        private float amount;
        private String orderNo;
        private String orderno;
        /**
         * Holds the caller's list reference; it is null unless setPaytype is called.
         */
        private List<PaytypeBean> paytype;
        private double orderPrice;
        private String orderProductName;

        public void setConceal(String conceal) {
            this.conceal = conceal;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

        public void setCatalog_type(String catalog_type) {
            this.catalog_type = catalog_type;
        }

        public void setCustomerServiceId(String customerServiceId) {
            this.customerServiceId = customerServiceId;
        }

        public void setDates(String dates) {
            this.dates = dates;
        }

        /**
         * Assigns without this., which works because the parameter name differs from the field
         * name.
         */
        public void setFromBrandNew(boolean fromBrandNew) {
            isFromBrandNew = fromBrandNew;
        }

        public void setIncludeTitle(int includeTitle) {
            this.includeTitle = includeTitle;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setOrderDetailUrl(String orderDetailUrl) {
            this.orderDetailUrl = orderDetailUrl;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderPrice(double orderPrice) {
            this.orderPrice = orderPrice;
        }

        public void setOrderProductName(String orderProductName) {
            this.orderProductName = orderProductName;
        }

        public void setOrderProductPic(String orderProductPic) {
            this.orderProductPic = orderProductPic;
        }

        public void setPaytype(List<PaytypeBean> paytype) {
            this.paytype = paytype;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setSafety(String safety) {
            this.safety = safety;
        }

        public void setSecurityCode(String securityCode) {
            this.securityCode = securityCode;
        }

        public void setSubmit_url(String submit_url) {
            this.submit_url = submit_url;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTodoId(String todoId) {
            this.todoId = todoId;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Returns 1 for a fresh object even if no setter ran.
         */
        public int getIncludeTitle() {
            return includeTitle;
        }

        public boolean isFromBrandNew() {
            return isFromBrandNew;
        }

        public float getAmount() {
            return amount;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getConceal() {
            return conceal;
        }

        public String getCatalog_type() {
            return catalog_type;
        }

        public List<PaytypeBean> getPaytype() {
            return paytype;
        }

        public String getOrderProductPic() {
            return orderProductPic;
        }

        public double getOrderPrice() {
            return orderPrice;
        }

        public String getOrderDetailUrl() {
            return orderDetailUrl;
        }

        public String getOrderProductName() {
            return orderProductName;
        }

        public String getCustomerServiceId() {
            return customerServiceId;
        }

        public String getSubmit_url() {
            return submit_url;
        }

        public String getMonth() {
            return month;
        }

        public String getTodoId() {
            return todoId;
        }

        public String getDates() {
            return dates;
        }

        public String getUrl() {
            return url;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        public String getPicture() {
            return picture;
        }

        public String getSafety() {
            return safety;
        }

        public String getSecurityCode() {
            return securityCode;
        }

        /**
         * One payment option: a display name, an icon, an active flag and an int value, defaulting
         * to null, false and 0.
         */
        public static class PaytypeBean {

            private String name;
            private String icon;
            /**
             * False by default, so an option reads as inactive unless setActive(true) is called.
             */
            private boolean active;
            private int value;

            public void setActive(boolean active) {
                this.active = active;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public boolean isActive() {
                return active;
            }

            public int getValue() {
                return value;
            }
        }

    }
}
