/*
 * Holds a calendar-statistics response: a success flag plus a ret payload that pairs one
 * StatisticsBean summary with a list of per-date ItemsBean entries. The classes only store and
 * return values through plain setters and getters, with no checks or conversions, so anything
 * never set stays at the Java default of 0, false or null. Callers read getRet() first and must
 * handle a null ret, a null statistics or a null items list before walking into them.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

public class StatisticsCalendarBean extends BaseResponse {

    /**
     * Null until setRet is called, and every nested read goes through it.
     */
    private RetBean ret;
    /**
     * This class's own flag, which isSuccess reports instead of any state kept in BaseResponse.
     */
    private boolean success;

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public RetBean getRet() {
        return ret;
    }

    /**
     * Overrides the base check so success comes only from this class's field; it is false until
     * setSuccess(true) runs.
     */
    @Override
    public boolean isSuccess() {
        return success;
    }

    public static class RetBean {

        private StatisticsBean statistics;
        private List<ItemsBean> items;

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        /**
         * Keeps the caller's list reference itself, so later changes to that list show up through
         * getItems.
         */
        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class StatisticsBean {

            /**
             * rest and attendanceDay are whole numbers while the neighbouring amounts are doubles,
             * so a value such as 1.5 survives only in the double fields.
             */
            private int rest;
            private double surplusWork;
            private double leave;
            private double surplusDay;
            private double consume;
            private int attendanceDay;
            /**
             * month, startMonth and endMonth are kept as raw strings; no date parsing or range
             * check happens here.
             */
            private String month;
            private String startMonth;
            private String endMonth;
            //续费
            private TargetBean renewUrl;
            /**
             * Like renewUrl, this is a TargetBean rather than a string, so a caller reads its url
             * or code from the object and must null-check it first.
             */
            private TargetBean calendarUrl;

            public void setRest(int rest) {
                this.rest = rest;
            }

            public void setSurplusWork(double surplusWork) {
                this.surplusWork = surplusWork;
            }

            public void setLeave(double leave) {
                this.leave = leave;
            }

            public void setSurplusDay(double surplusDay) {
                this.surplusDay = surplusDay;
            }

            public void setConsume(double consume) {
                this.consume = consume;
            }

            public void setAttendanceDay(int attendanceDay) {
                this.attendanceDay = attendanceDay;
            }

            public void setRenewUrl(TargetBean renewUrl) {
                this.renewUrl = renewUrl;
            }

            public void setCalendarUrl(TargetBean calendarUrl) {
                this.calendarUrl = calendarUrl;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public void setStartMonth(String startMonth) {
                this.startMonth = startMonth;
            }

            public void setEndMonth(String endMonth) {
                this.endMonth = endMonth;
            }

            public int getRest() {
                return rest;
            }

            public double getSurplusWork() {
                return surplusWork;
            }

            public double getLeave() {
                return leave;
            }

            public double getSurplusDay() {
                return surplusDay;
            }

            public double getConsume() {
                return consume;
            }

            public int getAttendanceDay() {
                return attendanceDay;
            }
            public TargetBean getRenewUrl() {
                return renewUrl;
            }

            public TargetBean getCalendarUrl() {
                return calendarUrl;
            }

            public String getMonth() {
                return month;
            }

            public String getStartMonth() {
                return startMonth;
            }

            public String getEndMonth() {
                return endMonth;
            }
        }

        public static class ItemsBean {

            /**
             * The date stays a string; matching it to a calendar day is left to the caller.
             */
            private String date;
            /**
             * green and paramId are plain ints that read 0 when never set, so 0 cannot be told
             * apart from a missing value.
             */
            private int green;
            private int paramId;

            public void setDate(String date) {
                this.date = date;
            }

            public void setGreen(int green) {
                this.green = green;
            }

            public void setParamId(int paramId) {
                this.paramId = paramId;
            }

            public String getDate() {
                return date;
            }

            public int getGreen() {
                return green;
            }

            public int getParamId() {
                return paramId;
            }
        }
    }
}
