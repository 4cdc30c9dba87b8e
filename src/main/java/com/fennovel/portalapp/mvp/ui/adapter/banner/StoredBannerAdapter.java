/*
 * Adapts banner entries for the youth banner library's carousel. onCreateHolder chooses an image
 * layout for type 1 and a video layout for type 2, but onBindView fills only type 1 holders: it
 * loads the entry's url into the image and makes a click open the entry's event target through
 * UIJump.goToTarget. Each bound image holder is stored by position in mVHMap, which getVHMap
 * returns to callers.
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

public class StoredBannerAdapter extends BannerAdapter<BannerBean, RecyclerView.ViewHolder> {

    private SparseArray<RecyclerView.ViewHolder> mVHMap = new SparseArray<>();
    private Context context;

    public StoredBannerAdapter(Context context, List<BannerBean> mDatas) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        // Any type other than 2 gets the image layout.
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
        // getRealPosition turns the carousel's adapter slot into an index in the data list before
        // the entry is read.
        BannerBean bannerBean = getData(getRealPosition(position));
        return bannerBean.getType();
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerBean data, int position, int size) {

        if (holder.getItemViewType() == 1) {
            ImageHolder imageHolder = (ImageHolder) holder;
            // Appending a position that already has an entry overwrites that entry, so each
            // position holds only its latest holder.
            mVHMap.append(position, imageHolder);
            String url = data.getUrl();
            // The application context makes the load outlive any single screen.
            Glide.with(context.getApplicationContext())
                    .load(url)
                    .dontAnimate()
                    .into(imageHolder.imageView);
            imageHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // data is captured by the listener and its event and params are read only on
                    // click, so both must be non-null by then.
                    UIJump.goToTarget(context,data.getEvent().getAction(),data.getEvent().getParams().getUrl());
                }
            });
        }
    }

    public SparseArray<RecyclerView.ViewHolder> getVHMap() {
        return mVHMap;
    }
}
