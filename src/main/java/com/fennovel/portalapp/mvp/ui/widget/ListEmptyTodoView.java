package com.fennovel.portalapp.mvp.ui.widget;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.fennovel.portalapp.R;

public class ListEmptyTodoView extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_empty_todo;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        // Only a tap on the retry view triggers a reload; other taps are ignored.
        return view.getId() == R.id.tv_retry;
    }
}
