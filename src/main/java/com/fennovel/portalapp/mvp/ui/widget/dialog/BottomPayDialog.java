/*
 * A popup anchored to the bottom of the screen that shows the pay layout. Its cancel text, the one
 * action wired here, dismisses it.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fennovel.portalapp.R;

import razerdp.basepopup.BasePopupWindow;

public class BottomPayDialog extends BasePopupWindow {


    public BottomPayDialog(Context context) {
        super(context);
        init(context);

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_bottom_pay);
    }

    private void init(Context context) {
        TextView tcCancel = findViewById(R.id.tv_cancel);
        setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }, tcCancel);
        // Set once in the constructor, so the bottom gravity applies every time the popup is
        // shown.
        setPopupGravity(Gravity.BOTTOM);
    }
}
