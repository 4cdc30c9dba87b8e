/*
 * Supplies the layout shown when a web page fails to load.
 */
package com.jess.arms.callback;

import android.content.Context;
import android.view.View;

import com.jess.arms.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 链接加载失败
 */

public class WebViewErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_web_view_error;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        // Only a tap on the retry view counts as a reload; taps on the rest of the layout are
        // ignored.
        return view.getId() == R.id.tv_retry;
    }
}
