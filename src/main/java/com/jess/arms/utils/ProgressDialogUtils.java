/*
 * Chainable wrapper around one LoadingDialog bound to a Context. getInstance builds a new wrapper
 * and a new dialog on every call, so show and dismiss must go to the same returned object.
 * Repeated show calls are skipped while the popup is visible.
 */
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;

public class ProgressDialogUtils {

	private LoadingDialog loadingDialog;
	private Context mContext;

	public ProgressDialogUtils(Context context) {
		this.mContext = context;
		loadingDialog = new LoadingDialog(context);
	}

	public static ProgressDialogUtils getInstance(Context context) {
		return new ProgressDialogUtils(context);
	}

	public ProgressDialogUtils setMessage(String context) {
		// The text is ignored; the loading popup has no message.
		return this;
	}

	public ProgressDialogUtils show() {
		// only shown for a live Activity
		if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing())
			return this;
		if (!isShowing()) {
			loadingDialog.showPopupWindow();
		}
		return this;
	}

	public ProgressDialogUtils dismiss() {
		// dismiss is called whether or not the popup is currently showing.
		loadingDialog.dismiss();
		return this;
	}

	public boolean isShowing() {
		return loadingDialog.isShowing();
	}
}
