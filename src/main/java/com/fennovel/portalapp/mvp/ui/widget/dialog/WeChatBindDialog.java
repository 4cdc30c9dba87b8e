/*
 * Shows a confirm/cancel popup about the WeChat binding. Cancel only closes it, while confirm runs
 * a callback set by the caller and then closes it. The message comes either from setText or, for
 * the active case, from setActive.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fennovel.portalapp.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 微信解绑弹框
 */
public class WeChatBindDialog extends BasePopupWindow implements View.OnClickListener {

    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView tvContent;
    private boolean active;

    public WeChatBindDialog(Context context) {
        super(context);

        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvContent = findViewById(R.id.tv_content);


        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.dialog_wechat_bind);
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The callback runs before dismiss, so the popup is still showing while it
                // executes.
                if (onClickListener != null) {
                    onClickListener.onClickListener();
                }
                dismiss();
                break;
        }
    }

    /**
     * Only true changes the message, replacing it with a fixed unbind question; false keeps
     * whatever text is already there. Whichever of setActive(true) and setText runs last decides
     * the text shown.
     */
    public void setActive(boolean active) {
        this.active = active;
        if (active) {
            tvContent.setText("您确定要解除与微信账户的绑定吗？");
        }
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickListener();
    }

    public void setText(String text) {
        tvContent.setText(text);
    }
}
