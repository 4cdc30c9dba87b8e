/*
 * The constructor registers the helper on the root view's tree observer. On each global layout it
 * compares the root view's height with the window's visible frame. The boolean field holds the
 * last state reported, so listeners hear each open and each close once, in the order they were
 * added.
 */
package com.fennovel.portalapp.app.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * Tells listeners when the soft keyboard opens (with its height in pixels) or closes, judged from
 * the visible frame of the given root view.
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    /**
     * A hidden height above this many density-independent pixels counts as a keyboard.
     */
    private static final int KEYBOARD_MIN_HEIGHT_DP = 200;

    private final List<SoftKeyboardStateListener> listeners = new LinkedList<>();
    private final View activityRootView;
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardStateHelper(View activityRootView) {
        this.activityRootView = activityRootView;
        // Layouts can fire before any listener is added; a change at that point flips the flag
        // without anyone hearing about it.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        // The hidden part of the root view, taken as the keyboard height. For example, a root 2000
        // px tall with a visible frame from 0 to 1200 gives 800.
        int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
        // At density 3, 200 dp is 600 px, so the 800 px gap above reports an opened keyboard of
        // height 800.
        float minHeightPx = KEYBOARD_MIN_HEIGHT_DP * activityRootView.getResources().getDisplayMetrics().density;
        // A gap exactly equal to the threshold changes neither state, so the flag flips only when
        // the gap is clearly above or below it.
        if (!isSoftKeyboardOpened && heightDiff > minHeightPx) {
            isSoftKeyboardOpened = true;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (isSoftKeyboardOpened && heightDiff < minHeightPx) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }
}
