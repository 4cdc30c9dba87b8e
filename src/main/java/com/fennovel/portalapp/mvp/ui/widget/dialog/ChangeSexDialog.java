/*
 * Popup on the dialog_change_sex layout that offers cancel, male and female labels and passes each
 * tap to one callback set by the caller. The constructor wires all three labels to this object's
 * onClick.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fennovel.portalapp.R;

import razerdp.basepopup.BasePopupWindow;

public class ChangeSexDialog extends BasePopupWindow implements View.OnClickListener {

    /**
     * Stays null until setOnClickListener is called, and while it is null every tap in the popup
     * is ignored.
     */
    private OnClickListener onClickListener;
    private TextView tvCancel;
    private TextView tvMale;
    private TextView tvFemale;

    public ChangeSexDialog(Context context) {
        super(context);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvMale = (TextView) findViewById(R.id.tv_male);
        tvFemale = (TextView) findViewById(R.id.tv_female);
        tvCancel.setOnClickListener(this);
        tvMale.setOnClickListener(this);
        tvFemale.setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_change_sex);
    }

    @Override
    public void onClick(View v) {
        // All three labels, cancel included, are forwarded with their view, and the popup does not
        // dismiss itself, so the listener must check the view id and call dismiss.
        if (onClickListener != null) onClickListener.onClickListener(v);
    }

    public interface OnClickListener{
        void onClickListener(View view);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }
}
