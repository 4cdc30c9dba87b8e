/*
 * Carries one report sheet: RetBean holds four header strings and the list of checked items, each
 * a name with an int state. Every member is a bare getter or setter with no defaults, so the
 * strings and the list are null until set.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

/**
 * Service report sheet of an order; each ListBean is a checked item, state 1 = normal.
 */
public class ReportBean extends BaseResponse {

    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public static class RetBean {

        /**
         * The header strings are stored as given; time is text, and nothing here parses it.
         */
        private String title;
        private String trs;
        private String name;
        private String time;
        /**
         * Null, not empty, when never set, so check it before iterating.
         */
        private List<ListBean> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTrs() {
            return trs;
        }

        public void setTrs(String trs) {
            this.trs = trs;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String name;
            /**
             * This is an int, so an item whose state is never set reads as 0, which is not the
             * value 1 that the sheet treats as normal.
             */
            private int state;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }
        }
    }
}
