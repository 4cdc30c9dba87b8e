package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

public class YearCardPlanBean extends BaseResponse{

    private String msg;
    private RetBean ret;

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
     * Int fields default to 0 and reference fields to null when never set, so a missing count
     * reads the same as a zero count.
     */
    public static class RetBean {

        private AppointmentBean appointment;
        //当前预约次数
        private int appointmentSum;
        private InPieBean inPie;
        /**
         * No range check is made: any int passed to setIsAppointment is returned unchanged by
         * getIsAppointment.
         */
        private int isAppointment;
        //0：无清理  1：有清理
        private int isClean;

        //立即预约
        private MakeAppointmentBean makeAppointment;
        // 推荐预约
        private RecommendBean recommend;
        // 剩余的次数
        private int remaining;
        // 查看日程
        private ScheduleBean schedule;

        /**
         * Service spot entries, each holding a url, a label and a TargetBean; the list is null,
         * not empty, until set.
         */
        private List<ServicespotBean> servicespot;
        // 服务项目进度
        private int successfulItemNum;
        //待办事项
        private List<IndexInfoBean.RetBean.TodosBean> todos;
        //年卡方案
        private String yearPlan;
        //年卡图片url
        private String yearPlanUrl;

        //判断首页展示
        private int homeState;



        public void setAppointment(AppointmentBean appointment) {
            this.appointment = appointment;
        }

        public void setAppointmentSum(int appointmentSum) {
            this.appointmentSum = appointmentSum;
        }

        public void setHomeState(int homeState) {
            this.homeState = homeState;
        }



        public void setInPie(InPieBean inPie) {
            this.inPie = inPie;
        }

        public void setIsAppointment(int isAppointment) {
            this.isAppointment = isAppointment;
        }

        public void setIsClean(int isClean) {
            this.isClean = isClean;
        }

        public void setMakeAppointment(MakeAppointmentBean makeAppointment) {
            this.makeAppointment = makeAppointment;
        }

        public void setRecommend(RecommendBean recommend) {
            this.recommend = recommend;
        }

        public void setRemaining(int remaining) {
            this.remaining = remaining;
        }

        public void setSchedule(ScheduleBean schedule) {
            this.schedule = schedule;
        }

        public void setServicespot(List<ServicespotBean> servicespot) {
            this.servicespot = servicespot;
        }

        public void setSuccessfulItemNum(int successfulItemNum) {
            this.successfulItemNum = successfulItemNum;
        }

        public void setTodos(List<IndexInfoBean.RetBean.TodosBean> todos) {
            this.todos = todos;
        }

        public void setYearPlan(String yearPlan) {
            this.yearPlan = yearPlan;
        }

        public void setYearPlanUrl(String yearPlanUrl) {
            this.yearPlanUrl = yearPlanUrl;
        }

        public String getYearPlanUrl() {
            return yearPlanUrl;
        }

        public AppointmentBean getAppointment() {
            return appointment;
        }

        public InPieBean getInPie() {
            return inPie;
        }

        public int getSuccessfulItemNum() {
            return successfulItemNum;
        }

        public int getRemaining() {
            return remaining;
        }

        public String getYearPlan() {
            return yearPlan;
        }

        public int getIsClean() {
            return isClean;
        }

        public int getIsAppointment() {
            return isAppointment;
        }

        public int getAppointmentSum() {
            return appointmentSum;
        }

        public MakeAppointmentBean getMakeAppointment() {
            return makeAppointment;
        }

        public List<ServicespotBean> getServicespot() {
            return servicespot;
        }

        public ScheduleBean getSchedule() {
            return schedule;
        }

        public RecommendBean getRecommend() {
            return recommend;
        }

        public List<IndexInfoBean.RetBean.TodosBean> getTodos() {
            return todos;
        }

        public int getHomeState() {
            return homeState;
        }



        /**
         * ScheduleBean and MakeAppointmentBean share the same two fields and accessors but are
         * distinct types, so their instances are not interchangeable.
         */
        public static class ScheduleBean {

            private TargetBean target;
            private String targetText;

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public void setTargetText(String targetText) {
                this.targetText = targetText;
            }

            public String getTargetText() {
                return targetText;
            }

            public TargetBean getTarget() {
                return target;
            }
        }

        /**
         * Has the same fields as ServiceLightspotBean in the home response but is a separate type,
         * so instances are not shared between the two responses.
         */
        public static class ServicespotBean {


            private TargetBean target;
            private String targetText;
            private String url;


            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public void setTargetText(String targetText) {
                this.targetText = targetText;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getUrl() {
                return url;
            }

            public String getTargetText() {
                return targetText;
            }

            public TargetBean getTarget() {
                return target;
            }
        }

        /**
         * Adds recommendPhoto, a plain string, to the label-and-target pair.
         */
        public static class RecommendBean {

            private TargetBean target;
            private String targetText;
            private String recommendPhoto;

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public void setTargetText(String targetText) {
                this.targetText = targetText;
            }

            public void setRecommendPhoto(String recommendPhoto) {
                this.recommendPhoto = recommendPhoto;
            }

            public String getRecommendPhoto() {
                return recommendPhoto;
            }

            public String getTargetText() {
                return targetText;
            }

            public TargetBean getTarget() {
                return target;
            }
        }

        public static class MakeAppointmentBean {

            private TargetBean target;
            private String targetText;

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public void setTargetText(String targetText) {
                this.targetText = targetText;
            }

            public String getTargetText() {
                return targetText;
            }

            public TargetBean getTarget() {
                return target;
            }
        }

        /**
         * InPieBean and AppointmentBean carry targetStr alongside targetText as two separate
         * strings, so a caller must choose the one it needs; both read null when unset.
         */
        public static class InPieBean {

            private TargetBean target;
            private String targetStr;
            private String targetText;

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public void setTargetStr(String targetStr) {
                this.targetStr = targetStr;
            }

            public void setTargetText(String targetText) {
                this.targetText = targetText;
            }

            public String getTargetStr() {
                return targetStr;
            }

            public String getTargetText() {
                return targetText;
            }

            public TargetBean getTarget() {
                return target;
            }
        }



        /**
         * Has the same shape as InPieBean but is a separate type, so the appointment block and the
         * pie block never share an instance.
         */
        public static class AppointmentBean {

            private TargetBean target;
            private String targetStr;
            private String targetText;

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public void setTargetStr(String targetStr) {
                this.targetStr = targetStr;
            }

            public void setTargetText(String targetText) {
                this.targetText = targetText;
            }

            public String getTargetStr() {
                return targetStr;
            }

            public String getTargetText() {
                return targetText;
            }

            public TargetBean getTarget() {
                return target;
            }

        }
    }

}
