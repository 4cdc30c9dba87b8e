// Stand-in for NIM UIKit's UI base activity (UIKit module not in this repo); written from this app's call sites.
package com.netease.nim.uikit.common.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the UIKit's screens.
 */
public class UI extends AppCompatActivity {
    /**
     * Shows the soft keyboard for the focused view, or hides it.
     */
    protected void showKeyboard(boolean isShow) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View focus = getCurrentFocus();
        if (isShow) {
            if (focus != null) {
                imm.showSoftInput(focus, 0);
            }
        } else {
            View view = focus != null ? focus : getWindow().getDecorView();
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
