// Stand-in for NIM UIKit's text message holder (UIKit module not in this repo); written from this app's call sites.
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * Text messages, and any message no holder is registered for (shown by its type).
 */
public class MsgViewHolderText extends MsgViewHolderBase {
    private TextView body;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_text;
    }

    @Override
    protected void inflateContentView() {
        body = (TextView) findViewById(R.id.nim_message_item_text_body);
    }

    @Override
    protected void bindContentView() {
        body.setText(message.getContent() != null ? message.getContent() : "[" + message.getMsgType() + "]");
    }

    @Override
    protected int leftBackground() {
        return R.drawable.nim_message_bubble_left;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.nim_message_bubble_right;
    }
}
