package com.fennovel.portalapp.mvp.ui.widget.banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.portalapp.mvp.ui.adapter.banner.BaseBannerAdapter;
import com.youth.banner.Banner;

/**
 * Banner for mixed picture and video pages. It takes a BaseBannerAdapter, and its pages are turned
 * by a BannerVideoManager rather than by the banner's own loop (the callers turn that off).
 */
public class ChangeBanner<T, BA extends BaseBannerAdapter<T, ? extends RecyclerView.ViewHolder>> extends Banner<T, BA> {

    public ChangeBanner(Context context) {
        super(context);
    }

    public ChangeBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The pager's RecyclerView, where the page holders live.
     */
    RecyclerView getRecyclerView() {
        return (RecyclerView) getViewPager2().getChildAt(0);
    }
}
