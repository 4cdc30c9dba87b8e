// Stand-in for transferee's Transferee image viewer (not served here); written from this app's call sites.
package com.hitomi.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Shows the config's urls full screen, one page per image, with the custom view on top. A tap on
 * an image closes the viewer.
 */
public class Transferee {
    private final Context context;
    private TransferConfig config;
    private Dialog dialog;

    private Transferee(Context context) {
        this.context = context;
    }

    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        this.config = config;
        return this;
    }

    public void show() {
        if (config == null || (dialog != null && dialog.isShowing())) {
            return;
        }
        final ImageView[] pages = new ImageView[config.sourceUrlList.size()];
        final boolean[] loaded = new boolean[pages.length];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = new ImageView(context);
            pages[i].setScaleType(ImageView.ScaleType.FIT_CENTER);
            pages[i].setOnClickListener(v -> dismiss());
            if (!config.justLoadHitPage) {
                load(pages, loaded, i);
            }
        }
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                load(pages, loaded, position);
            }
        });
        // The pager always starts on the first page and shows without a transition in this stub,
        // while the transferee library opens on the config's current index and animates out of the
        // clicked thumbnail.
        if (pages.length > 0) {
            load(pages, loaded, 0);
        }

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        View custom = config.customView;
        if (custom != null) {
            if (custom.getParent() != null) {
                ((ViewGroup) custom.getParent()).removeView(custom);
            }
            root.addView(custom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        dialog.show();
    }

    private void load(ImageView[] pages, boolean[] loaded, int position) {
        if (!loaded[position] && config.imageLoader != null) {
            loaded[position] = true;
            config.imageLoader.showImage(config.sourceUrlList.get(position), pages[position]);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void destroy() {
        dismiss();
        dialog = null;
        config = null;
    }
}
