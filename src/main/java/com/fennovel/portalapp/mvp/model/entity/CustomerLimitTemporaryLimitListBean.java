/*
 * Models one page of temporary limit increases: the response holds RetBean, and RetBean holds the
 * page's rows as ListBean items. Each row only stores values through plain accessors.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;
import com.jess.arms.base.BaseItem;

import java.util.List;

/**
 * One page of temporary limit increases. type 1/2 is the kind of increase, temporaryStatus its state.
 */
public class CustomerLimitTemporaryLimitListBean extends BaseResponse {

    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public static class RetBean {

        /**
         * Null until setList is called; an empty page and a list that was never set are not the
         * same value.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Extends BaseItem, unlike the rows of the plain limit list, so these rows can be handed
         * to code that takes a BaseItem.
         */
        public static class ListBean extends BaseItem {

            private int id;
            /**
             * Amount held as a double and stored as given, with no rounding or currency handling
             * here.
             */
            private double price;
            private String date;
            /**
             * Defaults to 0 when never set, which is neither 1 nor 2.
             */
            private int type;
            /**
             * Also an int that defaults to 0 when never set; this class does not check it against
             * any set of codes.
             */
            private int temporaryStatus;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getTemporaryStatus() {
                return temporaryStatus;
            }

            public void setTemporaryStatus(int temporaryStatus) {
                this.temporaryStatus = temporaryStatus;
            }
        }
    }
}
