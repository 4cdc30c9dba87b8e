/*
 * Popup window built from the dialog_security_code layout that writes a caller-given string into
 * its PwdEditText. init looks the field up right after the superclass constructor, and setData
 * relies on that lookup having run.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.View;

import com.jess.arms.widget.PwdEditText;
import com.fennovel.portalapp.R;

import razerdp.basepopup.BasePopupWindow;

public class SecurityCodeDialog extends BasePopupWindow {

    private PwdEditText etSecurityCode;

    public SecurityCodeDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        etSecurityCode = findViewById(R.id.et_security_code);
    }

    public void setData(String securityCode) {
        etSecurityCode.setText(securityCode);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_security_code);
    }
}
