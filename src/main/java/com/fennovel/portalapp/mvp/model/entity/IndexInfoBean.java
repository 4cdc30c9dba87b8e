/*
 * Holds one response as plain mutable fields, filled by whatever calls the setters and read back
 * through matching getters. The top level carries a message string, an untyped data slot and a
 * RetBean. RetBean groups renewal flags and texts, a set of TargetBean links, the member, current
 * and expired orders, sign, ads, two process objects and a to-do list. No method checks, converts
 * or derives anything: each getter returns exactly what its setter last stored, or the Java
 * default (null, 0, 0.0 or false) if that setter was never called.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

/**
 * Inherits whatever BaseResponse declares. It adds three independent fields that no member here
 * reads together, so they may be set in any order.
 */
public class IndexInfoBean extends BaseResponse {

    /**
     * Stays null until setMsg is called. Nothing here fills it in from ret or data.
     */
    private String msg;
    /**
     * Holds the main structured content. Callers must check it for null before going deeper,
     * because no constructor or default creates it.
     */
    private RetBean ret;
    /**
     * Typed as Object, so any value can be stored and getData gives it back uncast. Callers must
     * know the real runtime type themselves and cast it; a wrong cast fails with
     * ClassCastException at the caller, not here.
     */
    private Object data;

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

    /**
     * Returns the same reference that setData stored, with no copying or type check.
     */
    public Object getData() {
        return data;
    }

    /**
     * Static nested, so it can be created without an IndexInfoBean instance and reused on its own.
     * Its members share no state and have no ordering rules; each setter overwrites only its own
     * field.
     */
    public static class RetBean {

        /**
         * A plain boolean defaults to false, so a RetBean whose setRenew was never called reads as
         * not renewed rather than unknown.
         */
        private boolean isRenew;
        private String renewText;
        private String renewBtnText;
        /**
         * Kept separately from isRenew and never compared with it; the two flags can hold any
         * combination, such as isRenew true with canRenew false.
         */
        private boolean canRenew;
        private BtnBean btn;
        private MemberBean member;
        private OrdersBeanX orders;
        /**
         * Typed as a nested class of YearCardBean, so this field's shape is defined there and
         * changes with that class.
         */
        private YearCardBean.RetBean.SignBean sign;
        private AdsBean ads;
        /**
         * Reuses AppointmentBean.RetBean as its type, so changes to that class also change what
         * this field holds.
         */
        private AppointmentBean.RetBean process;
        /**
         * Typed as a nested class of FirstOrderBean; it is kept apart from process, and neither
         * field is derived from the other.
         */
        private FirstOrderBean.RetBean.ProcessBean firstProcess;
        /**
         * Null until setTodos is called. A caller that loops over getTodos without a null check
         * will throw NullPointerException when the list was never set.
         */
        private List<TodosBean> todos;

        public void setAds(AdsBean ads) {
            this.ads = ads;
        }

        public void setBtn(BtnBean btn) {
            this.btn = btn;
        }

        public void setCanRenew(boolean canRenew) {
            this.canRenew = canRenew;
        }

