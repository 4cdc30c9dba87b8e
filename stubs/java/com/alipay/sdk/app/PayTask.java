// Stand-in for the Alipay SDK's checkout (a billing service, not served here); written from this
// app's call sites. It takes no money: every checkout ends as one the user left unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * The result of checking out orderInfo: resultStatus "6001", the user left the checkout.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
