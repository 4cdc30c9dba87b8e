/*
 * Holder for a banner video item. Its layout must contain an InterceptLinearLayout with id
 * ll_root, and the constructor calls setIntercept(true) on it once.
 */
package com.fennovel.portalapp.mvp.ui.adapter.banner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.ui.widget.InterceptLinearLayout;

public  class VideoHolder extends RecyclerView.ViewHolder {
    private InterceptLinearLayout interceptLinearLayout;

    public VideoHolder(View itemView) {
        super(itemView);
        interceptLinearLayout = itemView.findViewById(R.id.ll_root);
        interceptLinearLayout.setIntercept(true);
    }


}
