/*
 * Copies the three known keys out of the Alipay result map when constructed. Other keys are
 * ignored, and a null map leaves every field null.
 */
package com.fennovel.portalapp.app.utils.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map of an Alipay checkout: resultStatus ("9000" = paid), result and memo.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // A key that is absent from the map leaves its field null.
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "result")) {
                result = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "memo")) {
                memo = entry.getValue();
            }
        }
    }

    /**
     * Null when the map was null or had no resultStatus entry, so compare with TextUtils.equals
     * rather than calling equals on it.
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
