// Stand-in for the HBanner library (not served here); written from this app's call sites.
package com.lake.hbanner;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lake.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A looping banner of image and video items on a BannerViewPager. The pager holds the n items at
 * positions 1..n plus a copy of the last at 0 and of the first at n + 1, and jumps from a copy to
 * the item it copies, so positions reported to the listeners run from 1 to n. While playing, an
 * image page moves on after its duration and a video page when the video ends.
 */
public class HBanner {

    public interface MyOnPageChangeListener {
        void onPageSelected(int position);
    }

    public interface MyClickListener {
        void onClick(int position);
    }

    private final BannerViewPager viewPager;
    private List<SubView> subViews = new ArrayList<>();
    private MyOnPageChangeListener pageChangeListener;
    private MyClickListener clickListener;
    private boolean autoPlay;
    /** The position (1..n) whose item is running, or -1. */
    private int shown = -1;

    private HBanner(BannerViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position >= 1 && position <= subViews.size()) {
                    showPage(position);
                    if (pageChangeListener != null) {
                        pageChangeListener.onPageSelected(position);
                    }
                } else {
                    // A copy: jump to the item it copies once the scroll has had time to settle
                    // (ViewPager settles within 600 ms), or sooner when the pager reports idle.
                    HBanner.this.viewPager.postDelayed(HBanner.this::leaveCopy, 600);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    leaveCopy();
                }
            }
        });
    }

    private void leaveCopy() {
        int current = viewPager.getCurrentItem();
        if (!subViews.isEmpty() && (current == 0 || current == subViews.size() + 1)) {
            viewPager.setCurrentItem(realPosition(current), false);
        }
    }

    public static HBanner create(BannerViewPager viewPager) {
        return new HBanner(viewPager);
    }

    private int realPosition(int page) {
        int n = subViews.size();
        if (page == 0) {
            return n;
        }
        if (page == n + 1) {
            return 1;
        }
        return page;
    }

    public HBanner sources(List<SubView> list) {
        stopCurrent();
        subViews = list;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return subViews.isEmpty() ? 0 : subViews.size() + 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                final int real = realPosition(position);
                SubView subView = subViews.get(real - 1);
                View view = real == position ? subView.getView() : subView.createView();
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                view.setOnClickListener(v -> {
                    if (clickListener != null) {
                        clickListener.onClick(real);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (!subViews.isEmpty()) {
            viewPager.setCurrentItem(1, false);
        }
        return this;
    }

    public void setMyOnPageChangeListener(MyOnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setMyClickListener(MyClickListener listener) {
        clickListener = listener;
    }

    /** Runs the current item; with autoPlay the banner moves on by itself. */
    public void play(boolean autoPlay) {
        this.autoPlay = autoPlay;
        int current = viewPager.getCurrentItem();
        if (current >= 1 && current <= subViews.size()) {
            showPage(current);
        }
    }

    public void stopPlay() {
        autoPlay = false;
        stopCurrent();
    }

    public void release() {
        stopPlay();
        for (SubView subView : subViews) {
            subView.release();
        }
    }

    public int getPosition() {
        return viewPager.getCurrentItem();
    }

    public void setPosition(int position) {
        viewPager.setCurrentItem(position, false);
        if (autoPlay && position >= 1 && position <= subViews.size()) {
            showPage(position);
        }
    }

    private void showPage(final int position) {
        stopCurrent();
        shown = position;
        subViews.get(position - 1).start(() -> {
            if (autoPlay && shown == position) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }
        });
    }

    private void stopCurrent() {
        if (shown >= 1 && shown <= subViews.size()) {
            subViews.get(shown - 1).stop();
        }
        shown = -1;
    }
}
