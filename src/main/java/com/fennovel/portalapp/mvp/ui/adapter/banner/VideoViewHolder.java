/*
 * Holds a banner video item view and adds no fields or setup beyond the base ViewHolder.
 */
package com.fennovel.portalapp.mvp.ui.adapter.banner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VideoViewHolder extends RecyclerView.ViewHolder {

    public VideoViewHolder(View itemView) {
        super(itemView);
    }
}
