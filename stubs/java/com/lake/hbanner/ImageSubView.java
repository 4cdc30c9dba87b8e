// Stand-in for HBanner's ImageSubView (not served here); written from this app's call sites.
package com.lake.hbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * An image page (loaded with Glide) that stays for its duration.
 */
public class ImageSubView extends SubView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String url;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    private int duration = 3000;
    private Runnable pending;

    private ImageSubView(Context context) {
        super(context);
    }

    @Override
    View createView() {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(scaleType);
        Glide.with(context).load(url).into(imageView);
        return imageView;
    }

    @Override
    void start(Runnable done) {
        stop();
        pending = done;
        handler.postDelayed(done, duration);
    }

    @Override
    void stop() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }

    public static class Builder {
        private final ImageSubView subView;

        public Builder(Context context) {
            subView = new ImageSubView(context);
        }

        public Builder url(String url) {
            subView.url = url;
            return this;
        }

        public Builder gravity(ImageView.ScaleType scaleType) {
            subView.scaleType = scaleType;
            return this;
        }

        /** How long the image stays, in ms. */
        public Builder duration(int duration) {
            subView.duration = duration;
            return this;
        }

        public ImageSubView build() {
            return subView;
        }
    }
}
