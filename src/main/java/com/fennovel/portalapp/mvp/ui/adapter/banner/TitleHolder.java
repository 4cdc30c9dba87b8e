/*
 * Holds a banner title TextView found by the id bannerTitle. If the item view lacks that id, title
 * stays null.
 */
package com.fennovel.portalapp.mvp.ui.adapter.banner;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.portalapp.R;

public class TitleHolder extends RecyclerView.ViewHolder {
    public TextView title;

    public TitleHolder(View itemView) {
        super(itemView);
        this.title = (TextView) itemView.findViewById(R.id.bannerTitle);


    }
}
