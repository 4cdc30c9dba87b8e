/*
 * Supplies the message-list empty-state layout to LoadSir and keeps the base class's reload
 * handling.
 */
package com.jess.arms.callback;

import com.jess.arms.R;
import com.kingja.loadsir.callback.Callback;

/**
 * <pre>
 *     desc   : 封装重新加载布局
 * </pre>
 */

public class MsgEmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_msg_list_empty;
    }
}
