package com.fennovel.portalapp.mvp.ui.widget;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.fennovel.portalapp.R;

/**
 * Empty state for the order lists: a "no orders" text with a retry button.
 */
public class ListEmptyView extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_empty_order_list;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        // Only a tap on the retry view reloads.
        return view.getId() == R.id.tv_retry;
    }
}
