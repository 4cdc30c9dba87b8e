/*
 * Plays the video named by the "path" extra in a VideoView and shows an error label when the extra
 * is empty or playback fails. The playback position is saved in onPause and restored in onResume,
 * and the player is released in onDestroy.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fennovel.portalapp.R;
import com.fennovel.portalapp.app.utils.StatusBarUtil;

/**
 * Full-screen player for one video, e.g. the company film on the message tab. The "path" extra is
 * a URL or file path; it starts playing at once with the system media controls.
 */
public class VideoActivity extends AppCompatActivity {

    private VideoView videoView;
    /**
     * Playback position in milliseconds saved by onPause; 0 means there is nothing to restore.
     */
    private int mPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        StatusBarUtil.setTransparentForWindow(this);
        videoView = findViewById(R.id.video_view);
        TextView tvError = findViewById(R.id.tv_error);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        String path = getIntent().getStringExtra("path");
        if (TextUtils.isEmpty(path)) {
            tvError.setVisibility(View.VISIBLE);
            // The VideoView then never gets a URI; mPosition stays 0, so onResume never starts it.
            return;
        }
        videoView.setMediaController(new MediaController(this));
        videoView.setOnErrorListener((mp, what, extra) -> {
            tvError.setVisibility(View.VISIBLE);
            // Returning true marks the error as handled, so VideoView shows no dialog of its own;
            // the label is the only feedback.
            return true;
        });
        videoView.setVideoURI(Uri.parse(path));
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is read before pausing so that onResume can seek back to it.
        mPosition = videoView.getCurrentPosition();
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume after onCreate sees 0 and skips this, since onCreate has already
        // called start.
        if (mPosition > 0) {
            videoView.seekTo(mPosition);
            videoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the media player before the base class finishes destruction.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
