/*
 * Displays a session-operation message using only the nim_message_item_no_see layout;
 * inflateContentView and bindContentView do nothing, so none of the attachment's fields are shown.
 */
package com.netease.nim.uikit.custom;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderOperationImSession extends MsgViewHolderBase {

    public MsgViewHolderOperationImSession(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        // The same layout resource is used by the activate-session holder.
        return R.layout.nim_message_item_no_see;
    }

    @Override
    public void inflateContentView() {

    }

    @Override
    public void bindContentView() {

    }
}
