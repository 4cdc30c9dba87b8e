package com.fennovel.portalapp.mvp.model.entity;

/**
 * One day-of-month choice in the repeat picker ("1".."31" or "最后一个") and whether it is picked.
 */
public class SelectMonthBean {

    private String text;
    private boolean select;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
