package com.fennovel.portalapp.mvp.model.entity;

/**
 * One figure of the statistics header: the value shown and the caption under it.
 */
public class StatisticsTopBean {

    private String value;
    private String desc;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
