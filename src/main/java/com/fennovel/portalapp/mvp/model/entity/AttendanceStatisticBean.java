/*
 * Models an attendance statistics reply and shapes it for an expandable list. The wrapper holds a
 * success flag and a ret payload with one ListBean per user. Each ListBean gives whole-day
 * attendance and rest counts, a fractional leave total and four sections: rest, attendance,
 * illnessLeave and matterLeave. Each section is a BaseExpandNode from the
 * BaseRecyclerViewAdapterHelper node API whose getChildNode returns its items list. Each nested
 * item class returns null, so a node adapter renders a section as a header that expands into its
 * dated items, with those items as leaves.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

public class AttendanceStatisticBean extends BaseResponse {

    private RetBean ret;
    private boolean success;

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public RetBean getRet() {
        return ret;
    }

    /**
     * Returns this class's own success field, false until set, rather than the inherited check.
     */
    @Override
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * RetBean and ListBean also extend BaseResponse, so each nested level carries whatever the
     * base declares, though only the outer wrapper overrides isSuccess.
     */
    public static class RetBean extends BaseResponse{


        /**
         * Holds one entry per user; it stays null until set, so callers must check it before
         * iterating.
         */
        private List<ListBean> list;

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean extends BaseResponse {

            /**
             * attendanceDay and restDay are whole ints while leave is a double, so leave can hold
             * a value such as 1.5 that the day counts cannot.
             */
            private String userName;
            private int attendanceDay;
            private int restDay;
            private double leave;
            /**
             * The four section objects are independent; any of them stays null if absent, so
             * callers must check each one before adding it to an adapter list.
             */
            private RestBean rest;
            private AttendanceBean attendance;
            private IllnessLeaveBean illnessLeave;
            private MatterLeaveBean matterLeave;

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setAttendanceDay(int attendanceDay) {
                this.attendanceDay = attendanceDay;
            }

            public void setRestDay(int restDay) {
                this.restDay = restDay;
            }

            public void setLeave(double leave) {
                this.leave = leave;
            }

            public void setRest(RestBean rest) {
                this.rest = rest;
            }

            public void setAttendance(AttendanceBean attendance) {
                this.attendance = attendance;
            }

            public void setIllnessLeave(IllnessLeaveBean illnessLeave) {
                this.illnessLeave = illnessLeave;
            }

            public void setMatterLeave(MatterLeaveBean matterLeave) {
                this.matterLeave = matterLeave;
            }

            public RestBean getRest() {
                return rest;
            }

            public int getRestDay() {
                return restDay;
            }

            public double getLeave() {
                return leave;
            }

            public String getUserName() {
                return userName;
            }

            public int getAttendanceDay() {
                return attendanceDay;
            }

            public AttendanceBean getAttendance() {
                return attendance;
            }

            public IllnessLeaveBean getIllnessLeave() {
                return illnessLeave;
            }

            public MatterLeaveBean getMatterLeave() {
                return matterLeave;
            }

            /**
             * Rest section. Its days is a String, unlike the int restDay on ListBean, so the two
             * cannot be compared directly. getChildNode hands back the items list itself, not a
             * copy, so changing the returned list changes this node's children.
             */
            public static class RestBean extends BaseExpandNode{

                private String title;
                private String days;
                /**
                 * items is typed List<BaseNode>, so nothing forces its elements to be ItemsBean;
                 * whatever is stored there becomes the children.
                 */
                private List<BaseNode> items;

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setDays(String days) {
                    this.days = days;
                }

                public void setItems(List<BaseNode> items) {
                    this.items = items;
                }

                public String getDays() {
                    return days;
                }

                public String getTitle() {
                    return title;
                }

                public List<BaseNode> getItems() {
                    return items;
                }

                /**
                 * Returning items makes this node expandable into its entries; when items is null
                 * the node shows no children.
                 */
                @Override
                public List<BaseNode> getChildNode() {
                    return items;
                }

                /**
                 * Leaf row holding a date and a day string; getChildNode returns null to mark it
                 * as having no children, so expanding it adds nothing.
                 */
                public static class ItemsBean extends BaseExpandNode{

                    private String date;
                    private String day;

                    public void setDate(String date) {
                        this.date = date;
                    }

                    public void setDay(String day) {
                        this.day = day;
                    }

                    public String getDate() {
                        return date;
                    }

                    public String getDay() {
                        return day;
                    }

                    @Override
                    public List<BaseNode> getChildNode() {
                        return null;
                    }
                }
            }

            /**
             * Attendance section, built the same way as RestBean; its item class is named
             * ItemsBeanX and holds the same date and day pair.
             */
            public static class AttendanceBean extends BaseExpandNode {

                private String title;
                private String days;
                private List<BaseNode> items;

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setDays(String days) {
                    this.days = days;
                }

                public void setItems(List<BaseNode> items) {
                    this.items = items;
                }

                public String getDays() {
                    return days;
                }

                public String getTitle() {
                    return title;
                }

                public List<BaseNode> getItems() {
                    return items;
                }

                @Override
                public List<BaseNode> getChildNode() {
                    return items;
                }

                /**
                 * Three sections each nest their own ItemsBeanX, so refer to them qualified, for
                 * example AttendanceBean.ItemsBeanX versus IllnessLeaveBean.ItemsBeanX; they are
                 * distinct types.
                 */
                public static class ItemsBeanX extends BaseExpandNode {

                    private String date;
                    private String day;

                    public void setDate(String date) {
                        this.date = date;
                    }

                    public void setDay(String day) {
                        this.day = day;
                    }

                    public String getDate() {
                        return date;
                    }

                    public String getDay() {
                        return day;
                    }

                    @Override
                    public List<BaseNode> getChildNode() {
                        return null;
                    }
                }
            }

            /**
             * illnessLeave section, same shape as RestBean, but its items carry a date and a time
             * instead of a date and a day.
             */
            public static class IllnessLeaveBean extends BaseExpandNode{

                private String title;
                private String days;
                private List<BaseNode> items;

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setDays(String days) {
                    this.days = days;
                }

                public void setItems(List<BaseNode> items) {
                    this.items = items;
                }

                public String getDays() {
                    return days;
                }

                public String getTitle() {
                    return title;
                }

                public List<BaseNode> getItems() {
                    return items;
                }

                @Override
                public List<BaseNode> getChildNode() {
                    return items;
                }

                /**
                 * Leaf for the illnessLeave section. It has the same fields as
                 * MatterLeaveBean.ItemsBeanX but is a separate type, so instances cannot be shared
                 * between the two sections.
                 */
                public static class ItemsBeanX extends BaseExpandNode{

                    private String date;
                    private String time;

                    public void setDate(String date) {
                        this.date = date;
                    }

                    public void setTime(String time) {
                        this.time = time;
                    }

                    public String getDate() {
                        return date;
                    }

                    public String getTime() {
                        return time;
                    }

                    @Override
                    public List<BaseNode> getChildNode() {
                        return null;
                    }
                }
            }

            /**
             * matterLeave section, same shape as IllnessLeaveBean; getChildNode returns items
             * directly, so a null list leaves the section with no rows.
             */
            public static class MatterLeaveBean extends BaseExpandNode{

                private String title;
                private String days;
                private List<BaseNode> items;

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setDays(String days) {
                    this.days = days;
                }

                public void setItems(List<BaseNode> items) {
                    this.items = items;
                }

                public String getDays() {
                    return days;
                }

                public String getTitle() {
                    return title;
                }

                public List<BaseNode> getItems() {
                    return items;
                }

                @Override
                public List<BaseNode> getChildNode() {
                    return items;
                }

                /**
                 * Leaf with date and time strings; getChildNode returns null, so this node never
                 * has children.
                 */
                public static class ItemsBeanX extends BaseExpandNode{

                    private String date;
                    private String time;

                    public void setDate(String date) {
                        this.date = date;
                    }

                    public void setTime(String time) {
                        this.time = time;
                    }

                    public String getDate() {
                        return date;
                    }

                    public String getTime() {
                        return time;
                    }

                    @Override
                    public List<BaseNode> getChildNode() {
                        return null;
                    }
                }
            }
        }
    }
}
