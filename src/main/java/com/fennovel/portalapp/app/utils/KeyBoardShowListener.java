package com.fennovel.portalapp.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports when the soft keyboard of an activity appears or goes away, judged from how much of the
 * content view the window still shows.
 */
public class KeyBoardShowListener {

    /**
     * A hidden height above this (in dp) counts as a keyboard.
     */
    private static final int KEYBOARD_MIN_HEIGHT_DP = 100;

    private final Context context;

    public KeyBoardShowListener(Context context) {
        this.context = context;
    }

    public interface OnKeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    /**
     * Watches activity's content view; listener hears each change of keyboard visibility once.
     */
    public final void setKeyboardListener(final OnKeyboardVisibilityListener listener, Activity activity) {
        final View parentView = activity.findViewById(android.R.id.content);
        final int minHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                KEYBOARD_MIN_HEIGHT_DP, context.getResources().getDisplayMetrics());
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean alreadyOpen;
            private final Rect rect = new Rect();

            @Override
            public void onGlobalLayout() {
                parentView.getWindowVisibleDisplayFrame(rect);
                int hiddenHeight = parentView.getRootView().getHeight() - (rect.bottom - rect.top);
                boolean isShown = hiddenHeight >= minHeight;
                if (isShown == alreadyOpen) {
                    return;
                }
                alreadyOpen = isShown;
                listener.onVisibilityChanged(isShown);
            }
        });
    }
}
