/*
 * Displays an activate-session message using only the nim_message_item_no_see layout; inflation
 * and binding are empty, so no message data reaches the view.
 */
package com.netease.nim.uikit.custom;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderActivateSession extends MsgViewHolderBase {

    public MsgViewHolderActivateSession(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        // The same layout resource is used by the operation-session holder.
        return R.layout.nim_message_item_no_see;
    }

    @Override
    public void inflateContentView() {

    }

    @Override
    public void bindContentView() {

    }
}
