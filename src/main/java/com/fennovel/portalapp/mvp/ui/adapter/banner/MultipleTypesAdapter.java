/*
 * Feeds banner entries to the youth banner library's adapter. Type 1 entries get an image layout
 * and type 2 entries get a video layout, but only type 1 holders are bound. For those, Glide loads
 * the picture and a click passes the entry's event action and params url to UIJump.goToTarget.
 * Bound image holders are collected by position in mVHMap, which getVHMap exposes.
 */
package com.fennovel.portalapp.mvp.ui.adapter.banner;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.UIJump;
import com.fennovel.portalapp.mvp.model.entity.BannerBean;
import com.fennovel.portalapp.mvp.ui.adapter.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class MultipleTypesAdapter extends BannerAdapter<BannerBean, RecyclerView.ViewHolder> {

    private SparseArray<RecyclerView.ViewHolder> mVHMap = new SparseArray<>();
    private Context context;

    public MultipleTypesAdapter(Context context, List<BannerBean> mDatas) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case 1:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
            case 2:
                return new VideoViewHolder(BannerUtils.getView(parent, R.layout.banner_videoview));
            default:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));

        }
    }

    @Override
    public int getItemViewType(int position) {
        BannerBean bannerBean = getData(getRealPosition(position));
        return bannerBean.getType();
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerBean data, int position, int size) {

        if (holder.getItemViewType() == 1) {
            ImageHolder imageHolder = (ImageHolder) holder;
            // When a position is already present, SparseArray.append replaces the holder there, so
            // rebinding a position keeps a single entry.
            mVHMap.append(position, imageHolder);
            String url = data.getUrl();
            // Loading through the application context keeps the request independent of the hosting
            // screen's lifecycle.
            Glide.with(context.getApplicationContext())
                    .load(url)
                    .dontAnimate()
                    .into(imageHolder.imageView);
            imageHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is read when the slide is clicked, not when it is bound, so a null
                    // event or params only fails at click time.
                    UIJump.goToTarget(context,data.getEvent().getAction(),data.getEvent().getParams().getUrl());
                }
            });
        }
    }

    /**
     * Returns the array itself, so callers also see later binds.
     */
    public SparseArray<RecyclerView.ViewHolder> getVHMap() {
        return mVHMap;
    }
}
