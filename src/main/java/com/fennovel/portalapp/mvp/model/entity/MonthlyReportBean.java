/*
 * Holds a monthly report reply as a tree of plain data holders. The outer object carries a success
 * flag and one RetBean. RetBean groups header strings, a StatisticsBean of totals, a
 * MonthmanagerResumeBean with loosely typed payload, and a list of ItemBean entries. No method
 * computes anything: every getter returns exactly what the matching setter last stored, and unset
 * fields read back as 0, false or null. Callers walking getRet().getStatistics() or
 * getRet().getItem() must check each step for null, since nothing here fills in a default object.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

public class MonthlyReportBean extends BaseResponse {

    private RetBean ret;
    private boolean success;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    /**
     * Overrides the inherited isSuccess so the answer comes from this class's own success field;
     * setSuccess here decides the result, and a flag never set reads false.
     */
    @Override
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Dates such as startdate, enddate and endMonth are kept as raw strings; nothing here parses
     * or orders them, so any format or range rule lives with the caller.
     */
    public static class RetBean {

        private String sessionType;
        /**
         * max_duration is a primitive int, so a value never set reads 0 and cannot be told apart
         * from an explicit 0.
         */
        private int max_duration;
        private String startdate;
        private StatisticsBean statistics;
        private String enddate;
        private MonthmanagerResumeBean monthmanagerResume;
        private String manager_title;
        private String endMonth;
        private String manager_user_cname;
        private String BelongerAccount;
        private String weekId;
        /**
         * The list is stored by reference, not copied, so later edits to the list passed to
         * setItem show through getItem; getItem returns null until setItem is called.
         */
        private List<ItemBean> item;

        public String getEndMonth() {
            return endMonth;
        }

        public void setEndMonth(String endMonth) {
            this.endMonth = endMonth;
        }

        public String getSessionType() {
            return sessionType;
        }

        public void setSessionType(String sessionType) {
            this.sessionType = sessionType;
        }

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public String getStartdate() {
            return startdate;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public String getManager_title() {
            return manager_title;
        }

        public void setManager_title(String manager_title) {
            this.manager_title = manager_title;
        }

        public String getWeekId() {
            return weekId;
        }

        public void setWeekId(String weekId) {
            this.weekId = weekId;
        }

        public String getBelongerAccount() {
            return BelongerAccount;
        }

        public void setBelongerAccount(String BelongerAccount) {
            this.BelongerAccount = BelongerAccount;
        }

        public MonthmanagerResumeBean getMonthmanagerResume() {
            return monthmanagerResume;
        }

        public void setMonthmanagerResume(MonthmanagerResumeBean monthmanagerResume) {
            this.monthmanagerResume = monthmanagerResume;
        }

        public String getManager_user_cname() {
            return manager_user_cname;
        }

        public void setManager_user_cname(String manager_user_cname) {
            this.manager_user_cname = manager_user_cname;
        }

        public int getMax_duration() {
            return max_duration;
        }

        public void setMax_duration(int max_duration) {
            this.max_duration = max_duration;
        }

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        /**
         * attendanceDay and rest are whole ints while surplusDay and leave are doubles, so the
         * latter two can hold fractions such as 0.5, and adding attendanceDay to leave promotes
         * the sum to double (20 + 0.5 gives 20.5).
         */
        public static class StatisticsBean {

            private int attendanceDay;
            private double surplusDay;
            private double leave;
            /**
             * renewUrl is typed TargetBean, an object rather than a String, so its contents are
             * read through that type.
             */
            private TargetBean renewUrl;
            private int rest;
            /**
             * month and year are strings, so comparing them compares text: "10" sorts before "9"
             * unless the values are zero-padded.
             */
            private String month;
            private String year;

            public TargetBean getRenewUrl() {
                return renewUrl;
            }

            public void setRenewUrl(TargetBean renewUrl) {
                this.renewUrl = renewUrl;
            }

            public double getSurplusDay() {
                return surplusDay;
            }

            public void setSurplusDay(double surplusDay) {
                this.surplusDay = surplusDay;
            }

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public int getRest() {
                return rest;
            }

            public void setRest(int rest) {
                this.rest = rest;
            }

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public double getLeave() {
                return leave;
            }

            public void setLeave(double leave) {
                this.leave = leave;
            }

            public int getAttendanceDay() {
                return attendanceDay;
            }

            public void setAttendanceDay(int attendanceDay) {
                this.attendanceDay = attendanceDay;
            }
        }

        /**
         * data and mapParam are plain Object, so a caller must check the runtime type before
         * casting; a wrong cast throws ClassCastException.
         */
        public static class MonthmanagerResumeBean {

            private String code;
            private Object data;
            private String url;
            private Object mapParam;
            /**
             * The wildcard List<?> lets elements be read only as Object and blocks adding anything
             * but null through this reference.
             */
            private List<?> param;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public Object getData() {
                return data;
            }

            public void setData(Object data) {
                this.data = data;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public Object getMapParam() {
                return mapParam;
            }

            public void setMapParam(Object mapParam) {
                this.mapParam = mapParam;
            }

            public List<?> getParam() {
                return param;
            }

            public void setParam(List<?> param) {
                this.param = param;
            }
        }

        /**
         * target here is a plain String while leave.target is a TargetBean; likewise date and
         * dates are separate strings. Nothing keeps these pairs in step.
         */
        public static class ItemBean {

            private int consume;
            private String dates;
            private LeaveBean leave;
            private int green;
            private String date;
            private int week;
            private String target;

            public LeaveBean getLeave() {
                return leave;
            }

            public void setLeave(LeaveBean leave) {
                this.leave = leave;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getWeek() {
                return week;
            }

            public void setWeek(int week) {
                this.week = week;
            }

            public int getGreen() {
                return green;
            }

            public void setGreen(int green) {
                this.green = green;
            }

            public String getDates() {
                return dates;
            }

            public void setDates(String dates) {
                this.dates = dates;
            }

            public int getConsume() {
                return consume;
            }

            public void setConsume(int consume) {
                this.consume = consume;
            }

            public String getTarget() {
                return target;
            }

            public void setTarget(String target) {
                this.target = target;
            }

            /**
             * LeaveBean is a non-static inner class, so creating one with new needs an enclosing
             * ItemBean instance (item.new LeaveBean()); it cannot be built on its own.
             */
            public class LeaveBean {

                private TargetBean target;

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
