/*
 * Holds an order list reply whose RetBean wraps only a list of HomeOrderItemBean entries, with no
 * row count; the accessors store and return the list reference unchanged.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

public class OrderListBean extends BaseResponse {

    private RetBean ret;

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public RetBean getRet() {
        return ret;
    }

    public static class RetBean {

        private List<HomeOrderItemBean> items;

        public void setItems(List<HomeOrderItemBean> items) {
            this.items = items;
        }

        public List<HomeOrderItemBean> getItems() {
            return items;
        }
    }
}
