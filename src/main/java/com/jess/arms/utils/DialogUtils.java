/*
 * Static helpers that open a MsgDialog with a title, a message and two button captions. Every
 * overload funnels into the seven-argument showTipsDialog. The shorter overloads fill in preset
 * Chinese captions and titles and pass null for a title or right caption they omit.
 * showTelephoneDialog adds a left-button action that opens the dialer with the number filled in.
 */
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jess.arms.R;
import com.jess.arms.widget.MsgDialog;
import com.jess.arms.widget.MsgDialog.LeftBtnClickListener;
import com.jess.arms.widget.MsgDialog.RightBtnClickListener;

public class DialogUtils {

    public static void showTipsDialog(Context context, String title, String tipsMsg, String leftBtnText, String rightBtnText, LeftBtnClickListener leftClickListener, RightBtnClickListener rightClickListener) {
        // Any exception while building or showing the dialog is printed and swallowed, so callers
        // get no signal that nothing appeared.
        try {
            MsgDialog msgDialog = new MsgDialog(context, title, leftBtnText, rightBtnText, tipsMsg);
            // A null listener is not passed on, leaving MsgDialog's own click behaviour for that
            // button.
            if (leftClickListener != null) {
                msgDialog.setLeftBtnClickListener(leftClickListener);
            }
            if (rightClickListener != null) {
                msgDialog.setRightClickListener(rightClickListener);
            }
            msgDialog.showDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite the parameter names, confirm is wired to the left button and cancel to the right.
     */
    public static void showTipsDialog(Context context, String tipsMsg, String leftBtnText, String rightBtnText, LeftBtnClickListener confirmClickListener, RightBtnClickListener cancelClickListener) {
        showTipsDialog(context, null, tipsMsg, leftBtnText, rightBtnText, confirmClickListener, cancelClickListener);
    }

    /**
     * Only the left button gets a listener here.
     */
    public static void showTipsDialog(Context context, String tipsMsg, LeftBtnClickListener confirmClickListener) {
        showTipsDialog(context, null, tipsMsg, "确定", "取消", confirmClickListener, null);
    }

    public static void showTipsDialog(Context context, String tipsMsg, LeftBtnClickListener confirmClickListener, RightBtnClickListener cancleClickListener) {
        showTipsDialog(context, null, tipsMsg, "确定", "取消", confirmClickListener, cancleClickListener);
    }

    public static void showSureTipsDialog(Context context, String tipsMsg, LeftBtnClickListener confirmClickListener) {
        showTipsDialog(context, "温馨提示", tipsMsg, "确定", null, confirmClickListener, null);
    }

    public static void showTelephoneDialog(Context context, String telphone) {
        showTipsDialog(context, null, "即将拨打：" + telphone + " ？", context.getString(R.string.confirm), context.getString(R.string.cancel), new LeftBtnClickListener() {
            @Override
            public void onClick() {
                Uri callUri = Uri.parse("tel:" + telphone);
                Intent intent = new Intent();
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // presses call, so no call permission is involved.
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(callUri);
                context.startActivity(intent);
            }
        }, null);
    }

    public static void showUpdateDialog(Context context, String tipsMsg, LeftBtnClickListener leftClickListener, RightBtnClickListener rightClickListener) {
        // Captions are swapped relative to the other overloads: the left button is cancel and the
        // right is confirm.
        showTipsDialog(context, "版本更新", tipsMsg, "取消", "确定", leftClickListener, rightClickListener);
    }

    public static void showUpdateDialog(Context context, String tipsMsg, LeftBtnClickListener confirmClickListener) {
        showTipsDialog(context, "版本更新", tipsMsg, "确定", null, confirmClickListener, null);
    }
}
