/*
 * Shows a two-button confirm/cancel popup that forwards each button click, together with the
 * clicked view, to one listener set by the caller.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fennovel.portalapp.R;

import razerdp.basepopup.BasePopupWindow;

public class VerificationDialog extends BasePopupWindow implements View.OnClickListener {

    private TextView tvConfirm;
    private TextView tvCancel;

    public VerificationDialog(Context context) {
        super(context);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.dialog_verification);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Both buttons go to the same callback, so the caller tells them apart by v.getId(). The
        // popup never dismisses itself, and without a listener the clicks do nothing.
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(View v);
    }
}
