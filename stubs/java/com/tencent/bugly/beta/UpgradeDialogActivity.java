// Stand-in for Bugly's upgrade screen (the served crashreport_upgrade cannot reach an upgrade service here); written from this app's call sites.
package com.tencent.bugly.beta;

import android.app.Activity;
import android.app.Dialog;

/**
 * The activity the upgrade dialog's listener is given. The dialog itself sits on the app's
 * foreground activity; this object answers as that activity (resources, theme, services), except
 * that finishing it closes the dialog and leaves the app's screen alone.
 */
final class UpgradeDialogActivity extends Activity {
    private final Dialog dialog;

    UpgradeDialogActivity(Activity host, Dialog dialog) {
        attachBaseContext(host);
        this.dialog = dialog;
    }

    @Override
    public void finish() {
        dialog.dismiss();
    }

    @Override
    public boolean isFinishing() {
        return !dialog.isShowing();
    }
}
