package com.fennovel.portalapp.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * One row per title for the developer menu; the row layout needs a TextView tv_title.
 */
public class TestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TestAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, String title) {
        baseViewHolder.setText(R.id.tv_title, title);
    }
}
