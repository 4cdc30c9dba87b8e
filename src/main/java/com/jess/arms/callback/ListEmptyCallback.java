/*
 * Supplies the list empty-state layout to LoadSir and lets only the retry view trigger a reload.
 */
package com.jess.arms.callback;

import android.content.Context;
import android.view.View;

import com.jess.arms.R;
import com.kingja.loadsir.callback.Callback;

/**
 * <pre>
 *     desc   : 封装重新加载布局
 * </pre>
 */

public class ListEmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_list_empty;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        // Taps anywhere else in the layout are not treated as reload events.
        return view.getId() == R.id.tv_retry;
    }
}
