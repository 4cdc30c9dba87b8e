// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served here); written from this app's call sites.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * A video player view: an android.widget.VideoView with the cover (thumb) view over it. The cover
 * shows until the video is ready and again after a reset, an error, or the end of a non-looping
 * video.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private final FrameLayout thumbContainer;
    private String url;
    private boolean looping;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(looping);
            thumbContainer.setVisibility(GONE);
        });
        videoView.setOnCompletionListener(mp -> {
            if (!looping) {
                thumbContainer.setVisibility(VISIBLE);
            }
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            thumbContainer.setVisibility(VISIBLE);
            return true;
        });
    }

    /** Sets the video to play; the cover shows until startPlayLogic() gets it going. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        videoView.stopPlayback();
        thumbContainer.setVisibility(VISIBLE);
        return true;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        thumbContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The cover comes back on every reset, so there is nothing to change here. */
    public void setShowPauseCover(boolean showPauseCover) {
    }

    /** VideoView requests and handles audio focus itself, so there is nothing to change here. */
    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void startPlayLogic() {
        if (url == null) {
            return;
        }
        videoView.setVideoPath(url);
        videoView.start();
    }

    /** Stops the video and shows the cover again. */
    public void onVideoReset() {
        videoView.stopPlayback();
        thumbContainer.setVisibility(VISIBLE);
    }
}
