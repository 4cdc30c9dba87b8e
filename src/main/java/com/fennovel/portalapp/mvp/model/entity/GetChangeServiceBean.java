/*
 * Holds a response made of a message, an untyped data value and a nested ret tree: RetBean holds
 * two OrdersBean slots, each OrdersBean holds expired and notExpired lists of NotExpiredBean plus
 * one PayCardBean, and each list element holds a SummaryBean. Every class is a plain holder whose
 * setters store the given value with no checks or copies and whose getters return that same value.
 * No field depends on another, so setter calls can come in any order. A caller walking the tree
 * must test each level for null, because an object field stays null until its setter runs.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

/**
 * Adds msg, data and ret to BaseResponse and, unlike the other beans here, declares no success
 * field and does not override isSuccess.
 */
public class GetChangeServiceBean extends BaseResponse{

    /**
     * Typed as Object, so it accepts any value and callers must check and cast what getData
     * returns; it is null until setData is called.
     */
    private Object data;
    private String msg;
    /**
     * Root of the nested payload and null until set, so getRet().getOrders() throws
     * NullPointerException on a bean whose ret was never filled.
     */
    private RetBean ret;

    public void setData(Object data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public RetBean getRet() {
        return ret;
    }

    public Object getData() {
        return data;
    }

    /**
     * The two order sets share the OrdersBean shape, so code written against orders works
     * unchanged on packageOrder.
     */
    public static class RetBean {

        /**
         * An int rather than a boolean, so it reads 0 until setIsRead stores another number, and
         * no range is enforced.
         */
        private int isRead;
        private OrdersBean orders;
        /**
         * Independent of orders: setting one never changes the other, though nothing stops a
         * caller passing the same object to both.
         */
        private OrdersBean packageOrder;

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public void setOrders(OrdersBean orders) {
            this.orders = orders;
        }

        public void setPackageOrder(OrdersBean packageOrder) {
            this.packageOrder = packageOrder;
        }

        public OrdersBean getOrders() {
            return orders;
        }

        public OrdersBean getPackageOrder() {
            return packageOrder;
        }

        public int getIsRead() {
            return isRead;
        }


        /**
         * The lists are stored by reference, so changes a caller makes to a list after setExpired
         * or setNotExpired show through the getters.
         */
        public static class OrdersBean {
            /**
             * Its element type is NotExpiredBean, the same as notExpired, and no code here ties
             * which list an element sits in to that element's own isExpired field.
             */
            private List<NotExpiredBean> expired;
            private List<NotExpiredBean> notExpired;
            private PayCardBean payCard;

            public void setExpired(List<NotExpiredBean> expired) {
                this.expired = expired;
            }

            public void setNotExpired(List<NotExpiredBean> notExpired) {
                this.notExpired = notExpired;
            }

            public void setPayCard(PayCardBean payCard) {
                this.payCard = payCard;
            }

            /**
             * Returns the stored list itself, or null if never set, so callers must handle both an
             * empty list and a missing one.
             */
            public List<NotExpiredBean> getNotExpired() {
                return notExpired;
            }

            public List<NotExpiredBean> getExpired() {
                return expired;
            }

            public PayCardBean getPayCard() {
                return payCard;
            }

            /**
             * All five fields are null until set, and no rule links contentOne, contentTwo and
             * contentThree to each other.
             */
            public static class PayCardBean {

                private String contentOne;
                private String contentThree;
                private String contentTwo;
                private String serviceCataName;
                private TargetBean target;

                public void setContentOne(String contentOne) {
                    this.contentOne = contentOne;
                }

                public void setContentThree(String contentThree) {
                    this.contentThree = contentThree;
                }

                public void setContentTwo(String contentTwo) {
                    this.contentTwo = contentTwo;
                }

                public void setServiceCataName(String serviceCataName) {
                    this.serviceCataName = serviceCataName;
                }

                public void setTarget(TargetBean target) {
                    this.target = target;
                }

                public String getContentThree() {
                    return contentThree;
                }

                public String getContentOne() {
                    return contentOne;
                }

                public String getContentTwo() {
                    return contentTwo;
                }

                public String getServiceCataName() {
                    return serviceCataName;
                }

                public TargetBean getTarget() {
                    return target;
                }

            }

            /**
             * One order entry in either OrdersBean list, mixing int flags, doubles for day and
             * count figures and strings for dates and names; nothing is parsed or validated.
             */
            public static class NotExpiredBean {

                private int belongerId;
                private String belongerName;
                /**
                 * Dates stay as the raw strings given, so comparing startDate and endDate needs
                 * parsing by the caller; string order matches date order only for fixed-width
                 * formats.
                 */
                private String endDate;
                private String firstTag;
                private int id;
                /**
                 * Its accessors are setCurrent and isCurrent, so under JavaBeans naming the
                 * property is called current while the field is named isCurrent.
                 */
                private boolean isCurrent;
                /**
                 * The explicit 0 equals Java's default for int, so an entry whose setter never
                 * runs reads 0 either way.
                 */
                private int isExpired = 0;
                private int isRead;
                private int isTopGrade;
                private int memberId;
                private int monthManagerId;
                private String monthManagerName;
                private int orderExperience;
                private String orderNo;
                private int orderStatus;
                private String orderStatusStr;
                /**
                 * remainingTimes, servedDay, stopDay and surplusDay are doubles, so a value such
                 * as 2.5 survives; an unset one reads 0.0, which looks the same as a real zero.
                 */
                private double remainingTimes;
                private int rowCount;
                private double servedDay;
                private int serviceCataId;
                private String serviceCataName;
                private int showNumber;
                private String startDate;
                private double stopDay;
                /**
                 * Null until setSummary is called, so getSummary().getTodoNum() needs a null check
                 * first.
                 */
                private SummaryBean summary;
                private double surplusDay;
                private String workerAccount;
                private String workerName;

                public void setBelongerId(int belongerId) {
                    this.belongerId = belongerId;
                }

                public void setBelongerName(String belongerName) {
                    this.belongerName = belongerName;
                }

                public void setCurrent(boolean isCurrent) {
                    this.isCurrent = isCurrent;
                }

                public void setEndDate(String endDate) {
                    this.endDate = endDate;
                }

                public void setFirstTag(String firstTag) {
                    this.firstTag = firstTag;
                }

                public void setId(int id) {
                    this.id = id;
                }

                /**
                 * Replaces the initial 0 with any int given, with no range check.
                 */
                public void setIsExpired(int isExpired) {
                    this.isExpired = isExpired;
                }

                public void setIsRead(int isRead) {
                    this.isRead = isRead;
                }

                public void setIsTopGrade(int isTopGrade) {
                    this.isTopGrade = isTopGrade;
                }

                public void setMemberId(int memberId) {
                    this.memberId = memberId;
                }

                public void setMonthManagerId(int monthManagerId) {
                    this.monthManagerId = monthManagerId;
                }

                public void setMonthManagerName(String monthManagerName) {
                    this.monthManagerName = monthManagerName;
                }

                public void setOrderExperience(int orderExperience) {
                    this.orderExperience = orderExperience;
                }

                public void setOrderNo(String orderNo) {
                    this.orderNo = orderNo;
                }

                public void setOrderStatus(int orderStatus) {
                    this.orderStatus = orderStatus;
                }

                public void setOrderStatusStr(String orderStatusStr) {
                    this.orderStatusStr = orderStatusStr;
                }

                public void setRemainingTimes(double remainingTimes) {
                    this.remainingTimes = remainingTimes;
                }

                public void setRowCount(int rowCount) {
                    this.rowCount = rowCount;
                }

                public void setServedDay(double servedDay) {
                    this.servedDay = servedDay;
                }

                public void setServiceCataId(int serviceCataId) {
                    this.serviceCataId = serviceCataId;
                }

                public void setServiceCataName(String serviceCataName) {
                    this.serviceCataName = serviceCataName;
                }

                public void setShowNumber(int showNumber) {
                    this.showNumber = showNumber;
                }

                public void setStartDate(String startDate) {
                    this.startDate = startDate;
                }

                public void setStopDay(double stopDay) {
                    this.stopDay = stopDay;
                }

                public void setSummary(SummaryBean summary) {
                    this.summary = summary;
                }

                public void setSurplusDay(double surplusDay) {
                    this.surplusDay = surplusDay;
                }

                public void setWorkerAccount(String workerAccount) {
                    this.workerAccount = workerAccount;
                }

                public void setWorkerName(String workerName) {
                    this.workerName = workerName;
                }

                public int getId() {
                    return id;
                }

                public String getOrderNo() {
                    return orderNo;
                }

                public String getWorkerName() {
                    return workerName;
                }

                public String getWorkerAccount() {
                    return workerAccount;
                }

                public int getServiceCataId() {
                    return serviceCataId;
                }

                public String getServiceCataName() {
                    return serviceCataName;
                }

                public String getBelongerName() {
                    return belongerName;
                }

                public String getStartDate() {
                    return startDate;
                }

                public String getEndDate() {
                    return endDate;
                }

                public int getOrderStatus() {
                    return orderStatus;
                }

                public String getOrderStatusStr() {
                    return orderStatusStr;
                }

                public int getMemberId() {
                    return memberId;
                }

                public String getMonthManagerName() {
                    return monthManagerName;
                }

                public int getMonthManagerId() {
                    return monthManagerId;
                }

                public double getSurplusDay() {
                    return surplusDay;
                }

                public double getServedDay() {
                    return servedDay;
                }

                public int getOrderExperience() {
                    return orderExperience;
                }

                public SummaryBean getSummary() {
                    return summary;
                }

                public int getBelongerId() {
                    return belongerId;
                }

                /**
                 * Returns the isCurrent field, false until setCurrent(true) is called.
                 */
                public boolean isCurrent() {
                    return isCurrent;
                }

                public double getStopDay() {
                    return stopDay;
                }

                public double getRemainingTimes() {
                    return remainingTimes;
                }

                public int getIsTopGrade() {
                    return isTopGrade;
                }

                public int getShowNumber() {
                    return showNumber;
                }

                public String getFirstTag() {
                    return firstTag;
                }

                public int getRowCount() {
                    return rowCount;
                }

                public int getIsRead() {
                    return isRead;
                }

                /**
                 * Reads 0 for an entry never given a value, from the initializer above.
                 */
                public int getIsExpired() {
                    return isExpired;
                }

                public static class SummaryBean {

                    private double dayNum;
                    private int likeNum;
                    private int servNum;
                    private int todoNum;

                    public void setDayNum(double dayNum) {
                        this.dayNum = dayNum;
                    }

                    public void setLikeNum(int likeNum) {
                        this.likeNum = likeNum;
                    }

                    public void setServNum(int servNum) {
                        this.servNum = servNum;
                    }

                    public void setTodoNum(int todoNum) {
                        this.todoNum = todoNum;
                    }

                    public int getTodoNum() {
                        return todoNum;
                    }

                    public int getServNum() {
                        return servNum;
                    }

                    public double getDayNum() {
                        return dayNum;
                    }

                    public int getLikeNum() {
                        return likeNum;
                    }


                }
            }
        }
    }
}
