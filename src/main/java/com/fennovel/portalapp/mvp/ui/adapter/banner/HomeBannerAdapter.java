/*
 * Drives a banner carousel of BannerBean entries, where each entry's type selects an image slide
 * (1) or a video slide (2). getItemViewType reads the type, onCreateHolder inflates the matching
 * layout, and onBindView either loads the picture or sets up the player with the entry's url and a
 * cover thumbnail. Bound video holders are kept by item view position in videoHolderMap so that
 * stopVideo can reset them.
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
import com.fennovel.portalapp.mvp.model.entity.BannerBean;
import com.youth.banner.util.BannerUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeBannerAdapter extends BaseBannerAdapter<BannerBean, RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Filled only by the video branch of onBindView. Entries persist after recycling, so one
     * holder can sit under more than one key.
     */
    private Map<Integer, VideoHolder> videoHolderMap;


    public HomeBannerAdapter(Context context, List<BannerBean> mDatas) {
        super(mDatas);
        this.context = context;
        videoHolderMap = new HashMap<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        // Unknown types fall back to the image layout, and onBindView leaves those slides unbound.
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
        // The adapter position includes the carousel's looping slots, so getRealPosition maps it
        // to a data index first.
        BannerBean bannerBean = getData(getRealPosition(position));
        return bannerBean.getType();
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerBean data, int position, int size, int itemViewPosition) {

        switch (holder.getItemViewType()) {
            case 2:
                VideoHolder videoHolder = (VideoHolder) holder;
                // The same url field is the video source here and the picture source in the image
                // branch.
                videoHolder.player.setUp(data.getUrl(), true, null);
                videoHolder.player.setReleaseWhenLossAudio(false);//音频焦点冲突
                videoHolder.player.setShowPauseCover(true);
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Video entries need a non-null event and params, because the cover URL is read
                // through them on every bind.
                Glide.with(context)
                        .load(data.getEvent().getParams().getCoverUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.img_banner_default)
                        .error(R.drawable.img_banner_default)
                        .into(imageView);
                // The thumbnail view is created anew on each bind. The placeholder and error
                // drawables cover a slow or failed cover load.
                videoHolder.player.setThumbImageView(imageView);
                videoHolderMap.put(itemViewPosition, videoHolder);

                break;
            case 1:
                ImageHolder imageHolder = (ImageHolder) holder;
                Glide.with(imageHolder.itemView).load(data.getUrl()).into(imageHolder.imageView);

                break;
            default:
                break;
        }
    }


    public VideoHolder getVideoHolder(Integer position) {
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
            // The root view of the inflated layout must be an ImageView for this cast to succeed.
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

        // Resetting each player inside its own try lets one failure be logged without stopping the
        // rest.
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
