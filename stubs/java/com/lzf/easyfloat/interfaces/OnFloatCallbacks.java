// Stand-in for EasyFloat's OnFloatCallbacks (not served here); written from this app's call sites.
package com.lzf.easyfloat.interfaces;

import android.view.MotionEvent;
import android.view.View;

/**
 * What happens to a float: created (or refused, with the reason), shown, hidden, dismissed,
 * touched, dragged and dropped.
 */
public interface OnFloatCallbacks {
    void createdResult(boolean isCreated, String msg, View view);

    void show(View view);

    void hide(View view);

    void dismiss();

    void touchEvent(View view, MotionEvent event);

    void drag(View view, MotionEvent event);

    void dragEnd(View view);
}
