/*
 * Models the orders a monthly service may switch to: the response holds RetBean, RetBean holds
 * items, and each ItemsBean is one order row. Rows carry server values (ids, catalogue, status
 * codes, date range, status text) plus one client flag, current. The codes noted on the fields are
 * stored as plain ints and never checked here.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

/**
 * Orders a monthly service can be changed to. current is set on the client for the chosen row.
 */
public class MonthChangeServiceBean extends BaseResponse {

    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public static class RetBean {

        /**
         * Rows in the order received; null when never set.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            /**
             * The row's own id, kept apart from orderId below; the class does not link the two.
             */
            private int id;
            /**
             * Id of the order the row belongs to; both ids default to 0 when never set.
             */
            private int orderId;
            /**
             * Catalogue id; -1 year card, -2 stored-value card.
             */
            private int serviceCataId;
            /**
             * Display name next to serviceCataId; the class does not keep the two in step.
             */
            private String serviceCataName;
            /**
             * 9 = finished.
             */
            private int status;
            /**
             * 2 = premium.
             */
            private int isTopGrade;
            /**
             * Start and end are plain text; nothing here checks that the start comes before the
             * end.
             */
            private String startDate;
            private String endDate;
            /**
             * Ready-made status text held beside the numeric status; neither one is derived from
             * the other here.
             */
            private String orderStatusStr;
            /**
             * Defaults to false. Nothing in the class keeps it true on just one row, so choosing a
             * new row also means clearing the flag on the old one.
             */
            private boolean current;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public int getServiceCataId() {
                return serviceCataId;
            }

            public void setServiceCataId(int serviceCataId) {
                this.serviceCataId = serviceCataId;
            }

            public String getServiceCataName() {
                return serviceCataName;
            }

            public void setServiceCataName(String serviceCataName) {
                this.serviceCataName = serviceCataName;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getIsTopGrade() {
                return isTopGrade;
            }

            public void setIsTopGrade(int isTopGrade) {
                this.isTopGrade = isTopGrade;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public String getOrderStatusStr() {
                return orderStatusStr;
            }

            public void setOrderStatusStr(String orderStatusStr) {
                this.orderStatusStr = orderStatusStr;
            }

            public boolean isCurrent() {
                return current;
            }

            public void setCurrent(boolean current) {
                this.current = current;
            }
        }
    }
}
