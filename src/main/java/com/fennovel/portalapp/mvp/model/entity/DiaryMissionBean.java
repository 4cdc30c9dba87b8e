/*
 * Holds one response: a top-level success flag plus a RetBean, which carries a date string, two
 * integer lists and an InfoBean with the detail fields. Each value enters only through a setter
 * and leaves through the matching getter, with no parsing, checking or defaulting in between, so
 * an unset object field reads null and an unset int reads 0. An InfoBean can hold another InfoBean
 * as its originalPlan, so one record can nest a second one of the same shape. Lists are kept and
 * returned as the same references the setters received.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

public class DiaryMissionBean extends BaseResponse {

    /**
     * Stays null until setRet is called, and the nested date, lists and info are reachable only
     * through it, so callers need a null check first.
     */
    private RetBean ret;
    /**
     * Defaults to false, so an object whose setSuccess never ran reports failure from isSuccess.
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
     * Answers only from the success field of this class, so any success state held by BaseResponse
     * plays no part in the result.
     */
    @Override
    public boolean isSuccess() {
        return success;
    }

    /**
     * Payload reached through getRet; being a static nested class, it can be created without an
     * outer DiaryMissionBean.
     */
    public static class RetBean {

        /**
         * Kept as the raw string it was set with; nothing here parses it or checks its format.
         */
        private String date;
        private InfoBean info;
        /**
         * Both integer lists are stored by reference, so changes made through a returned list show
         * up in this bean, and either list is null if never set.
         */
        private List<Integer> disableWeek;
        private List<Integer> restDate;

        public void setDate(String date) {
            this.date = date;
        }

        public void setDisableWeek(List<Integer> disableWeek) {
            this.disableWeek = disableWeek;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public void setRestDate(List<Integer> restDate) {
            this.restDate = restDate;
        }

        public String getDate() {
            return date;
        }

        public InfoBean getInfo() {
            return info;
        }

        public List<Integer> getDisableWeek() {
            return disableWeek;
        }

        public List<Integer> getRestDate() {
            return restDate;
        }

        /**
         * Detail record nested in RetBean; every field is plain storage, and ints default to 0
         * when no setter ran, so reading isComplete or hasEdit on an unfilled record yields 0
         * rather than signalling that the value is absent.
         */
        public static class InfoBean {

            private String contentId;
            /**
             * Every date and time in this class is a string stored as given, so comparing or
             * ordering them is left to the caller.
             */
            private String date;
            private int duration;
            private String endTime;
            private int hasEdit;
            private String id;
            private int isAdditional;
            private int isComplete;
            private int isMonthTask;
            private String orderId;
            private String realServiceEndDate;
            private String realServiceStartDate;
            private String remarks;
            private String serviceCataName;
            private String serviceContent;
            private String serviceEndDate;
            private String serviceItem;
            private String serviceStartDate;
            private String startTime;
            private int synchronize;
            private String temporaryId;
            private int timeType;
            private int type;
            /**
             * Same type as the enclosing class, so records can nest to any depth; a walk down this
             * chain stops where getOriginalPlan returns null.
             */
            private InfoBean originalPlan;
            /**
             * Held by reference like serviceCataId, and null until its setter runs.
             */
            private List<MissionBeanContent> content;
            private List<Integer> serviceCataId;

            public void setContent(List<MissionBeanContent> content) {
                this.content = content;
            }

            public void setContentId(String contentId) {
                this.contentId = contentId;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setHasEdit(int hasEdit) {
                this.hasEdit = hasEdit;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsAdditional(int isAdditional) {
                this.isAdditional = isAdditional;
            }

            public void setIsComplete(int isComplete) {
                this.isComplete = isComplete;
            }

            public void setIsMonthTask(int isMonthTask) {
                this.isMonthTask = isMonthTask;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            /**
             * Stores the passed reference itself, so later changes to that record are seen through
             * getOriginalPlan.
             */
            public void setOriginalPlan(InfoBean originalPlan) {
                this.originalPlan = originalPlan;
            }

            public void setRealServiceEndDate(String realServiceEndDate) {
                this.realServiceEndDate = realServiceEndDate;
            }

            public void setRealServiceStartDate(String realServiceStartDate) {
                this.realServiceStartDate = realServiceStartDate;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setServiceCataId(List<Integer> serviceCataId) {
                this.serviceCataId = serviceCataId;
            }

            public void setServiceCataName(String serviceCataName) {
                this.serviceCataName = serviceCataName;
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

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setSynchronize(int synchronize) {
                this.synchronize = synchronize;
            }

            public void setTemporaryId(String temporaryId) {
                this.temporaryId = temporaryId;
            }

            public void setTimeType(int timeType) {
                this.timeType = timeType;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getContentId() {
                return contentId;
            }

            public String getServiceStartDate() {
                return serviceStartDate;
            }

            public String getServiceEndDate() {
                return serviceEndDate;
            }

            public String getServiceCataName() {
                return serviceCataName;
            }

            public String getServiceContent() {
                return serviceContent;
            }

            public String getServiceItem() {
                return serviceItem;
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

            public String getRealServiceStartDate() {
                return realServiceStartDate;
            }

            public String getRealServiceEndDate() {
                return realServiceEndDate;
            }

            public int getIsAdditional() {
                return isAdditional;
            }

            public List<Integer> getServiceCataId() {
                return serviceCataId;
            }

            public int getHasEdit() {
                return hasEdit;
            }

            /**
             * Returns the stored list itself, not a copy, so adding or removing items through it
             * alters this record.
             */
            public List<MissionBeanContent> getContent() {
                return content;
            }

            public InfoBean getOriginalPlan() {
                return originalPlan;
            }

            public String getDate() {
                return date;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getRemarks() {
                return remarks;
            }

            public int getSynchronize() {
                return synchronize;
            }

            public String getTemporaryId() {
                return temporaryId;
            }

            public int getType() {
                return type;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getTimeType() {
                return timeType;
            }

            /**
             * Returns the id exactly as set; temporaryId is a separate field, and neither is
             * derived from the other.
             */
            public String getId() {
                return id;
            }

        }
    }
}
