/*
 * An avatar-change menu with four text options: cancel, default, photo and camera. All four route
 * through one onClick, which forwards the tapped view to the listener set with setOnClickListener.
 * The popup never dismisses itself, so the listener decides what happens, including whether cancel
 * closes it.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fennovel.portalapp.R;

import razerdp.basepopup.BasePopupWindow;

public class ChangeAvatarDialog extends BasePopupWindow implements View.OnClickListener{
    private TextView tvCancel;
    private TextView tvDefault;
    private TextView tvPhoto;
    private TextView tvCamera;

    public ChangeAvatarDialog(Context context) {
        super(context);
        tvCancel = findViewById(R.id.tv_cancel);
        tvDefault = findViewById(R.id.tv_default);
        tvPhoto = findViewById(R.id.tv_photo);
        tvCamera = findViewById(R.id.tv_camera);
        tvCancel.setOnClickListener(this);
        tvDefault.setOnClickListener(this);
        tvPhoto.setOnClickListener(this);
        tvCamera.setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_change_avatar);
    }
    private OnClickListener onClickListener;
    @Override
    public void onClick(View v) {
        // With no listener set, every tap, cancel included, does nothing.
        if(onClickListener != null){
            onClickListener.onClickListener(v);
        }
    }
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
    public interface OnClickListener{
        void onClickListener(View v);
    }

}
