/*
 * Builds one cancelable spinner ProgressDialog per instance with a default loading message;
 * setMessage, show and dismiss return this so calls can chain. getInstance makes a new dialog on
 * every call, so dismiss must go to the same instance that showed it.
 */
package com.jess.arms.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class BaseProgressDialogUtils {
    private ProgressDialog mProgressDialog;
    private Context mContext;

    public BaseProgressDialogUtils(Context context) {
        mContext = context;
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(true);
        mProgressDialog.setMessage("加载中");
    }

    public static BaseProgressDialogUtils getInstance(Context context) {
        return new BaseProgressDialogUtils(context);
    }

    public BaseProgressDialogUtils setMessage(String context) {
        mProgressDialog.setMessage(context);
        return this;
    }

    public BaseProgressDialogUtils show() {

        // Shows only for an Activity context that is not finishing; any other context makes show a
        // silent no-op.
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            mProgressDialog.show();
        }
        return this;
    }

    public BaseProgressDialogUtils dismiss() {
        mProgressDialog.dismiss();
        return this;
    }

    public boolean isShowing() {
        return mProgressDialog.isShowing();
    }
}
