/*
 * Popup that only inflates the dilaog_home_calendar layout; it looks up no views and handles no
 * clicks.
 */
package com.fennovel.portalapp.mvp.ui.widget.dialog;

import android.content.Context;
import android.view.View;

import com.fennovel.portalapp.R;

import razerdp.basepopup.BasePopupWindow;

public class HomeCalendarDialog extends BasePopupWindow {
    public HomeCalendarDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dilaog_home_calendar);
    }
}
