// Stand-in for HBanner's VideoSubView (not served here); written from this app's call sites.
package com.lake.hbanner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * A video page (android.widget.VideoView) that plays while it is current; the banner moves on when
 * the video ends or fails.
 */
public class VideoSubView extends SubView {
    private String url;

    private VideoSubView(Context context) {
        super(context);
    }

    @Override
    View createView() {
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(Color.BLACK);
        VideoView video = new VideoView(context);
        frame.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        return frame;
    }

    @Override
    void start(final Runnable done) {
        VideoView videoView = pageVideo();
        videoView.setOnCompletionListener(mp -> done.run());
        videoView.setOnErrorListener((mp, what, extra) -> {
            done.run();
            return true;
        });
        videoView.setVideoPath(url);
        videoView.start();
    }

    @Override
    void stop() {
        pageVideo().stopPlayback();
    }

    /** The VideoView of the page itself (not of a loop-end copy). */
    private VideoView pageVideo() {
        return (VideoView) ((FrameLayout) getView()).getChildAt(0);
    }

    public static class Builder {
        private final VideoSubView subView;

        public Builder(Context context) {
            subView = new VideoSubView(context);
        }

        public Builder url(String url) {
            subView.url = url;
            return this;
        }

        /** The app passes false; nothing depends on it here. */
        public Builder isSub(boolean isSub) {
            return this;
        }

        public VideoSubView build() {
            return subView;
        }
    }
}
