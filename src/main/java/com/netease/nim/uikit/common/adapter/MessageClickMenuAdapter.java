/*
 * Fills each row of item_message_click_menu with a menu label as its text. It picks the row's icon
 * by matching the exact label string.
 */
package com.netease.nim.uikit.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nim.uikit.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MessageClickMenuAdapter extends
    BaseQuickAdapter<String, BaseViewHolder> {

    public MessageClickMenuAdapter(List<String> data) {
        super(R.layout.item_message_click_menu, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, String item) {
        // Labels must equal these literals exactly; an unmatched label sets no image, so the row
        // keeps whatever its ImageView already shows.
        switch (item) {
            case "复制":
                helper.setImageResource(R.id.img, R.drawable.ic_message_click_copy);
                break;
            case "转发":
                helper.setImageResource(R.id.img, R.drawable.ic_message_click_forward);
                break;
            case "多选":
                helper.setImageResource(R.id.img, R.drawable.ic_message_click_multil);
                break;
            case "回复":
                helper.setImageResource(R.id.img, R.drawable.ic_message_click_reply);
                break;
            case "撤回":
                helper.setImageResource(R.id.img, R.drawable.ic_message_click_withdraw);
                break;
            case "保存":
                helper.setImageResource(R.id.img, R.drawable.ic_message_click_save);
                break;
        }
        helper.setText(R.id.text, item);
    }
}
