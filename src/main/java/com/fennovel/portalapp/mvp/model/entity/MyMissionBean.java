/*
 * Models one temporary task: RetBean holds the task as InfoBean plus an end date that limits when
 * tasks may be added. InfoBean's type and timeType codes tell which date and time fields matter,
 * but every field is a plain value stored whatever the codes say. The same InfoBean is sent back
 * on save, so a field left stale after type or timeType changes goes back with it.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

/**
 * A temporary task; ret.info is also the body sent back when the task is saved.
 */
public class MyMissionBean extends BaseResponse {

    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public static class RetBean {

        /**
         * The task itself; null when never set.
         */
        private InfoBean info;
        /**
         * Last day tasks may be added, "yyyy-MM-dd".
         */
        private String endDate;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public static class InfoBean {

            /**
             * A text id, unlike the int orderId, so the two ids cannot be mixed up by type. Its
             * accessors keep the leading underscore: get_id and set_id.
             */
            private String _id;
            private int orderId;
            /**
             * 1 custom dates, 2 weekly (repeat text), 3 monthly, 4 daily.
             */
            private int type;
            /**
             * 1 a time point, 2 a time slot, 3 all day.
             */
            private int timeType;
            /**
             * An int code whose values are not given here; it defaults to 0 when never set.
             */
            private int synchronize;
            /**
             * A single date, kept apart from the startDate and endDate range below; the class does
             * not tie either one to a type value.
             */
            private String date;
            /**
             * Start and end of this task's own date range, as text. This endDate is different from
             * RetBean's endDate, which limits when tasks may be added.
             */
            private String startDate;
            private String endDate;
            /**
             * Start and end of a time slot as text; the single time below holds a point. All three
             * are stored whatever timeType is.
             */
            private String startTime;
            private String endTime;
            private String time;
            /**
             * Repeat text, kept raw; its format is not checked here.
             */
            private String repeat;
            /**
             * Null when never set. The setter stores the list reference and the getter returns it,
             * so changes made through either one reach this object.
             */
            private List<MissionBeanContent> content;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getTimeType() {
                return timeType;
            }

            public void setTimeType(int timeType) {
                this.timeType = timeType;
            }

            public int getSynchronize() {
                return synchronize;
            }

            public void setSynchronize(int synchronize) {
                this.synchronize = synchronize;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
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

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getRepeat() {
                return repeat;
            }

            public void setRepeat(String repeat) {
                this.repeat = repeat;
            }

            public List<MissionBeanContent> getContent() {
                return content;
            }

            public void setContent(List<MissionBeanContent> content) {
                this.content = content;
            }
        }
    }
}
