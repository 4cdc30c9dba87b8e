/*
 * Two-button confirmation popup on the dialog_common layout, with a title and button texts the
 * caller can set. Cancel closes the popup itself, while confirm only runs the caller's callback
 * and leaves the popup open.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fennovel.portalapp.R;

import razerdp.basepopup.BasePopupWindow;

public class CommonDialog extends BasePopupWindow implements View.OnClickListener {

    private TextView tvConfirm;
    private TextView tvCancel;
    private TextView tvTitle;
    private OnClickListener onClickListener;

    public CommonDialog(Context context) {
        super(context);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_common);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Confirm does not dismiss, so a caller that wants the popup closed must call
                // dismiss in its callback; with no callback set, the tap does nothing.
                if (onClickListener != null) onClickListener.setOnClickListener();
                break;
        }
    }

    /**
     * Each text setter checks its view for null and ignores the call when the view was not found
     * in the layout.
     */
    public void setTitle(String title) {
        if (tvTitle != null) tvTitle.setText(title);
    }

    public void setLeftText(String text) {
        if (tvCancel != null) tvCancel.setText(text);
    }

    public void setRightText(String text) {
        if (tvConfirm != null) tvConfirm.setText(text);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    public interface OnClickListener{
        void setOnClickListener();

    }
}
