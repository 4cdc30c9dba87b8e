package com.fennovel.portalapp.mvp.model;

/**
 * One weekday choice in the repeat picker: its label, its number (1 = Monday .. 7 = Sunday) and whether it is picked.
 */
public class SelectWeekBean {

    private String text;
    private int index;
    private boolean select;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
