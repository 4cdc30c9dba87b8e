/*
 * Response holder for one month of attendance statistics. ret.list holds one entry per worker with
 * a name, totals for attendance, rest and leave, and four groups (rest, attendance, illnessLeave,
 * matterLeave), each giving a title, a day count as text and the dated items behind it. The groups
 * have the same outline, but each declares its own item class. Readers walk ret, then list, then
 * the entry, then a group, and any of these may be null.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

/**
 * Attendance statistics of a month, one ListBean per service worker. Same JSON as AttendanceStatisticBean, with plain (non-node) lists.
 */
public class AttendanceStatisticBean1 extends BaseResponse {

    /**
     * Null if the response has no ret, so check it before calling getList.
     */
    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public static class RetBean {

        /**
         * One entry per worker, in the server's order, since nothing here sorts the list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Per-worker entry: the totals are plain fields, while the details sit in the four group
         * objects below.
         */
        public static class ListBean {

            private String userName;
            /**
             * A whole number of days read as int. A missing key gives 0, so 0 cannot tell an
             * absent value from a real zero.
             */
            private int attendanceDay;
            private int restDay;
            /**
             * Unlike the day counts, leave is a double, so a total such as 1.5 keeps its fraction
             * after parsing.
             */
            private double leave;
            /**
             * The groups below are nested objects, and each is null when its key is missing,
             * whatever the totals above say.
             */
            private RestBean rest;
            private AttendanceBean attendance;
            private IllnessBean illnessLeave;
            private MatterLeaveBean matterLeave;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public int getAttendanceDay() {
                return attendanceDay;
            }

            public void setAttendanceDay(int attendanceDay) {
                this.attendanceDay = attendanceDay;
            }

            public int getRestDay() {
                return restDay;
            }

            public void setRestDay(int restDay) {
                this.restDay = restDay;
            }

            public double getLeave() {
                return leave;
            }

            public void setLeave(double leave) {
                this.leave = leave;
            }

            public RestBean getRest() {
                return rest;
            }

            public void setRest(RestBean rest) {
                this.rest = rest;
            }

            public AttendanceBean getAttendance() {
                return attendance;
            }

            public void setAttendance(AttendanceBean attendance) {
                this.attendance = attendance;
            }

            public IllnessBean getIllnessLeave() {
                return illnessLeave;
            }

            public void setIllnessLeave(IllnessBean illnessLeave) {
                this.illnessLeave = illnessLeave;
            }

            public MatterLeaveBean getMatterLeave() {
                return matterLeave;
            }

            public void setMatterLeave(MatterLeaveBean matterLeave) {
                this.matterLeave = matterLeave;
            }

            /**
             * The rest group: title and days are display text, and items lists each dated entry
             * behind the count.
             */
            public static class RestBean {

                private String title;
                /**
                 * Held as text, unlike the int totals on the entry, so it is shown as sent and
                 * needs parsing before any arithmetic.
                 */
                private String days;
                /**
                 * Null when the key is absent, so iterate only after a null check.
                 */
                private List<ItemsBean> items;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getDays() {
                    return days;
                }

                public void setDays(String days) {
                    this.days = days;
                }

                public List<ItemsBean> getItems() {
                    return items;
                }

                public void setItems(List<ItemsBean> items) {
                    this.items = items;
                }

                /**
                 * Each item carries a date and a day string; both stay text, and nothing here
                 * enforces a format.
                 */
                public static class ItemsBean {

                    private String date;
                    private String day;

                    public String getDate() {
                        return date;
                    }

                    public void setDate(String date) {
                        this.date = date;
                    }

                    public String getDay() {
                        return day;
                    }

                    public void setDay(String day) {
                        this.day = day;
                    }
                }
            }

            /**
             * Same outline as RestBean, but its items use a class of its own, ItemsBeanX.
             */
            public static class AttendanceBean {

                private String title;
                private String days;
                private List<ItemsBeanX> items;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getDays() {
                    return days;
                }

                public void setDays(String days) {
                    this.days = days;
                }

                public List<ItemsBeanX> getItems() {
                    return items;
                }

                public void setItems(List<ItemsBeanX> items) {
                    this.items = items;
                }

                /**
                 * Although it shares the name ItemsBeanX with the classes in the two leave groups,
                 * this is a separate type with date and day. Code outside must refer to it as
                 * AttendanceBean.ItemsBeanX.
                 */
                public static class ItemsBeanX {

                    private String date;
                    private String day;

                    public String getDate() {
                        return date;
                    }

                    public void setDate(String date) {
                        this.date = date;
                    }

                    public String getDay() {
                        return day;
                    }

                    public void setDay(String day) {
                        this.day = day;
                    }
                }
            }

            /**
             * Group for illnessLeave. Inside this class the items field's type ItemsBeanX resolves
             * to IllnessBean.ItemsBeanX, not to the attendance item class.
             */
            public static class IllnessBean {

                private String title;
                private String days;
                private List<ItemsBeanX> items;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getDays() {
                    return days;
                }

                public void setDays(String days) {
                    this.days = days;
                }

                public List<ItemsBeanX> getItems() {
                    return items;
                }

                public void setItems(List<ItemsBeanX> items) {
                    this.items = items;
                }

                /**
                 * These items carry date and time instead of date and day, so code written for
                 * attendance items cannot be reused on them.
                 */
                public static class ItemsBeanX {

                    private String date;
                    /**
                     * time is plain text; nothing here parses or checks it.
                     */
                    private String time;

                    public String getDate() {
                        return date;
                    }

                    public void setDate(String date) {
                        this.date = date;
                    }

                    public String getTime() {
                        return time;
                    }

                    public void setTime(String time) {
                        this.time = time;
                    }
                }
            }

            /**
             * Group for matterLeave, built like IllnessBean with its own item class. Java treats
             * the two as separate types even though their fields match.
             */
            public static class MatterLeaveBean {

                private String title;
                private String days;
                private List<ItemsBeanX> items;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getDays() {
                    return days;
                }

                public void setDays(String days) {
                    this.days = days;
                }

                public List<ItemsBeanX> getItems() {
                    return items;
                }

                public void setItems(List<ItemsBeanX> items) {
                    this.items = items;
                }

                /**
                 * Same fields as IllnessBean.ItemsBeanX; converting between the two means copying
                 * date and time by hand.
                 */
                public static class ItemsBeanX {

                    private String date;
                    private String time;

                    public String getDate() {
                        return date;
                    }

                    public void setDate(String date) {
                        this.date = date;
                    }

                    public String getTime() {
                        return time;
                    }

                    public void setTime(String time) {
                        this.time = time;
                    }
                }
            }
        }
    }
}
