/*
 * Models an appointment status reply as a tree of plain holders. The wrapper holds a String
 * success value and a ret payload. That payload carries the item name, int status codes, a lock
 * tip, a RightMap of pay and sign states with an appointment id, a list of process steps and a
 * list of other entries. Process steps and other entries each point to a target. Nothing here
 * validates or interprets the codes; every getter returns the field as stored, which is null or 0
 * until set.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

public class AppointmentBean extends BaseResponse {

    private RetBean ret;
    /**
     * Unlike the sibling beans, success is a String exposed through getSuccess, and isSuccess is
     * not overridden, so callers of isSuccess get the inherited result, not this field.
     */
    private String success;

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getSuccess() {
        return success;
    }

    public RetBean getRet() {
        return ret;
    }

    public static class RetBean {

        private String itemName;
        /**
         * status and yellowStatus are bare int codes with no constants here; an absent value reads
         * as 0, which cannot be told apart from a real 0.
         */
        private int status;
        private int yellowStatus;
        /**
         * The field is spelled RightMap with a capital R, and a field-based mapper such as Gson
         * matches that exact spelling, while the accessor pair getRightMap and setRightMap follows
         * bean style.
         */
        private RightMapBean RightMap;
        private String lockTip;
        /**
         * processList and otherList stay null, not empty, until set, so callers must check both
         * before iterating.
         */
        private List<ProcessListBean> processList;
        private List<OtherListBean> otherList;

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setYellowStatus(int yellowStatus) {
            this.yellowStatus = yellowStatus;
        }

        public void setRightMap(RightMapBean RightMap) {
            this.RightMap = RightMap;
        }

        public void setLockTip(String lockTip) {
            this.lockTip = lockTip;
        }

        public void setProcessList(List<ProcessListBean> processList) {
            this.processList = processList;
        }

        public void setOtherList(List<OtherListBean> otherList) {
            this.otherList = otherList;
        }

        public RightMapBean getRightMap() {
            return RightMap;
        }

        public String getItemName() {
            return itemName;
        }

        public int getStatus() {
            return status;
        }

        public int getYellowStatus() {
            return yellowStatus;
        }

        public List<OtherListBean> getOtherList() {
            return otherList;
        }

        public List<ProcessListBean> getProcessList() {
            return processList;
        }

        public String getLockTip() {
            return lockTip;
        }

        public static class RightMapBean {

            private int payStatus;
            private int signStatus;
            private String appointmentId;
            private int status;

            public void setPayStatus(int payStatus) {
                this.payStatus = payStatus;
            }

            public void setSignStatus(int signStatus) {
                this.signStatus = signStatus;
            }

            public void setAppointmentId(String appointmentId) {
                this.appointmentId = appointmentId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getStatus() {
                return status;
            }

            public String getAppointmentId() {
                return appointmentId;
            }

            public int getSignStatus() {
                return signStatus;
            }

            public int getPayStatus() {
                return payStatus;
            }
        }

        /**
         * Each process step keeps three text slots, a creation date held as a String and an int
         * process value; the date is not parsed here.
         */
        public static class ProcessListBean{

            private String createDate;
            private String content2;
            /**
             * TargetBean here is not the class nested in OtherListBean below. That nested type is
             * out of scope for this sibling, so the name resolves to a different TargetBean type,
             * and the two targets cannot be assigned to each other.
             */
            private TargetBean target;
            private int process;
            private String content1;
            private String content3;

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setContent2(String content2) {
                this.content2 = content2;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public void setProcess(int process) {
                this.process = process;
            }

            public void setContent1(String content1) {
                this.content1 = content1;
            }

            public void setContent3(String content3) {
                this.content3 = content3;
            }

            public String getContent2() {
                return content2;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getContent1() {
                return content1;
            }

            public TargetBean getTarget() {
                return target;
            }

            public String getContent3() {
                return content3;
            }

            public int getProcess() {
                return process;
            }
        }

        /**
         * Each other entry pairs a name with a count held as a String, so any arithmetic on the
         * count needs parsing first.
         */
        public static class OtherListBean {

            private String count;
            private String name;
            /**
             * Resolves to the TargetBean nested just below, which shadows any same-named type in
             * the package.
             */
            private TargetBean target;

            public void setCount(String count) {
                this.count = count;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public String getCount() {
                return count;
            }

            public String getName() {
                return name;
            }

            public TargetBean getTarget() {
                return target;
            }

            /**
             * Describes where an entry points: a url, a code, a data string, a mapParam string and
             * an untyped param list. mapParam is a String, not a Map, and param is List<?>, so its
             * elements come back as Object and must be cast by the caller.
             */
            public static class TargetBean {

                private String url;
                private String code;
                private String data;
                private String mapParam;
                private List<?> param;

                public void setUrl(String url) {
                    this.url = url;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setData(String data) {
                    this.data = data;
                }

                public void setMapParam(String mapParam) {
                    this.mapParam = mapParam;
                }

                public void setParam(List<?> param) {
                    this.param = param;
                }

                public String getCode() {
                    return code;
                }

                public String getMapParam() {
                    return mapParam;
                }

                public String getData() {
                    return data;
                }

                public String getUrl() {
                    return url;
                }

                public List<?> getParam() {
                    return param;
                }
            }
        }

    }
}
