/*
 * Dispatches one JSON message from the web page bridge by its "action" field, reading an optional
 * "params" object that defaults to an empty object and logging both. For "goQuickAppointment" it
 * calls AppManager.killAll with HomeActivity, then posts EventBusMessage code 11 on the default
 * EventBus. X5WebViewManager creates a new instance for each bridge message.
 */
package com.fennovel.portalapp.web;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.jess.arms.base.EventBusMessage;
import com.jess.arms.integration.AppManager;
import com.fennovel.portalapp.app.utils.LogUtil;
import com.fennovel.portalapp.mvp.ui.activity.home.HomeActivity;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * JsBridge解析
 */
public class HtmlIntentHandler {

    Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context mContext;
    private OnCallBack mCallBack;

    public void viewIntent(Context context, JSONObject json) {
        // Stored before the null check, so even a null message replaces the previous context.
        mContext = context;
        if (json == null) return;
        // optString gives an empty string when "action" is missing, and the switch sends that to
        // default with no effect.
        String actionName = json.optString("action");


        JSONObject params = json.optJSONObject("params");
        if (params == null)
            params = new JSONObject();
        Intent intent = null;
        boolean showThere = false;

        LogUtil.v("action====" + actionName);
        LogUtil.v("params===" + params);


        switch (actionName) {

            case "goQuickAppointment" :
                // Runs on the thread that delivered the bridge message, because this method is
                // called straight from the JavaScript interface.
                AppManager.getAppManager().killAll(HomeActivity.class);
                EventBus.getDefault().post(new EventBusMessage(11));

                break;


            default:
                showThere = false;
        }


        if (showThere) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            if (mCallBack != null && params.has("callback")) {
                mCallBack.onCallBack(params);
            }
        }
    }

    public void setOnCallBackListener(OnCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public interface OnCallBack {
        void onCallBack(JSONObject json);
    }
}
