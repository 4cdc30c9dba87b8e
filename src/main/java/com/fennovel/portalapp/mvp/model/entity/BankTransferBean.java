package com.fennovel.portalapp.mvp.model.entity;

/**
 * One row of the bank transfer details (name and value), and whether the row offers a copy button.
 */
public class BankTransferBean {

    private String name;
    private String value;
    private boolean hasCopy;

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

    public boolean isHasCopy() {
        return hasCopy;
    }

    public void setHasCopy(boolean hasCopy) {
        this.hasCopy = hasCopy;
    }
}
