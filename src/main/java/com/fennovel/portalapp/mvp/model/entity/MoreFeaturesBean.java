package com.fennovel.portalapp.mvp.model.entity;

/**
 * One tile of a function grid: its label, icon and the type number its click is routed by.
 */
public class MoreFeaturesBean {

    private String title;
    /**
     * Drawable resource of the tile's icon.
     */
    private int resId;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
