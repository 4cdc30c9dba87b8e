/*
 * Popup showing a loading image on a transparent background, built from the dialog_loading layout.
 * The constructor looks up the image view after super has set up the content view returned by
 * onCreateContentView. Tapping outside the popup dismisses it.
 */
package com.jess.arms.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.jess.arms.R;

import razerdp.basepopup.BasePopupWindow;

public class LoadingDialog extends BasePopupWindow {
    public LoadingDialog(Context context) {
        super(context);
        ImageView ivLoading = findViewById(R.id.iv_loading);
        Glide.with(context).load(R.drawable.loading).into(ivLoading);
        // A transparent background replaces the popup's default dimmed backdrop.
        setBackground(ContextCompat.getColor(getContext(), R.color.transparent));
        setOutSideDismiss(true);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_loading);
    }
}
