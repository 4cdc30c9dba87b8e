/*
 * Wraps one shared MediaPlayer in a process-wide singleton. It plays either a local file
 * descriptor, prepared synchronously, or a URL, prepared asynchronously, and signals the end of
 * playback through a single EventListener. The isPlaying flag and the last tapped list position
 * persist between calls, so the three-argument playWebFile can toggle between play and stop when
 * the same item is tapped twice. stringForTime is static and formats milliseconds as clock text,
 * using formatter state that the constructor creates.
 */
package com.fennovel.portalapp.app.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.jess.arms.utils.ToastUtil;
import com.fennovel.portalapp.app.base.BaseApp;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * 音频播放器
 */
public class MediaUtil {
    private static final String TAG = "MediaUtil";
    /**
     * Created eagerly during class initialization. The static fields mFormatBuilder and mFormatter
     * have no initializers of their own, so the values this constructor assigns to them stay in
     * place for stringForTime.
     */
    private static MediaUtil instance = new MediaUtil();
    private MediaPlayer player;
    private EventListener eventListener;

    private static StringBuilder mFormatBuilder;
    private static java.util.Formatter mFormatter;
    private Context mContext;
    private boolean isPlaying;
    /**
     * Index of the item last passed to playWebFile(String, Context, int). It starts at -1, so the
     * first call with any non-negative index takes the different-item branch.
     */
    private int position = -1;

    private MediaUtil() {
        player = new MediaPlayer();
        mFormatBuilder = new StringBuilder();
        mFormatter = new java.util.Formatter(mFormatBuilder, Locale.getDefault());
    }

    public static MediaUtil getInstance() {
        return instance;
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    public void setEventListener(EventListener listener) {
        this.eventListener = listener;
    }

    /**
     * Notifies the listener first so any UI showing an earlier playback resets. prepare() then
     * blocks the calling thread until the source is ready, and start() follows immediately.
     */
    public void play(FileInputStream filepath) {
        try {
            if (eventListener != null)
                eventListener.onStop();
            // reset() returns a used player to the idle state, which setDataSource requires before
            // it accepts a new source.
            player.reset();
            player.setDataSource(filepath.getFD());
            player.prepare();
            player.start();
        } catch (IOException e) {
            Log.e(TAG, "play error:" + e);
        }
    }

    /**
     * An empty path only shows a toast and leaves the player untouched. Otherwise preparation runs
     * asynchronously and playback begins in the prepared callback. isPlaying is set as soon as
     * preparation is queued, before any audio is heard.
     */
    public void playWebFile(String filepath, Context context) {
        Log.e(TAG, "playWebFile: " + filepath);
        if (TextUtils.isEmpty(filepath)) {
            ToastUtil.showShort(context, "播放地址为空");
            return;
        }
        try {
            player.reset();
            player.setDataSource(filepath);
            //设置声音增益
            player.setVolume(1f, 1f);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.prepareAsync();
            //准备成功监听
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    player.start();
                }
            });
            //设置完成监听
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (eventListener != null) {
                        eventListener.onStop();
                        isPlaying = false;
                    }
                }
            });
            //设置错误监听
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Log.e(TAG, "play error:" + extra);
                    Log.e(TAG, "playWav: 停止播放");
                    ToastUtil.showShort(context, "播放失败");
                    // When isPlaying is set, stop() both halts the player and notifies the
                    // listener. Otherwise the listener is called directly, so either path tells it
                    // playback ended.
                    if (isPlaying)
                        stop();
                    else if (eventListener != null)
                        eventListener.onStop();
                    // Returning true marks the error as handled, which keeps MediaPlayer from also
                    // invoking the completion listener.
                    return true;
                }
            });
            isPlaying = true;
        } catch (Exception e) {
            Log.e(TAG, "play error:" + e);
            ToastUtil.showShort(context, "播放失败");
            // stop() acts only if isPlaying is still set, for example by an earlier playback.
            stop();
        }

    }

    /**
     * Trace: a first tap on item 3 stores 3 and starts playback. A second tap on 3 while playing
     * calls stop(). A third tap on 3 restarts through the two-argument overload. A tap on item 5
     * then resets the player and switches to the new source without calling the listener for the
     * previous one.
     */
    public void playWebFile(String filepath, Context context, int position) {
        Log.e(TAG, "playWebFile: " + filepath);
        if (TextUtils.isEmpty(filepath)) {
            if (context != null)
                ToastUtil.showShort(context, "播放地址为空");
            return;
        }
        if (this.position == position) {
            if (isPlaying)
                stop();
            else
                playWebFile(filepath, context);
        } else {
            //表示点击了不同的item
            this.position = position;
            try {
                player.reset();
                player.setDataSource(filepath);
                //设置声音增益
                player.setVolume(1f, 1f);
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                player.prepareAsync();
                //准备成功监听
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        player.start();
                    }
                });
                //设置完成监听
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        isPlaying = false;
                        if (eventListener != null) {
                            eventListener.onStop();
                        }
                    }
                });
                //设置错误监听
                player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        Log.e(TAG, "play error:" + extra);
                        Log.e(TAG, "playWav: 停止播放");
                        ToastUtil.showShort(context, "播放失败");
                        if (isPlaying)
                            stop();
                        else if (eventListener != null)
                            eventListener.onStop();
                        return true;
                    }
                });
                isPlaying = true;
            } catch (Exception e) {
                Log.e(TAG, "play error:" + e);
                ToastUtil.showShort(context, "播放失败");
                stop();
            }
        }

    }

    /**
     * Guarded by isPlaying, so a second call, or a call after completion cleared the flag, does
     * nothing. The listener hears onStop only when playback was actually halted here.
     */
    public void stop() {
        if (player != null && isPlaying) {
            player.stop();
            isPlaying = false;
            if (eventListener != null)
                eventListener.onStop();
        }
    }

    /**
     * MediaPlayer.create returns a prepared player, or null on failure, which gives 0 here. The
     * temporary player is released once its duration is read, and the shared one is left alone.
     * The duration is in milliseconds.
     */
    public long getDuration(String path) {
        /* 要想获得音频文件的总时间，必须先进行缓冲；MediaPlayer.create 会完成准备。*/
        MediaPlayer mp = MediaPlayer.create(BaseApp.getInstance().getApplicationContext(), Uri.parse(path));
        if (mp == null)
            return 0;
        long duration = mp.getDuration();
        mp.release();
        return duration;
    }

    /**
     * The cast applies to timeMs before the division. Example: 3725000 ms gives 3725 s, so 1 hour,
     * 2 minutes and 5 seconds, formatted "1:02:05". 65000 ms has no hours and gives "01:05". All
     * calls share one static buffer, which is cleared first.
     */
    public static String stringForTime(long timeMs) {
        int totalSeconds = (int) timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * 播放结束监听
     */
    public interface EventListener {

        /**
         * Called when play(FileInputStream) begins, on stop(), on completion and on playback
         * errors.
         */
        void onStop();
    }
}
