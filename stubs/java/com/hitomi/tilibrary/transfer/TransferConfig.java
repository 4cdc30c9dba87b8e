// Stand-in for transferee's TransferConfig (not served here); written from this app's call sites.
package com.hitomi.tilibrary.transfer;

import android.view.View;
import android.widget.ImageView;

import com.hitomi.tilibrary.loader.ImageLoader;

import java.util.List;

/**
 * What a Transferee shows: the image urls, how to load them and an overlay view.
 */
public class TransferConfig {
    List<String> sourceUrlList;
    ImageLoader imageLoader;
    boolean justLoadHitPage;
    View customView;
    ImageView originImageView;

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private final TransferConfig config = new TransferConfig();

        public Builder setSourceUrlList(List<String> urls) {
            config.sourceUrlList = urls;
            return this;
        }

        public Builder setImageLoader(ImageLoader imageLoader) {
            config.imageLoader = imageLoader;
            return this;
        }

        /** Load a page's image only when that page is shown. */
        public Builder enableJustLoadHitPage(boolean justLoadHitPage) {
            config.justLoadHitPage = justLoadHitPage;
            return this;
        }

        /** A view laid over the images (e.g. buttons). */
        public Builder setCustomView(View customView) {
            config.customView = customView;
            return this;
        }

        /** The thumbnail the viewer was opened from; the viewer starts at the first url. */
        public TransferConfig bindImageView(ImageView imageView) {
            config.originImageView = imageView;
            return config;
        }
    }
}
