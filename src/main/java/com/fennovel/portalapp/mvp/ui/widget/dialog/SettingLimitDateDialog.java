/*
 * Popup showing the dialog_question layout. Its cancel button logs a debug line and closes the
 * popup.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.utils.LogUtils;
import com.fennovel.portalapp.R;

import razerdp.basepopup.BasePopupWindow;

public class SettingLimitDateDialog extends BasePopupWindow {
    public SettingLimitDateDialog(Context context) {
        super( context );
        TextView tvCancel = findViewById( R.id.tv_cancel );
        setViewClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only tv_cancel is registered with setViewClickListener, so it is the only id
                // this switch ever receives.
                switch (view.getId()){
                    case R.id.tv_cancel:
                        LogUtils.debugInfo("111111");
                        dismiss();
                        break;
                }
            }
        },tvCancel);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById( R.layout.dialog_question);
    }
}
