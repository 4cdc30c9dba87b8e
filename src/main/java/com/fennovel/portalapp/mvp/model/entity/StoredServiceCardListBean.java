/*
 * Holds a service-card list response: a success flag and a ret payload made of one recharge
 * summary, one rules block and a list of card products. RechargeMapBean carries both a plain url
 * string and a TargetBean, RuleMapBean pairs two names with two texts, and each ItemsBean
 * describes one product with two prices, a photo and its own TargetBean. Nothing here validates or
 * derives values; missing fields stay null, 0 or 0.0, and callers check ret, its members and the
 * list before use.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

public class StoredServiceCardListBean extends BaseResponse {

    private RetBean ret;
    private boolean success;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    /**
     * Answers from this class's field only, so an unset flag reads as false.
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
         * rechargeMap and ruleMap are single objects; only items holds many entries.
         */
        private RechargeMapBean rechargeMap;
        private RuleMapBean ruleMap;
        private List<ItemsBean> items;

        public RechargeMapBean getRechargeMap() {
            return rechargeMap;
        }

        public void setRechargeMap(RechargeMapBean rechargeMap) {
            this.rechargeMap = rechargeMap;
        }

        public RuleMapBean getRuleMap() {
            return ruleMap;
        }

        public void setRuleMap(RuleMapBean ruleMap) {
            this.ruleMap = ruleMap;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * Stores the given list reference as is, so a caller that later mutates or clears it
         * changes what getItems returns.
         */
        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class RechargeMapBean {

            /**
             * packageSettingId and point are ints, so 0 is both the default and a possible real
             * value.
             */
            private int packageSettingId;
            /**
             * contract and contractOne are two separate strings, each set and read on its own.
             */
            private String contract;
            private String contractOne;
            private int point;
            /**
             * Both target and url can be set and neither is derived from the other, so a caller
             * choosing one must check that it is present.
             */
            private TargetBean target;
            private String url;

            public void setContract(String contract) {
                this.contract = contract;
            }

            public void setContractOne(String contractOne) {
                this.contractOne = contractOne;
            }

            public void setPackageSettingId(int packageSettingId) {
                this.packageSettingId = packageSettingId;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getPackageSettingId() {
                return packageSettingId;
            }

            public String getContract() {
                return contract;
            }

            public String getContractOne() {
                return contractOne;
            }

            public int getPoint() {
                return point;
            }

            public String getUrl() {
                return url;
            }

            public TargetBean getTarget() {
                return target;
            }
        }

        public static class RuleMapBean {

            /**
             * Each text has a matching name field, rule with ruleName and rights with rightsName,
             * all independent strings that may be null.
             */
            private String rule;
            private String rights;
            private String ruleName;
            private String rightsName;

            public String getRightsName() {
                return rightsName;
            }

            public void setRightsName(String rightsName) {
                this.rightsName = rightsName;
            }

            public String getRights() {
                return rights;
            }

            public void setRights(String rights) {
                this.rights = rights;
            }

            public String getRule() {
                return rule;
            }

            public void setRule(String rule) {
                this.rule = rule;
            }

            public String getRuleName() {
                return ruleName;
            }

            public void setRuleName(String ruleName) {
                this.ruleName = ruleName;
            }

        }

        public static class ItemsBean {

            private String cname;
            /**
             * price and scribingPrice are separate doubles with no relation enforced, e.g. price
             * 99.0 with scribingPrice 0.0 is kept exactly as given.
             */
            private double price;
            private String photourl;
            /**
             * Reads 0 when not set, so a productId of 0 may mean the value was absent.
             */
            private int productId;
            private double scribingPrice;
            /**
             * Each product has its own TargetBean, which may be null.
             */
            private TargetBean target;

            public void setCname(String cname) {
                this.cname = cname;
            }

            public void setPhotourl(String photourl) {
                this.photourl = photourl;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setScribingPrice(double scribingPrice) {
                this.scribingPrice = scribingPrice;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public String getPhotourl() {
                return photourl;
            }

            public double getScribingPrice() {
                return scribingPrice;
            }

            public int getProductId() {
                return productId;
            }

            public double getPrice() {
                return price;
            }

            public String getCname() {
                return cname;
            }

            public TargetBean getTarget() {
                return target;
            }
        }
    }
}
