/*
 * Holds one day's schedule as plain mutable data. The outer object wraps a single RetBean, which
 * groups a title block, a list of order daily tasks, a list of temporary tasks and a flag for the
 * add-plan button. Each temporary task carries its own list of ContentBean entries, so values nest
 * three levels below RetBean. Every setter stores its argument and every getter returns the stored
 * reference, so a caller reading a list gets the very instance that was set. Nothing is validated,
 * copied or derived.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.jess.arms.base.BaseItem;
import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

/**
 * Adds only the ret payload on top of BaseResponse. ret stays null until setRet is called, so
 * readers must check it before reaching into the nested beans.
 */
public class ScheduleDayBean extends BaseResponse {

    private RetBean ret;

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public RetBean getRet() {
        return ret;
    }

    /**
     * A plain container with no superclass, unlike its three nested item types, which all extend
     * BaseItem.
     */
    public static class RetBean {

        private TitleBean title;

        /**
         * Null until set rather than an empty list. Iterating it without a null check throws when
         * the setter was never called.
         */
        private List<OrderDailyTaskListBean> orderDailyTaskList;

        /**
         * Same null-until-set rule as the order task list. Each element owns a further nested
         * list, so an empty outer list and a task with a null content list are different cases to
         * handle.
         */
        private List<TemporaryTaskBean> temporaryTask;

        /**
         * 是否 显示新增计划按钮
         */
        private boolean showAddPlanBtn;

        public void setOrderDailyTaskList(List<OrderDailyTaskListBean> orderDailyTaskList) {
            this.orderDailyTaskList = orderDailyTaskList;
        }

        public void setShowAddPlanBtn(boolean showAddPlanBtn) {
            this.showAddPlanBtn = showAddPlanBtn;
        }

        public void setTemporaryTask(List<TemporaryTaskBean> temporaryTask) {
            this.temporaryTask = temporaryTask;
        }

        public void setTitle(TitleBean title) {
            this.title = title;
        }

        /**
         * Returns the stored list itself, so adding or removing elements through it changes what
         * every other holder of this RetBean sees.
         */
        public List<OrderDailyTaskListBean> getOrderDailyTaskList() {
            return orderDailyTaskList;
        }

        public List<TemporaryTaskBean> getTemporaryTask() {
            return temporaryTask;
        }

        public TitleBean getTitle() {
            return title;
        }

        /**
         * A primitive boolean field starts false, so this reports false whenever setShowAddPlanBtn
         * was never called.
         */
        public boolean isShowAddPlanBtn() {
            return showAddPlanBtn;
        }

        /**
         * Start and end times are kept as raw strings. Nothing parses them or checks that the
         * start comes before the end, so any format that was set passes through unchanged.
         */
        public static class TitleBean extends BaseItem {
            private String startTime;
            private String endTime;
            private String content;

            public void setContent(String content) {
                this.content = content;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * Every numeric field here is a primitive int, so a value that was never set reads back as
         * 0 rather than null. A reader cannot tell an explicit 0 from an unset one.
         */
        public static class OrderDailyTaskListBean extends BaseItem {
            private String serviceStartDate;
            private String serviceEndDate;
            private String serviceItem;
            private String serviceContent;
            private String remarks;
            private int isMonthTask;
            private int isComplete;
            /**
             * duration is an int here, while ContentBean keeps its duration as a String. Code
             * moving values between the two types has to convert explicitly.
             */
            private int duration;
            private int serviceStatus;
            /**
             * contentId is a String, unlike the int fields around it, so an unset value is null
             * rather than 0.
             */
            private String contentId;
            private int hasEdit;

            public void setContentId(String contentId) {
                this.contentId = contentId;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setHasEdit(int hasEdit) {
                this.hasEdit = hasEdit;
            }

            public void setIsComplete(int isComplete) {
                this.isComplete = isComplete;
            }

            public void setIsMonthTask(int isMonthTask) {
                this.isMonthTask = isMonthTask;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setServiceContent(String serviceContent) {
                this.serviceContent = serviceContent;
            }

            public void setServiceEndDate(String serviceEndDate) {
                this.serviceEndDate = serviceEndDate;
            }


            public void setServiceItem(String serviceItem) {
                this.serviceItem = serviceItem;
            }

            public void setServiceStartDate(String serviceStartDate) {
                this.serviceStartDate = serviceStartDate;
            }

            public void setServiceStatus(int serviceStatus) {
                this.serviceStatus = serviceStatus;
            }

            public String getServiceStartDate() {
                return serviceStartDate;
            }

            public String getServiceEndDate() {
                return serviceEndDate;
            }

            public String getServiceItem() {
                return serviceItem;
            }

            public String getServiceContent() {
                return serviceContent;
            }

            public String getRemarks() {
                return remarks;
            }

            public int getIsMonthTask() {
                return isMonthTask;
            }

            public int getIsComplete() {
                return isComplete;
            }

            public int getDuration() {
                return duration;
            }

            public int getServiceStatus() {
                return serviceStatus;
            }

            public String getContentId() {
                return contentId;
            }

            public int getHasEdit() {
                return hasEdit;
            }

        }

        /**
         * Shares the start/end date strings and the isComplete int with OrderDailyTaskListBean but
         * is an unrelated type. Code walking both lists must handle each class on its own. It also
         * owns a nested list of ContentBean entries.
         */
        public static class TemporaryTaskBean extends BaseItem {
            private String temporaryId;
            private String serviceStartDate;
            private String serviceEndDate;
            private String createDate;
            private int status;
            private int isRead;
            private int isComplete;

            /**
             * A list here, whereas TitleBean's field of the same name holds a single String. The
             * two are unrelated.
             */
            private List<ContentBean> content;

            public void setContent(List<ContentBean> content) {
                this.content = content;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setIsComplete(int isComplete) {
                this.isComplete = isComplete;
            }

            public void setIsRead(int isRead) {
                this.isRead = isRead;
            }

            public void setServiceEndDate(String serviceEndDate) {
                this.serviceEndDate = serviceEndDate;
            }

            public void setServiceStartDate(String serviceStartDate) {
                this.serviceStartDate = serviceStartDate;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTemporaryId(String temporaryId) {
                this.temporaryId = temporaryId;
            }

            public String getTemporaryId() {
                return temporaryId;
            }

            public String getServiceStartDate() {
                return serviceStartDate;
            }

            public String getServiceEndDate() {
                return serviceEndDate;
            }

            public int getIsComplete() {
                return isComplete;
            }

            public int getStatus() {
                return status;
            }

            public String getCreateDate() {
                return createDate;
            }

            /**
             * Returns the stored list, not a copy, so clearing or appending to it alters this
             * task's content directly. It is null if setContent was never called.
             */
            public List<ContentBean> getContent() {
                return content;
            }


            public int getIsRead() {
                return isRead;
            }


            /**
             * All three fields are strings, including duration, so nothing numeric is checked or
             * converted when they are set.
             */
            public static class ContentBean extends BaseItem {
                private String voiceFileUrl;
                private String serviceContent;
                private String duration;

                public void setDuration(String duration) {
                    this.duration = duration;
                }

                public void setServiceContent(String serviceContent) {
                    this.serviceContent = serviceContent;
                }

                public void setVoiceFileUrl(String voiceFileUrl) {
                    this.voiceFileUrl = voiceFileUrl;
                }

                public String getDuration() {
                    return duration;
                }

                public String getServiceContent() {
                    return serviceContent;
                }

                public String getVoiceFileUrl() {
                    return voiceFileUrl;
                }
            }
        }
    }
}
