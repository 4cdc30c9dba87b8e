/*
 * Common envelope for IM API replies; success means errcode is zero, whatever result holds.
 */
package com.jess.arms.net;

import com.jess.arms.base.BaseItem;

public class ImBaseResponse extends BaseItem {
    private int errcode;
    private String errmsg;
    private boolean result;

    public boolean isSuccess() {
        return errcode == 0;
    }
}
