// Stand-in for the MVPArms framework's ImageLoader (not served here); written from this app's call sites.
package com.jess.arms.http.imageloader;

/**
 * Presenters receive one by injection but never call it (they load images with Glide directly),
 * so it carries nothing.
 */
public final class ImageLoader {

    public ImageLoader() {
    }
}
