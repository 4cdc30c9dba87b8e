/*
 * Popup with a text field and two buttons: cancel only closes it, while confirm closes it and
 * hands the trimmed text to a registered callback.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fennovel.portalapp.R;

import razerdp.basepopup.BasePopupWindow;

public class NickEditDialog extends BasePopupWindow implements View.OnClickListener {
    private OnClickListener onClickListener;
    private TextView tvCancel = findViewById(R.id.tv_cancel);
    private TextView tvConfirm = findViewById(R.id.tv_confirm);
    private EditText etContent = findViewById(R.id.et_content);

    public NickEditDialog(Context context) {
        super(context);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_nick_edit);
    }

    @Override
    public void onClick(View v) {
        // Clicks from both buttons arrive here and are told apart by view id.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The popup is dismissed before the callback runs. Input is trimmed, so "  abc  "
                // arrives as "abc", and blank input arrives as an empty string, which is passed on
                // unchecked.
                dismiss();
                String content = etContent.getText().toString().trim();
                if (onClickListener != null) {
                    onClickListener.onClickListener(content);
                }
                break;
        }

    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Receiver of the confirmed text; with no receiver set, confirm just closes the popup.
     */
    public interface OnClickListener {
        void onClickListener(String content);
    }
}
