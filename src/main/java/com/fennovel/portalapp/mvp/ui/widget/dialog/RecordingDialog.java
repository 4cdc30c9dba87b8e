/*
 * Popup shell with no layout of its own: onCreateContentView returns null instead of inflating a
 * view.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.View;

import razerdp.basepopup.BasePopupWindow;

public class RecordingDialog extends BasePopupWindow {

    public RecordingDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return null;
    }
}
