/*
 * Backs a banner carousel of member-head entries, picking an image slide or a video slide for each
 * entry by its resource type. getItemViewType turns the type into a view type, onCreateHolder
 * inflates the matching layout, and onBindView either loads the picture or prepares the player
 * with a poster thumbnail. Each bound video holder is recorded by item view position in
 * videoHolderMap. stopVideo walks that map, so it only reaches players that have been bound at
 * least once.
 */
package com.fennovel.portalapp.mvp.ui.adapter.banner;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.model.entity.NewMemberHeadBean;
import com.youth.banner.util.BannerUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandNewBannerAdapter extends BaseBannerAdapter<NewMemberHeadBean.RetBean.StrBean.DataBean, RecyclerView.ViewHolder> {
    private static final String TAG = "BrandNewBannerAdapter";
    private Context context;
    /**
     * Keyed by itemViewPosition. A recycled holder that is rebound at another position also stays
     * under its old key, so one holder can appear under several keys.
     */
    private Map<Integer, VideoHolder> videoHolderMap;

    public BrandNewBannerAdapter(Context context, List<NewMemberHeadBean.RetBean.StrBean.DataBean> mDatas) {
        super(mDatas);
        this.context = context;
        videoHolderMap = new HashMap<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        // Type 1 and any unknown type both get the image layout. onBindView binds nothing for
        // unknown types, so such an entry shows as an empty image slide.
        switch (viewType) {
            case 1:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.item_home_banner_image));
            case 2:
                return new VideoHolder(BannerUtils.getView(parent, R.layout.item_home_banner_video));
            default:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.item_home_banner_image));

        }
    }

    @Override
    public int getItemViewType(int position) {
        // position counts the carousel's adapter slots, so it is passed through getRealPosition to
        // get a data index before the entry is read.
        NewMemberHeadBean.RetBean.StrBean.DataBean bannerBean = getData(getRealPosition(position));
        return Integer.valueOf(bannerBean.getResourceType());
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, NewMemberHeadBean.RetBean.StrBean.DataBean data, int position, int size, int itemViewPosition) {

        // The view type came from getItemViewType, so each cast below matches the holder class
        // that onCreateHolder built for that type.
        switch (holder.getItemViewType()) {
            case 2:
                VideoHolder videoHolder = (VideoHolder) holder;
                videoHolder.player.setUp(data.getVideoUrl(), true, null);
                videoHolder.player.setReleaseWhenLossAudio(false);//音频焦点冲突
                videoHolder.player.setShowPauseCover(true);
                Log.e(TAG, "onBindView: " + data.getImgUrl());
                // A fresh ImageView is built on every bind and handed to the player as its
                // thumbnail. Glide fills it with the poster and shows the default banner drawable
                // while loading and on error.
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(context)
                        .load(data.getPoster())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.img_banner_default)
                        .error(R.drawable.img_banner_default)
                        .into(imageView);
                videoHolder.player.setThumbImageView(imageView);
                // Recording the holder here is the only way stopVideo can find this player later.
                videoHolderMap.put(itemViewPosition, videoHolder);

                break;
            case 1:
                ImageHolder imageHolder = (ImageHolder) holder;
                // Glide.with(itemView) ties the request to the view. No placeholder is set for
                // plain images.
                Glide.with(imageHolder.itemView).load(data.getImgUrl()).into(imageHolder.imageView);

                break;
            default:
                break;
        }
    }


    public BrandNewBannerAdapter.VideoHolder getVideoHolder(Integer position) {
        return videoHolderMap.get(position);
    }

    public class VideoHolder extends RecyclerView.ViewHolder {
        public StandardGSYVideoPlayer player;

        public VideoHolder(View itemView) {
            super(itemView);

            player = (StandardGSYVideoPlayer) itemView.findViewById(R.id.home_banner_player);

        }
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(View view) {
            super(view);
            // The root of the image layout must itself be an ImageView, or this cast throws
            // ClassCastException.
            this.imageView = (ImageView) view;

        }
    }

    public interface OnBannerVideoPlayListener {
        void onVideoPlayComplete();

        void onVideoPlayStart();
    }


    /**
     * 停止所有视频播放
     */
    public void stopVideo() {

        // Each reset has its own try, so a player that fails is logged and the loop still resets
        // the remaining players.
        for (Integer key : videoHolderMap.keySet()) {

            try {
                if (getVideoHolder(key) != null) {
                    getVideoHolder(key).player.onVideoReset();
                }

            } catch (Throwable e) {
                Log.e("VideoBannerError", "停止视频播放出错 " + e.getLocalizedMessage());
            }

        }
    }
}
