/*
 * Holds a schedule detail reply as nested plain data: a message, an untyped dataList, and a
 * RetBean with a row count and a list of ItemsBean orders. Each ItemsBean carries order text,
 * amounts, status codes and a TargetVoListBean. That bean groups three optional entries (details,
 * action, contactCustomerService), each pairing display text with a TargetBean. Nothing computes
 * or validates; every getter returns what its setter stored, and unset fields read 0, false or
 * null. Callers must null-check each level before following
 * getTargetVoList().getAction().getTarget().
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

public class MyScheduleDetailBean extends BaseResponse {

    private RetBean ret;
    private String msg;
    private Object dataList;

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setDataList(Object dataList) {
        this.dataList = dataList;
    }

    public String getMsg() {
        return msg;
    }

    public RetBean getRet() {
        return ret;
    }

    public Object getDataList() {
        return dataList;
    }

    public static class RetBean {
        /**
         * rowCount is stored separately from items and never checked against items.size(); a list
         * of 10 items can carry any rowCount that was set, or 0 if none was.
         */
        private int rowCount;
        /**
         * setItems keeps the caller's list by reference without copying, so later edits to that
         * list show through getItems.
         */
        private List<ItemsBean> items;

        public void setRowCount(int rowCount) {
            this.rowCount = rowCount;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public int getRowCount() {
            return rowCount;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * Related values use different types: orderAmount, orderPrice and orderSum are doubles;
         * people, returnNum and status are ints; and payExpire is a long. The date and time values
         * (date, orderDate, orderStartTime, orderEndTime, createdate) stay strings that no method
         * parses.
         */
        public static class ItemsBean {

            private String orderMark;
            /**
             * status and statusStr are independent; setting one never updates the other, so code
             * that changes status must also set statusStr if both are shown.
             */
            private int status;
            private String serviceItem;
            /**
             * orderAmount, orderPrice and orderSum are doubles, so arithmetic on them is binary
             * floating point: 0.1 + 0.2 gives 0.30000000000000004, and totals shown to users need
             * rounding.
             */
            private double orderAmount;
            private String date;
            private String address;
            private String orderStartTime;
            /**
             * payExpire is a long, unlike the int fields beside it, so it can hold values above
             * 2,147,483,647 without overflow.
             */
            private long payExpire;
            private String orderEndTime;
            private String orderNo;
            private String statusStr;
            private int returnNum;
            private String orderDate;
            private int reftype;
            private double orderPrice;
            /**
             * buttonBackground exists both here and in ActionBean as separate fields; setting one
             * leaves the other unchanged.
             */
            private int buttonBackground;
            /**
             * falseService, safetyCode and catalog_type are plain Object, so reading them needs an
             * instanceof check before any cast; a wrong cast throws ClassCastException.
             */
            private Object falseService;
            private int people;
            /**
             * payStatus is kept apart from status, and nothing here reconciles the two codes.
             */
            private int payStatus;
            private TargetVoListBean targetVoList;
            private String worker;
            private Object safetyCode;
            /**
             * orderStartString and orderStartTime are separate strings; neither is derived from
             * the other.
             */
            private String orderStartString;
            private double orderSum;
            private Object catalog_type;
            private String createdate;
            /**
             * The wildcard List<?> allows reading elements only as Object and adding nothing but
             * null.
             */
            private List<?> userListMap;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getOrderStartTime() {
                return orderStartTime;
            }

            public void setOrderStartTime(String orderStartTime) {
                this.orderStartTime = orderStartTime;
            }

            public String getOrderEndTime() {
                return orderEndTime;
            }

            public void setOrderEndTime(String orderEndTime) {
                this.orderEndTime = orderEndTime;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public double getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(double orderAmount) {
                this.orderAmount = orderAmount;
            }

            public String getOrderMark() {
                return orderMark;
            }

            public void setOrderMark(String orderMark) {
                this.orderMark = orderMark;
            }

            public Object getSafetyCode() {
                return safetyCode;
            }

            public void setSafetyCode(Object safetyCode) {
                this.safetyCode = safetyCode;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getStatusStr() {
                return statusStr;
            }

            public void setStatusStr(String statusStr) {
                this.statusStr = statusStr;
            }

            public String getServiceItem() {
                return serviceItem;
            }

            public void setServiceItem(String serviceItem) {
                this.serviceItem = serviceItem;
            }

            public String getWorker() {
                return worker;
            }

            public void setWorker(String worker) {
                this.worker = worker;
            }

            public String getOrderStartString() {
                return orderStartString;
            }

            public void setOrderStartString(String orderStartString) {
                this.orderStartString = orderStartString;
            }

            public TargetVoListBean getTargetVoList() {
                return targetVoList;
            }

            public void setTargetVoList(TargetVoListBean targetVoList) {
                this.targetVoList = targetVoList;
            }

            public Object getFalseService() {
                return falseService;
            }

            public void setFalseService(Object falseService) {
                this.falseService = falseService;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }

            public long getPayExpire() {
                return payExpire;
            }

            public void setPayExpire(long payExpire) {
                this.payExpire = payExpire;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public int getButtonBackground() {
                return buttonBackground;
            }

            public void setButtonBackground(int buttonBackground) {
                this.buttonBackground = buttonBackground;
            }

            public Object getCatalog_type() {
                return catalog_type;
            }

            public void setCatalog_type(Object catalog_type) {
                this.catalog_type = catalog_type;
            }

            public String getCreatedate() {
                return createdate;
            }

            public void setCreatedate(String createdate) {
                this.createdate = createdate;
            }

            public int getPeople() {
                return people;
            }

            public void setPeople(int people) {
                this.people = people;
            }

            public int getReftype() {
                return reftype;
            }

            public void setReftype(int reftype) {
                this.reftype = reftype;
            }

            public double getOrderSum() {
                return orderSum;
            }

            public void setOrderSum(double orderSum) {
                this.orderSum = orderSum;
            }

            public double getOrderPrice() {
                return orderPrice;
            }

            public void setOrderPrice(double orderPrice) {
                this.orderPrice = orderPrice;
            }

            public List<?> getUserListMap() {
                return userListMap;
            }

            public void setUserListMap(List<?> userListMap) {
                this.userListMap = userListMap;
            }

            public String getOrderDate() {
                return orderDate;
            }

            public void setOrderDate(String orderDate) {
                this.orderDate = orderDate;
            }

            public int getReturnNum() {
                return returnNum;
            }

            public void setReturnNum(int returnNum) {
                this.returnNum = returnNum;
            }

            /**
             * Each of the three entries is independently null until set, so code that shows all
             * three must check each one before use.
             */
            public static class TargetVoListBean {

                private DetailsBean details;
                private ActionBean action;
                private ContactCustomerServiceBean contactCustomerService;

                public DetailsBean getDetails() {
                    return details;
                }

                public void setDetails(DetailsBean details) {
                    this.details = details;
                }

                public ActionBean getAction() {
                    return action;
                }

                public void setAction(ActionBean action) {
                    this.action = action;
                }

                public ContactCustomerServiceBean getContactCustomerService() {
                    return contactCustomerService;
                }

                public void setContactCustomerService(ContactCustomerServiceBean contactCustomerService) {
                    this.contactCustomerService = contactCustomerService;
                }

                /**
                 * DetailsBean, ActionBean and ContactCustomerServiceBean share the same
                 * text-plus-TargetBean shape, and ActionBean adds a buttonBackground int. They
                 * share no common type, so code handling them together must treat each class
                 * separately.
                 */
                public static class DetailsBean {

                    private String targetText;
                    private TargetBean target;

                    public String getTargetText() {
                        return targetText;
                    }

                    public void setTargetText(String targetText) {
                        this.targetText = targetText;
                    }

                    public TargetBean getTarget() {
                        return target;
                    }

                    public void setTarget(TargetBean target) {
                        this.target = target;
                    }
                }

                public static class ActionBean {

                    private int buttonBackground;
                    private String targetText;
                    private TargetBean target;

                    public int getButtonBackground() {
                        return buttonBackground;
                    }

                    public void setButtonBackground(int buttonBackground) {
                        this.buttonBackground = buttonBackground;
                    }

                    public String getTargetText() {
                        return targetText;
                    }

                    public void setTargetText(String targetText) {
                        this.targetText = targetText;
                    }

                    public TargetBean getTarget() {
                        return target;
                    }

                    public void setTarget(TargetBean target) {
                        this.target = target;
                    }
                }

                public static class ContactCustomerServiceBean {

                    private String targetText;
                    private TargetBean target;

                    public String getTargetText() {
                        return targetText;
                    }

                    public void setTargetText(String targetText) {
                        this.targetText = targetText;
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
    }
}
