package com.fennovel.portalapp.app.utils.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay checkout. The Alipay SDK is not available in this build, so no payment can be made: every
 * doPay answers on the caller's handler (what = 1, obj = the result map PayResult reads) with
 * resultStatus "4000" (payment failed), and the order stays unpaid.
 */
public class AliPayUtil {

    /**
     * The message code the callers' handlers switch on.
     */
    public static final int SDK_PAY_FLAG = 1;

    /**
     * resultStatus of a payment that did not go through.
     */
    public static final String STATUS_FAILED = "4000";

    private final Handler handler;

    public AliPayUtil(Context context, Handler handler) {
        this.handler = handler;
    }

    /**
     * Would hand orderInfo (the signed charge string from the server) to Alipay; here it reports a
     * failed payment.
     */
    public void doPay(String orderInfo) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_FAILED);
        result.put("result", "");
        result.put("memo", "支付宝支付不可用");
        Message msg = Message.obtain(handler, SDK_PAY_FLAG, result);
        handler.sendMessage(msg);
    }
}
