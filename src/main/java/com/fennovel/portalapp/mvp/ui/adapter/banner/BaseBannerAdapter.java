package com.fennovel.portalapp.mvp.ui.adapter.banner;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner adapter whose binding also receives the holder's own adapter position
 * (itemViewPosition). With a looping banner the same data item sits at several adapter positions,
 * and that position is what the banner's current item refers to, so holders kept per page are keyed
 * by it.
 */
public abstract class BaseBannerAdapter<T, VH extends RecyclerView.ViewHolder> extends BannerAdapter<T, VH>
        implements IBaseViewHolder<T, VH> {

    public BaseBannerAdapter(List<T> datas) {
        super(datas);
    }

    @Override
    public final void onBindView(VH holder, T data, int position, int size) {
        // The adapter sets the holder's position before binding, so this is the position being
        // bound.
        onBindView(holder, data, position, size, holder.getLayoutPosition());
    }
}
