package com.fennovel.portalapp.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

/**
 * Banner that also reports a swipe past its last page, as the guide uses to leave. Call set() once
 * the adapter is in place; after that, a drag toward a next page while the last page is shown
 * calls the OnLastListener when the finger lifts.
 */
public class MyBanner<T, BA extends BannerAdapter<T, ? extends RecyclerView.ViewHolder>> extends Banner<T, BA> {

    private OnLastListener mOnLastListener;
    private boolean mDraggingOnLast;

    public MyBanner(Context context) {
        super(context);
    }

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts watching the pager for a drag past the last page.
     */
    public void set() {
        getViewPager2().registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moving back toward the previous page is not a swipe past the end.
                if (mDraggingOnLast && (position < lastPosition() || positionOffsetPixels != 0)) {
                    mDraggingOnLast = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    mDraggingOnLast = getViewPager2().getCurrentItem() == lastPosition();
                } else if (state == ViewPager2.SCROLL_STATE_IDLE || state == ViewPager2.SCROLL_STATE_SETTLING) {
                    boolean passed = mDraggingOnLast && getViewPager2().getCurrentItem() == lastPosition();
                    mDraggingOnLast = false;
                    if (passed && mOnLastListener != null) {
                        mOnLastListener.onLastListener();
                    }
                }
            }
        });
    }

    private int lastPosition() {
        RecyclerView.Adapter<?> adapter = getViewPager2().getAdapter();
        return adapter == null ? -1 : adapter.getItemCount() - 1;
    }

    public void setOnLastListener(OnLastListener onLastListener) {
        mOnLastListener = onLastListener;
    }

    public interface OnLastListener {
        void onLastListener();
    }
}
