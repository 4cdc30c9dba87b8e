/*
 * Models the brand-page goods response as two parallel lists: ret.one holds the category tabs and
 * ret.two holds one TwoBean per category. TwoBean has no category id, so a tab and its waterfall
 * can only be matched through their places in the two lists or through each cell's cataName. Each
 * cell implements MultiItemEntity, so a multi-type list adapter picks the cell layout from
 * getItemType().
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Brand page goods: ret.one the category tabs, ret.two the waterfall of each category.
 */
public class NewMemberClassificationBean extends BaseResponse {

    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public static class RetBean {

        /**
         * Tabs and waterfalls are kept as separate lists, and their sizes are not checked against
         * each other here.
         */
        private List<OneBean> one;
        private List<TwoBean> two;

        public List<OneBean> getOne() {
            return one;
        }

        public void setOne(List<OneBean> one) {
            this.one = one;
        }

        public List<TwoBean> getTwo() {
            return two;
        }

        public void setTwo(List<TwoBean> two) {
            this.two = two;
        }

        public static class OneBean {

            /**
             * Category id of a tab; the cells carry only a category name, not this id.
             */
            private int cataId;
            private String cataName;
            /**
             * Client-side flag for the highlighted tab, false by default; keeping exactly one tab
             * selected is left to the caller.
             */
            private boolean selected;

            public int getCataId() {
                return cataId;
            }

            public void setCataId(int cataId) {
                this.cataId = cataId;
            }

            public String getCataName() {
                return cataName;
            }

            public void setCataName(String cataName) {
                this.cataName = cataName;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        public static class TwoBean {

            /**
             * Cells of one category in display order; null when never set.
             */
            private List<ItemListBean> itemList;

            public List<ItemListBean> getItemList() {
                return itemList;
            }

            public void setItemList(List<ItemListBean> itemList) {
                this.itemList = itemList;
            }

            /**
             * One waterfall cell; itemType 0 is an advert, 1 a product.
             */
            public static class ItemListBean implements MultiItemEntity {

                /**
                 * Read by getItemType below to satisfy MultiItemEntity; this class gives no
                 * meaning to any value other than 0 or 1.
                 */
                private int itemType;
                /**
                 * Picture address as text, present on both cell kinds as far as this class shows.
                 */
                private String img;
                private String cataName;
                private String productTitleTwo;
                /**
                 * Picture of the tag drawn before the title.
                 */
                private String sale_tags;
                /**
                 * Price.
                 */
                private double unit;
                /**
                 * An int that defaults to 0 when never set, so an unsold product and a missing
                 * value look the same.
                 */
                private int salesVolume;
                /**
                 * Where a tap on the cell leads; null when never set.
                 */
                private TargetBean target;

                /**
                 * Implements MultiItemEntity.getItemType, so a multi-type adapter chooses the cell
                 * layout from this value.
                 */
                public int getItemType() {
                    return itemType;
                }

                public void setItemType(int itemType) {
                    this.itemType = itemType;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getCataName() {
                    return cataName;
                }

                public void setCataName(String cataName) {
                    this.cataName = cataName;
                }

                public String getProductTitleTwo() {
                    return productTitleTwo;
                }

                public void setProductTitleTwo(String productTitleTwo) {
                    this.productTitleTwo = productTitleTwo;
                }

                public String getSale_tags() {
                    return sale_tags;
                }

                public void setSale_tags(String sale_tags) {
                    this.sale_tags = sale_tags;
                }

                public double getUnit() {
                    return unit;
                }

                public void setUnit(double unit) {
                    this.unit = unit;
                }

                public int getSalesVolume() {
                    return salesVolume;
                }

                public void setSalesVolume(int salesVolume) {
                    this.salesVolume = salesVolume;
                }

                public TargetBean getTarget() {
                    return target;
                }

                public void setTarget(TargetBean target) {
                    this.target = target;
                }
            }
        }
    }
}
