/*
 * Holds a calendar reply: a success flag and a RetBean with start and end date strings plus two
 * lists of CalendarMonthDataBean entries, each pairing a date string with an int workStatus.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

public class ScheduleCalendarDataBean extends BaseResponse {

    private RetBean ret;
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
     * Answers from this class's own success field, overriding the inherited isSuccess; if never
     * set, it reads false.
     */
    @Override
    public boolean isSuccess() {
        return success;
    }

    public static class RetBean {

        private String startDate;
        private String endDate;
        /**
         * calendarYearData and calendarMonthData share the same element type but are separate
         * lists. Nothing keeps them consistent or checks that their dates fall between startDate
         * and endDate.
         */
        private List<CalendarMonthDataBean> calendarYearData;
        private List<CalendarMonthDataBean> calendarMonthData;

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setCalendarYearData(List<CalendarMonthDataBean> calendarYearData) {
            this.calendarYearData = calendarYearData;
        }

        public void setCalendarMonthData(List<CalendarMonthDataBean> calendarMonthData) {
            this.calendarMonthData = calendarMonthData;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public List<CalendarMonthDataBean> getCalendarYearData() {
            return calendarYearData;
        }

        public List<CalendarMonthDataBean> getCalendarMonthData() {
            return calendarMonthData;
        }

        public static class CalendarMonthDataBean {

            private String date;
            /**
             * workStatus is a bare int code with no range enforced here; an entry never given one
             * reads 0.
             */
            private int workStatus;

            public void setDate(String date) {
                this.date = date;
            }

            public void setWorkStatus(int workStatus) {
                this.workStatus = workStatus;
            }

            public String getDate() {
                return date;
            }

            public int getWorkStatus() {
                return workStatus;
            }
        }
    }
}
