/*
 * Popup that only inflates the dialog_change_time layout; it looks up no views and handles no
 * clicks of its own.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.View;

import com.fennovel.portalapp.R;

import razerdp.basepopup.BasePopupWindow;

public class ChangeTimeDialog extends BasePopupWindow {
    public ChangeTimeDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_change_time);
    }
}
