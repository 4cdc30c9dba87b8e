package com.fennovel.portalapp.app.utils.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Alipay checkout: hands the signed charge string from the server to the Alipay SDK off the main
 * thread, and posts the SDK's result map (read by PayResult) to the caller's handler with
 * SDK_PAY_FLAG.
 */
public class AliPayUtil {

    /**
     * The message code the callers' handlers switch on.
     */
    public static final int SDK_PAY_FLAG = 1;

    private final Context context;
    private final Handler handler;

    public AliPayUtil(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void doPay(String orderInfo) {
        new Thread(() -> {
            Map<String, String> result = new PayTask((Activity) context).payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            handler.sendMessage(msg);
        }).start();
    }
}
