// Stand-in for transferee's UniversalImageLoader module (not served here); written from this app's call sites.
package com.vansz.universalimageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hitomi.tilibrary.loader.ImageLoader;

/**
 * The viewer's image loader; the images are loaded with Glide.
 */
public class UniversalImageLoader implements ImageLoader {
    private final Context context;

    private UniversalImageLoader(Context context) {
        this.context = context;
    }

    public static UniversalImageLoader with(Context context) {
        return new UniversalImageLoader(context);
    }

    @Override
    public void showImage(String imageUrl, ImageView imageView) {
        Glide.with(context).load(imageUrl).into(imageView);
    }
}
