package com.fennovel.portalapp.mvp.model.entity;

import android.view.View;

/**
 * One block of the brand page's magic-square column: its position in the server's list, its view,
 * whether it holds a video that can play, the view's top and bottom (relative to the column, stored
 * after layout for playable blocks) and whether it is playing now.
 */
public class MagicSquareView {

    private int index;
    private View view;
    private boolean canPlay;
    private int top;
    private int bottom;
    private boolean playing;

    public MagicSquareView(int index, View view, boolean canPlay) {
        this.index = index;
        this.view = view;
        this.canPlay = canPlay;
    }

    public View getView() {
        return view;
    }

    public boolean isCanPlay() {
        return canPlay;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
