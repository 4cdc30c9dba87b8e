/*
 * Models a response of spending-limit rows nested three levels deep: the response wraps RetBean,
 * RetBean wraps the list, and each ListBean is one row. Nothing is computed; each value is stored
 * and returned as set.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

/**
 * Spending-limit rows of the customer's service workers; isOpen is 1 (off) or 2 (on).
 */
public class CustomerLimitListBean extends BaseResponse {

    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public static class RetBean {

        /**
         * Null until setList is called, so a null list and an empty list are different states.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int id;
            private String name;
            private String itemName;
            /**
             * Kept as the text received; no date parsing happens here.
             */
            private String date;
            /**
             * Held as an int, so a row that was never set reads 0, which is neither of the codes 1
             * and 2.
             */
            private int isOpen;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public int getIsOpen() {
                return isOpen;
            }

            public void setIsOpen(int isOpen) {
                this.isOpen = isOpen;
            }
        }
    }
}
