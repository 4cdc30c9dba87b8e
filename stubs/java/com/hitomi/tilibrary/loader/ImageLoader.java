// Stand-in for transferee's ImageLoader (not served here); written from this app's call sites.
package com.hitomi.tilibrary.loader;

import android.widget.ImageView;

/**
 * Loads one image of the viewer into its ImageView.
 */
public interface ImageLoader {
    void showImage(String imageUrl, ImageView imageView);
}
