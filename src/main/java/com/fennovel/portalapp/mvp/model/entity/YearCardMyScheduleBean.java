/*
 * Models a schedule response: the wrapper holds a message, an untyped dataList and a RetBean.
 * RetBean carries two totals, a TargetBean and a per-date list of counts. Every member only stores
 * and returns a field.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

public class YearCardMyScheduleBean extends BaseResponse{

    /**
     * Typed as Object, so callers must check its runtime type before casting; it is null until
     * set.
     */
    private Object dataList;
    private String msg;
    private RetBean ret;


    public void setDataList(Object dataList) {
        this.dataList = dataList;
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

    public Object getDataList() {
        return dataList;
    }

    /**
     * forServiceSum and makeAppointmentSum are stored separately and are not computed from list,
     * so nothing here keeps them equal to the per-date figures.
     */
    public static class RetBean {

        private int forServiceSum;
        private int makeAppointmentSum;
        private TargetBean target;
        private List<ListBean> list;

        public void setForServiceSum(int forServiceSum) {
            this.forServiceSum = forServiceSum;
        }

        public void setMakeAppointmentSum(int makeAppointmentSum) {
            this.makeAppointmentSum = makeAppointmentSum;
        }

        public void setTarget(TargetBean target) {
            this.target = target;
        }

        public int getMakeAppointmentSum() {
            return makeAppointmentSum;
        }

        public int getForServiceSum() {
            return forServiceSum;
        }

        public TargetBean getTarget() {
            return target;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One day's counts. date stays a String with no parsing, and done, forService and
         * makeAppointment each read 0 when unset.
         */
        public static class ListBean {

            private String date;
            private int done;
            private int forService;
            private int makeAppointment;

            public void setDate(String date) {
                this.date = date;
            }

            public void setDone(int done) {
                this.done = done;
            }

            public void setForService(int forService) {
                this.forService = forService;
            }

            public void setMakeAppointment(int makeAppointment) {
                this.makeAppointment = makeAppointment;
            }

            public String getDate() {
                return date;
            }

            public int getForService() {
                return forService;
            }

            public int getMakeAppointment() {
                return makeAppointment;
            }

            public int getDone() {
                return done;
            }
        }
    }
}