        public void setFirstProcess(FirstOrderBean.RetBean.ProcessBean firstProcess) {
            this.firstProcess = firstProcess;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public void setOrders(OrdersBeanX orders) {
            this.orders = orders;
        }

        public void setProcess(AppointmentBean.RetBean process) {
            this.process = process;
        }

        /**
         * Setter and getter use the JavaBeans name for a boolean property called renew, while the
         * field itself is named isRenew. Renaming either side changes which name a tool that reads
         * accessors would see.
         */
        public void setRenew(boolean renew) {
            isRenew = renew;
        }

        public void setRenewBtnText(String renewBtnText) {
            this.renewBtnText = renewBtnText;
        }

        public void setRenewText(String renewText) {
            this.renewText = renewText;
        }

        public void setSign(YearCardBean.RetBean.SignBean sign) {
            this.sign = sign;
        }

        /**
         * Stores the caller's list reference as-is, so later changes the caller makes to that list
         * show up through getTodos.
         */
        public void setTodos(List<TodosBean> todos) {
            this.todos = todos;
        }

        public AdsBean getAds() {
            return ads;
        }

        public MemberBean getMember() {
            return member;
        }

        public OrdersBeanX getOrders() {
            return orders;
        }

        public BtnBean getBtn() {
            return btn;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding or removing items through
         * the result changes this bean's state.
         */
        public List<TodosBean> getTodos() {
            return todos;
        }

        public boolean isRenew() {
            return isRenew;
        }

        public String getRenewText() {

            return renewText;
        }

        public String getRenewBtnText() {
            return renewBtnText;
        }

        public AppointmentBean.RetBean getProcess() {
            return process;
        }

        public FirstOrderBean.RetBean.ProcessBean getFirstProcess() {
            return firstProcess;
        }

        /**
         * Reads only canRenew and is not affected by isRenew.
         */
        public boolean isCanRenew() {
            return canRenew;
        }

        public YearCardBean.RetBean.SignBean getSign() {
            return sign;
        }

        /**
         * Eight TargetBean slots, each set and read independently. Any of them may be null if its
         * setter was never called, so every entry needs its own null check.
         */
        public static class BtnBean {

            /**
             * Every slot in this class has the same type, TargetBean, so only the field name tells
             * the entries apart; mixing up two setters would compile without error.
             */
            private TargetBean workerResume;
            private TargetBean monthmanagerResume;
            private TargetBean memberCenter;
            private TargetBean servRenewal;
            private TargetBean servicePro;
            private TargetBean substitution;
            private TargetBean weekEval;
            private TargetBean contract;

            public void setContract(TargetBean contract) {
                this.contract = contract;
            }

            public void setMemberCenter(TargetBean memberCenter) {
                this.memberCenter = memberCenter;
            }

            public void setMonthmanagerResume(TargetBean monthmanagerResume) {
                this.monthmanagerResume = monthmanagerResume;
            }

            public void setServRenewal(TargetBean servRenewal) {
                this.servRenewal = servRenewal;
            }

            public void setServicePro(TargetBean servicePro) {
                this.servicePro = servicePro;
            }

            public void setSubstitution(TargetBean substitution) {
                this.substitution = substitution;
            }

            public void setWeekEval(TargetBean weekEval) {
                this.weekEval = weekEval;
            }

            public void setWorkerResume(TargetBean workerResume) {
                this.workerResume = workerResume;
            }

            public TargetBean getServRenewal() {
                return servRenewal;
            }

            public TargetBean getSubstitution() {
                return substitution;
            }

            public TargetBean getContract() {
                return contract;
            }

            public TargetBean getWeekEval() {
                return weekEval;
            }

            public TargetBean getMemberCenter() {
                return memberCenter;
            }

            public TargetBean getMonthmanagerResume() {
                return monthmanagerResume;
            }

            public TargetBean getWorkerResume() {
                return workerResume;
            }

            public TargetBean getServicePro() {
                return servicePro;
            }
        }

        /**
         * Holds three values with no validation. For example, an id of 0 cannot be told apart from
         * an id that was never set, because 0 is the int default.
         */
        public static class MemberBean {

            private String cname;
            private String photo;
            /**
             * A primitive int, so it is never null and reads 0 when unset.
             */
            private int id;

            public void setCname(String cname) {
                this.cname = cname;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getCname() {
                return cname;
            }

            public String getPhoto() {
                return photo;
            }

            public int getId() {
                return id;
            }
        }

        /**
         * The name ends in X to keep it apart from other classes called OrdersBean. It pairs one
         * renewal TargetBean with two records of the same type, NotExpiredBean.
         */
        public static class OrdersBeanX {

            /**
             * Despite its type name, this and expired share one class, so a record's role comes
             * only from which field holds it.
             */
            private NotExpiredBean order;
            private TargetBean renewUrl;
            /**
             * Reuses NotExpiredBean for the expired record. No code here checks dates or status to
             * make sure the record in this slot has actually expired.
             */
            private NotExpiredBean expired;

            public void setExpired(NotExpiredBean expired) {
                this.expired = expired;
            }

            public void setOrder(NotExpiredBean order) {
                this.order = order;
            }

            public void setRenewUrl(TargetBean renewUrl) {
                this.renewUrl = renewUrl;
            }

            public TargetBean getRenewUrl() {
                return renewUrl;
            }

            public NotExpiredBean getOrder() {
                return order;
            }

            public NotExpiredBean getExpired() {
                return expired;
            }

            /**
             * A flat record of one order. Several values are stored twice, as an id and as
             * readable text (status number and status string, catalogue id and name). No code
             * keeps each pair consistent.
             */
            public static class NotExpiredBean {

                private int id;
                private String orderNo;
                private String workerName;
                private String workerAccount;
                private int serviceCataId;
                private String serviceCataName;
                private String belongerName;
                private String belongerAccount;
                /**
                 * Dates are kept as raw strings and never parsed or checked. Comparing or
                 * formatting them is left to the caller, and a badly formed value passes through
                 * unchanged.
                 */
                private String startDate;
                private String endDate;
                /**
                 * Stored next to orderStatusStr with no mapping between them. Changing one does
                 * not update the other.
                 */
                private int orderStatus;
                private String orderStatusStr;
                /**
                 * A double, so fractional values survive. For example, 2.5 stays 2.5, where an int
                 * field would cut it to 2.
                 */
                private double surplusDay;
                private double servedDay;
                private int memberId;
                private int monthManagerId;
                private String monthManagerName;
                private int orderExperience;
                private int belongerId;
                private String serviceCataCode;
                private int workerId;
                /**
                 * Text that goes with surplusDay. The number and its unit are set separately, so a
                 * caller can update one without the other.
                 */
                private String surplusDayTimeUnit;
                private String servedDayTimeUnit;
                private String monthManagerAccount;
                private SummaryBean summary;
                /**
                 * A double like surplusDay and servedDay, and no code links the three. Their sum
                 * is never checked against the span from startDate to endDate.
                 */
                private double stopDay;
                /**
                 * The accessor pair is named setCurrent and isCurrent, not after the field name
                 * isCurrent. It defaults to false when never set.
                 */
                private boolean isCurrent;
                private int appointmentId;
                private int appointmentExperienceId;

                public void setAppointmentExperienceId(int appointmentExperienceId) {
                    this.appointmentExperienceId = appointmentExperienceId;
                }

                public void setAppointmentId(int appointmentId) {
                    this.appointmentId = appointmentId;
                }

                public void setBelongerAccount(String belongerAccount) {
                    this.belongerAccount = belongerAccount;
                }

                public void setBelongerId(int belongerId) {
                    this.belongerId = belongerId;
                }

                public void setBelongerName(String belongerName) {
                    this.belongerName = belongerName;
                }

                /**
                 * Sets only this flag. Marking one record current does not clear the flag on any
                 * other NotExpiredBean, so two records can both read true.
                 */
                public void setCurrent(boolean current) {
                    isCurrent = current;
                }

                public void setEndDate(String endDate) {
                    this.endDate = endDate;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setMemberId(int memberId) {
                    this.memberId = memberId;
                }

                public void setMonthManagerAccount(String monthManagerAccount) {
                    this.monthManagerAccount = monthManagerAccount;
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

                public void setServedDay(double servedDay) {
                    this.servedDay = servedDay;
                }

                public void setServedDayTimeUnit(String servedDayTimeUnit) {
                    this.servedDayTimeUnit = servedDayTimeUnit;
                }

                public void setServiceCataCode(String serviceCataCode) {
                    this.serviceCataCode = serviceCataCode;
                }

                public void setServiceCataId(int serviceCataId) {
                    this.serviceCataId = serviceCataId;
                }

                public void setServiceCataName(String serviceCataName) {
                    this.serviceCataName = serviceCataName;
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

                public void setSurplusDayTimeUnit(String surplusDayTimeUnit) {
                    this.surplusDayTimeUnit = surplusDayTimeUnit;
                }

                public void setWorkerAccount(String workerAccount) {
                    this.workerAccount = workerAccount;
                }

                public void setWorkerId(int workerId) {
                    this.workerId = workerId;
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

                public int getWorkerId() {
                    return workerId;
                }

                public boolean isCurrent() {
                    return isCurrent;
                }

                public double getStopDay() {
                    return stopDay;
                }

                public String getBelongerAccount() {
                    return belongerAccount;
                }

                public String getMonthManagerAccount() {
                    return monthManagerAccount;
                }

                public int getAppointmentId() {
                    return appointmentId;
                }

                public int getAppointmentExperienceId() {
                    return appointmentExperienceId;
                }

                public String getSurplusDayTimeUnit() {
                    return surplusDayTimeUnit;
                }

                public String getServedDayTimeUnit() {
                    return servedDayTimeUnit;
                }

                public String getServiceCataCode() {
                    return serviceCataCode;
                }

                /**
                 * Four counters and a name, with no totals or limits enforced. A negative or very
                 * large count is stored as given.
                 */
                public static class SummaryBean {

                    private int todoNum;
                    private int servNum;
                    /**
                     * A double, unlike the three int counters next to it, so fractional day counts
                     * such as 0.5 are kept.
                     */
                    private double dayNum;
                    private int likeNum;
                    private String cataName;

                    public void setCataName(String cataName) {
                        this.cataName = cataName;
                    }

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

                    public String getCataName() {
                        return cataName;
                    }
                }
            }
        }

        /**
         * Pairs an id with a list of BannerBean entries. An empty list and a null list are both
         * possible and are not treated alike: only the empty one can be looped over safely.
         */
        public static class AdsBean {

            private int id;
            /**
             * getAppactions returns this same list reference, so changes made through it change
             * the bean.
             */
            private List<BannerBean> appactions;

            public void setAppactions(List<BannerBean> appactions) {
                this.appactions = appactions;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getId() {
                return id;
            }

            public List<BannerBean> getAppactions() {
                return appactions;
            }
        }

        /**
         * One to-do entry with display text, a read flag and a TargetBean. The fields are
         * independent, so a title can exist without a target and the reverse.
         */
        public static class TodosBean {

            private String title;
            private String btn;

            /**
             * A String, unlike the int ids in MemberBean, AdsBean and NotExpiredBean. Comparing it
             * with those ids needs an explicit conversion.
             */
            private String id;
            /**
             * Stored as an int, not a boolean, so any integer is accepted. A caller testing for
             * read state must pick which values count as read.
             */
            private int isRead;
            /**
             * Null unless setTarget was called. Code that opens the target should check for null
             * first.
             */
            private TargetBean target;

            public void setBtn(String btn) {
                this.btn = btn;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsRead(int isRead) {
                this.isRead = isRead;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getIsRead() {
                return isRead;
            }

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getBtn() {
                return btn;
            }

            public TargetBean getTarget() {
                return target;
            }
        }
    }
}
