package com.fennovel.portalapp.mvp.ui.adapter.banner;

import android.view.ViewGroup;

/**
 * Creates a holder per view type, then binds one item. itemViewPosition is passed in addition to
 * the data position.
 */
interface IBaseViewHolder<T, VH> {
    /**
     * 1、Create ViewHolder
     */
    VH onCreateHolder(ViewGroup parent, int viewType);
    /**
     * 2、Bind data
     *
     * @param holder   ViewHolder
     * @param data     Data Source
     * @param position Current position
     * @param size     Data Size
     */
    void onBindView(VH holder, T data, int position, int size, int itemViewPosition);
}
