/*
 * Wraps a home order list response. This BaseResponse subclass keeps a RetBean that holds a flat
 * items list with its row count plus three grouped ServicesBean sections, each with its own items
 * and rowCount. Every list element is a HomeOrderItemBean, so the same item shape appears in each
 * section.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

public class HomeOrderListBean extends BaseResponse {

    /**
     * items : []
     * rowCount : 0
     * inServices : {"items":[],"rowCount":0}
     * hasService : {"items":[],"rowCount":0}
     */

    private RetBean ret;



    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public RetBean getRet() {
        return ret;
    }

    public static class RetBean {
        /**
         * The three ServicesBean sections are independent of each other, and any of them may be
         * null when it was not set.
         */
        private ServicesBean inServices;
        /**
         * rowCount is stored separately from items, and nothing here keeps it equal to
         * items.size(). A caller that needs the list length should read it from the list.
         */
        private int rowCount;
        private List<HomeOrderItemBean> items;
        private ServicesBean hasService;
        private ServicesBean receptionServices;

        public void setInServices(ServicesBean inServices) {
            this.inServices = inServices;
        }

        public void setRowCount(int rowCount) {
            this.rowCount = rowCount;
        }

        public void setItems(List<HomeOrderItemBean> items) {
            this.items = items;
        }

        public void setHasService(ServicesBean hasService) {
            this.hasService = hasService;
        }

        public void setReceptionServices(ServicesBean receptionServices) {
            this.receptionServices = receptionServices;
        }

        public ServicesBean getInServices() {
            return inServices;
        }

        public ServicesBean getReceptionServices() {
            return receptionServices;
        }

        public ServicesBean getHasService() {
            return hasService;
        }

        public int getRowCount() {
            return rowCount;
        }

        public List<HomeOrderItemBean> getItems() {
            return items;
        }

        /**
         * This is an inner, non-static class, so creating one outside RetBean needs an enclosing
         * instance, as in ret.new ServicesBean().
         */
        public class ServicesBean {
            /**
             * items : []
             * rowCount : 0
             */


            private List<HomeOrderItemBean> items;
            private int rowCount;

            public void setItems(List<HomeOrderItemBean> items) {
                this.items = items;
            }

            public void setRowCount(int rowCount) {
                this.rowCount = rowCount;
            }

            public int getRowCount() {
                return rowCount;
            }

            public List<HomeOrderItemBean> getItems() {
                return items;
            }
        }
    }
}
