/*
 * Corrects an amount field after every edit: onTextChanged trims and fixes the text and, when it
 * changed, writes it back and moves the cursor to the end.
 */
package com.fennovel.portalapp.mvp.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field a valid money value while typing: at most two decimals, a leading "."
 * becomes "0.", and a leading "0" may only be followed by ".".
 */
public class MoneyTextWatcher implements TextWatcher {

    private static final int DIGITS = 2;

    private final EditText editText;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        String fixed = text;
        int dot = fixed.indexOf('.');
        // Cuts off digits past two decimals: "12.345" has its dot at 2 and three digits after it,
        // so it becomes substring(0, 5) = "12.34".
        if (dot >= 0 && fixed.length() - 1 - dot > DIGITS) {
            fixed = fixed.substring(0, dot + DIGITS + 1);
        }
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        // "05" becomes "5" and "00" becomes "0".
        if (fixed.length() > 1 && fixed.startsWith("0") && fixed.charAt(1) != '.') {
            fixed = fixed.substring(1);
        }
        if (!fixed.equals(text)) {
            // setText runs this watcher again on the new text, and this repeats until a pass finds
            // nothing to fix; for example, "007" goes to "07" and then "7".
            editText.setText(fixed);
            editText.setSelection(fixed.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
