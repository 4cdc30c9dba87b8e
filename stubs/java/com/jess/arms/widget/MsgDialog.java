// Stand-in for the MVPArms fork's MsgDialog (not served here); written from this app's call sites.
package com.jess.arms.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

/**
 * A message with one or two buttons. A null title shows none; a null right text shows only the
 * left button. Either button closes the dialog and then calls its listener, if one is set.
 */
public class MsgDialog {
    private final Context mContext;
    private final String mTitle;
    private final String mLeftText;
    private final String mRightText;
    private final String mMsg;
    private LeftBtnClickListener mLeftListener;
    private RightBtnClickListener mRightListener;

    public MsgDialog(Context context, String title, String leftText, String rightText, String msg) {
        this.mContext = context;
        this.mTitle = title;
        this.mLeftText = leftText;
        this.mRightText = rightText;
        this.mMsg = msg;
    }

    public void setLeftBtnClickListener(LeftBtnClickListener listener) {
        this.mLeftListener = listener;
    }

    public void setRightClickListener(RightBtnClickListener listener) {
        this.mRightListener = listener;
    }

    /**
     * The left button is the dialog's negative (left-hand) button, the right one its positive
     * (right-hand) button.
     */
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setMessage(mMsg)
                .setCancelable(false);
        if (!TextUtils.isEmpty(mTitle)) {
            builder.setTitle(mTitle);
        }
        if (mLeftText != null) {
            builder.setNegativeButton(mLeftText, (dialog, which) -> {
                dialog.dismiss();
                if (mLeftListener != null) {
                    mLeftListener.onClick();
                }
            });
        }
        if (mRightText != null) {
            builder.setPositiveButton(mRightText, (dialog, which) -> {
                dialog.dismiss();
                if (mRightListener != null) {
                    mRightListener.onClick();
                }
            });
        }
        builder.show();
    }

    public interface LeftBtnClickListener {
        void onClick();
    }

    public interface RightBtnClickListener {
        void onClick();
    }
}
