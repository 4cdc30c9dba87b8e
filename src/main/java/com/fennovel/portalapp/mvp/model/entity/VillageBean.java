/*
 * Holds one village record: a city address, a community id, a province name and a region code.
 * Each value is set and read through its own accessor, with no checks or conversion.
 */
package com.fennovel.portalapp.mvp.model.entity;

public class VillageBean {

    /**
     * These fields have no access modifier, so classes in this package can read or write them
     * without the setters. communityid reads 0 until it is set, and the strings read null.
     */
    String cityAddress;
    int communityid;
    String provinceName;
    String regioncode;


    public void setCityAddress(String cityAddress) {
        this.cityAddress = cityAddress;
    }

    public void setCommunityid(int communityid) {
        this.communityid = communityid;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRegioncode(String regioncode) {
        this.regioncode = regioncode;
    }

    public String getCityAddress() {
        return cityAddress;
    }

    public int getCommunityid() {
        return communityid;
    }

    public String getRegioncode() {
        return regioncode;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
