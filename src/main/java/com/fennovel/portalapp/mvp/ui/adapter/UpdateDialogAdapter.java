/*
 * Binds each release-note line to tv_content in an item_update_dialog row.
 */
package com.fennovel.portalapp.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.portalapp.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Release notes in the upgrade dialogs: one row per line of text.
 */
public class UpdateDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UpdateDialogAdapter(@Nullable List<String> data) {
        // The row layout is fixed here, so callers pass only the lines, and a null list shows no
        // rows.
        super(R.layout.item_update_dialog, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, String line) {
        baseViewHolder.setText(R.id.tv_content, line);
    }
}
