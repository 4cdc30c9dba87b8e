package com.fennovel.portalapp.mvp.ui.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fennovel.portalapp.R;
import com.fennovel.portalapp.mvp.ui.adapter.banner.BaseBannerAdapter;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

/**
 * Turns the pages of a ChangeBanner and plays its video pages. Every page stays up for the page
 * change time, then the banner moves on (after the last page it starts over). When a video page
 * (view type 2) comes up, its player starts after the load wait; leaving the page, pausing, or
 * changing the data stops every player. A drag by the user holds the timer until the pager is
 * idle again.
 */
public class BannerVideoManager {

    /**
     * View type of a video page in the banner adapters.
     */
    private static final int TYPE_VIDEO = 2;

    private final ChangeBanner mBanner;
    private final BaseBannerAdapter<?, ?> mAdapter;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mPageChangeMillis = 5000;
    private long mVideoPlayLoadWait = 500;
    private boolean mPaused;
    private boolean mChanging;

    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter.getItemCount();
            if (count <= 1 || mPaused || mChanging) {
                return;
            }
            int next = mBanner.getCurrentItem() + 1;
            if (next >= count) {
                next = 0;
            }
            mBanner.setCurrentItem(next, true);
        }
    };

    private final Runnable mPlayCurrent = new Runnable() {
        @Override
        public void run() {
            StandardGSYVideoPlayer player = playerAt(mBanner.getCurrentItem());
            if (player != null) {
                player.startPlayLogic();
            }
        }
    };

    /**
     * data is the list the adapter shows; callers change it in place between
     * stopBeforeChangeResource and startAlterChangeResource.
     */
    public BannerVideoManager(Context context, ChangeBanner banner, BaseBannerAdapter<?, ?> adapter, List<?> data) {
        mBanner = banner;
        mAdapter = adapter;
        banner.getViewPager2().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (!mChanging) {
                    showPage(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    mHandler.removeCallbacks(mTurnPage);
                } else if (state == ViewPager2.SCROLL_STATE_IDLE && !mPaused && !mChanging) {
                    scheduleTurn();
                }
            }
        });
    }

    public void setPageChangeMillis(long pageChangeMillis) {
        mPageChangeMillis = pageChangeMillis;
    }

    public void setVideoPlayLoadWait(long videoPlayLoadWait) {
        mVideoPlayLoadWait = videoPlayLoadWait;
    }

    /**
     * Call before the banner's data list is changed: stops the timer and every player.
     */
    public void stopBeforeChangeResource() {
        mChanging = true;
        mHandler.removeCallbacksAndMessages(null);
        stopAllVideo();
    }

    /**
     * Call after the data list was changed and the adapter notified: shows the first page and
     * starts turning again.
     */
    public void startAlterChangeResource() {
        mChanging = false;
        int first = mBanner.isInfiniteLoop() && mAdapter.getRealCount() > 1 ? 1 : 0;
        if (mAdapter.getItemCount() > 0) {
            mBanner.setCurrentItem(first, false);
        }
        // Let the pager lay out the new pages before looking for a player.
        mHandler.post(() -> showPage(mBanner.getCurrentItem()));
    }

    public void onResume() {
        mPaused = false;
        showPage(mBanner.getCurrentItem());
    }

    public void onPause() {
        mPaused = true;
        mHandler.removeCallbacksAndMessages(null);
        stopAllVideo();
    }

    public void onDetachedFromWindow() {
        mPaused = true;
        mHandler.removeCallbacksAndMessages(null);
        stopAllVideo();
    }

    private void showPage(int position) {
        mHandler.removeCallbacksAndMessages(null);
        stopAllVideo();
        if (mPaused || mChanging || position < 0 || position >= mAdapter.getItemCount()) {
            return;
        }
        if (mAdapter.getItemViewType(position) == TYPE_VIDEO) {
            mHandler.postDelayed(mPlayCurrent, mVideoPlayLoadWait);
        }
        scheduleTurn();
    }

    private void scheduleTurn() {
        mHandler.removeCallbacks(mTurnPage);
        mHandler.postDelayed(mTurnPage, mPageChangeMillis);
    }

    private StandardGSYVideoPlayer playerAt(int position) {
        RecyclerView.ViewHolder holder = mBanner.getRecyclerView().findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return null;
        }
        View player = holder.itemView.findViewById(R.id.home_banner_player);
        return player instanceof StandardGSYVideoPlayer ? (StandardGSYVideoPlayer) player : null;
    }

    private void stopAllVideo() {
        RecyclerView recyclerView = mBanner.getRecyclerView();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View player = recyclerView.getChildAt(i).findViewById(R.id.home_banner_player);
            if (player instanceof StandardGSYVideoPlayer) {
                ((StandardGSYVideoPlayer) player).onVideoReset();
            }
        }
    }
}
