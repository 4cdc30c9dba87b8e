/*
 * Serializable, cloneable list item whose multi-type view type is the itemtype field, set through
 * setItemtype and 0 until set.
 */
package com.jess.arms.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public abstract class BaseItem implements Serializable, Cloneable, MultiItemEntity {
    protected int itemtype;

    @Override
    public int getItemType() {
        return itemtype;
    }

    public void setItemtype(int itemtype) {
        this.itemtype = itemtype;
    }
}
