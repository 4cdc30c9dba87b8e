/*
 * Carries a paged list reply: a message string, an untyped dataList, and a RetBean pairing a row
 * count with a list of HomeOrderItemBean entries. The accessors only store and return fields.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

public class MoreOrderListBean extends BaseResponse {

    private RetBean ret;
    private String msg;
    private Object dataList;

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setDataList(Object dataList) {
        this.dataList = dataList;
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

    public static class RetBean {
        /**
         * rowCount is set on its own and is not derived from items: after setItems with three
         * entries and no setRowCount call, it still reads 0.
         */
        private int rowCount;
        private List<HomeOrderItemBean> items;

        public void setRowCount(int rowCount) {
            this.rowCount = rowCount;
        }

        public void setItems(List<HomeOrderItemBean> items) {
            this.items = items;
        }

        public int getRowCount() {
            return rowCount;
        }

        public List<HomeOrderItemBean> getItems() {
            return items;
        }
    }
}
