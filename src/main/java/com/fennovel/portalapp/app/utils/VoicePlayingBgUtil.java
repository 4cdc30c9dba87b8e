package com.fennovel.portalapp.app.utils;

import android.os.Handler;
import android.widget.ImageView;

/**
 * "Playing" animation of a voice message row: while playing, the row's icon pulses through three
 * alpha steps every 300 ms on the given handler; stopPlay restores it.
 */
public class VoicePlayingBgUtil {

    private static final long FRAME_INTERVAL = 300;
    private static final float[] FRAMES = {0.35f, 0.65f, 1f};

    private final Handler handler;
    private ImageView imageView;
    private int modelType;
    private boolean playing;
    private int frame;

    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            if (!playing || imageView == null) {
                return;
            }
            imageView.setAlpha(FRAMES[frame % FRAMES.length]);
            frame++;
            handler.postDelayed(this, FRAME_INTERVAL);
        }
    };

    public VoicePlayingBgUtil(Handler handler) {
        this.handler = handler;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Kind of row being animated (1: a task's recording).
     */
    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void voicePlay() {
        if (handler == null || imageView == null) {
            return;
        }
        stopPlay();
        playing = true;
        frame = 0;
        handler.post(frameTask);
    }

    public void stopPlay() {
        playing = false;
        if (handler != null) {
            handler.removeCallbacks(frameTask);
        }
        if (imageView != null) {
            imageView.setAlpha(1f);
        }
    }
}
