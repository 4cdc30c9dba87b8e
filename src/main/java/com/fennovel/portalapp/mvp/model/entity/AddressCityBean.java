/*
 * Response holder for a city list. ret carries cityByProvinccode, and each entry pairs a display
 * name with the server's city code and a selection flag that the UI toggles.
 */
package com.fennovel.portalapp.mvp.model.entity;

import com.fennovel.portalapp.app.base.BaseResponse;

import java.util.List;

/**
 * Cities the location pickers offer. selected is set on the client when the user taps a city.
 */
public class AddressCityBean extends BaseResponse {

    /**
     * Null when the response has no ret object, so callers check it before reading the list.
     */
    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public void setRet(RetBean ret) {
        this.ret = ret;
    }

    public static class RetBean {

        /**
         * Null if the key is absent; an empty list means there are no cities to offer.
         */
        private List<CityByProvinccodeBean> cityByProvinccode;

        public List<CityByProvinccodeBean> getCityByProvinccode() {
            return cityByProvinccode;
        }

        public void setCityByProvinccode(List<CityByProvinccodeBean> cityByProvinccode) {
            this.cityByProvinccode = cityByProvinccode;
        }

        public static class CityByProvinccodeBean {

            private String name;
            /**
             * The server's city code, used by the community search.
             */
            private String value;
            /**
             * Nothing here keeps only one city selected, so clearing the others is up to whoever
             * sets this flag.
             */
            private boolean selected;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
