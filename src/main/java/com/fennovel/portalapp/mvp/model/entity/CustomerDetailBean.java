/*
 * Response holder for one worker's spending limits: day, week and month amounts, each paired with
 * a switch, the count of temporary increases, and a target whose mapParam.parentId tells the
 * increase screen which limit it edits. Everything sits under ret.detail, so readers step through
 * two objects that may each be null.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

/**
 * Spending limits of one service worker. Switch values are 1 (off) and 2 (on).
 */
public class CustomerDetailBean extends BaseResponse {

    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public static class RetBean {

        private DetailBean detail;

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        /**
         * The only content of ret; getDetail returns null if the response leaves it out.
         */
        public static class DetailBean {

            private int status;
            /**
             * The amounts are doubles, so a value such as 150.5 keeps its fraction; compare or add
             * them with rounding in mind.
             */
            private double dayMoney;
            private double weekMoney;
            private double monthMoney;
            /**
             * Each switch pairs with the amount for the same period, for example isDayOpen with
             * dayMoney. A missing key leaves 0, which is neither off (1) nor on (2), so a check
             * for == 2 treats it as off while a check for == 1 treats it as on.
             */
            private int isDayOpen;
            private int isWeekOpen;
            private int isMonthOpen;
            /**
             * Number of temporary increases still in force.
             */
            private int num;
            /**
             * Null when the server sends no target, so check it before reading mapParam through
             * it.
             */
            private TargetBean target;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public double getDayMoney() {
                return dayMoney;
            }

            public void setDayMoney(double dayMoney) {
                this.dayMoney = dayMoney;
            }

            public double getWeekMoney() {
                return weekMoney;
            }

            public void setWeekMoney(double weekMoney) {
                this.weekMoney = weekMoney;
            }

            public double getMonthMoney() {
                return monthMoney;
            }

            public void setMonthMoney(double monthMoney) {
                this.monthMoney = monthMoney;
            }

            public int getIsDayOpen() {
                return isDayOpen;
            }

            public void setIsDayOpen(int isDayOpen) {
                this.isDayOpen = isDayOpen;
            }

            public int getIsWeekOpen() {
                return isWeekOpen;
            }

            public void setIsWeekOpen(int isWeekOpen) {
                this.isWeekOpen = isWeekOpen;
            }

            public int getIsMonthOpen() {
                return isMonthOpen;
            }

            public void setIsMonthOpen(int isMonthOpen) {
                this.isMonthOpen = isMonthOpen;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public TargetBean getTarget() {
                return target;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            /**
             * Where the temporary increase screen goes; mapParam.parentId is the limit it works on.
             */
            public static class TargetBean {

                private String code;
                /**
                 * May be null even when the target itself is present.
                 */
                private MapParamBean mapParam;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public MapParamBean getMapParam() {
                    return mapParam;
                }

                public void setMapParam(MapParamBean mapParam) {
                    this.mapParam = mapParam;
                }

                public static class MapParamBean {

                    /**
                     * An int, so a missing parentId reads as 0 rather than null.
                     */
                    private int parentId;

                    public int getParentId() {
                        return parentId;
                    }

                    public void setParentId(int parentId) {
                        this.parentId = parentId;
                    }
                }
            }
        }
    }
}
