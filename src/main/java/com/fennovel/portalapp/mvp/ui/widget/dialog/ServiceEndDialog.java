/*
 * Shows the dialog_service_end layout in a popup that closes when the user touches outside it,
 * with no other behaviour.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.View;

import com.fennovel.portalapp.R;

import razerdp.basepopup.BasePopupWindow;

public class ServiceEndDialog extends BasePopupWindow {

    public ServiceEndDialog(Context context) {
        super( context );
        setOutSideDismiss( true );
    }

    @Override
    public View onCreateContentView() {
        return createPopupById( R.layout.dialog_service_end);
    }
}
