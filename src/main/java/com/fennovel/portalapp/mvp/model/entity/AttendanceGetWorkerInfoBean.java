/*
 * Wraps a worker information reply: a success flag plus a ret payload holding a list of rows. Each
 * row has a percentage, a display text for its target, an int type, a target and content text. The
 * class only stores these values for callers to read.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

public class AttendanceGetWorkerInfoBean extends BaseResponse {

    private RetBean ret;
    private boolean success;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    /**
     * Reports this class's own success field, false until set, instead of the inherited value.
     */
    @Override
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class RetBean {
        /**
         * The list is null, not empty, when no rows were set, so iteration needs a null check.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * percentage is a double with no scale or range enforced here, and it reads 0.0 when
             * unset.
             */
            private double percentage;
            private String targetText;
            private int type;
            private TargetBean target;
            private String content;

            public double getPercentage() {
                return percentage;
            }

            public void setPercentage(double percentage) {
                this.percentage = percentage;
            }

            public String getTargetText() {
                return targetText;
            }

            public void setTargetText(String targetText) {
                this.targetText = targetText;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public TargetBean getTarget() {
                return target;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

        }
    }
}
