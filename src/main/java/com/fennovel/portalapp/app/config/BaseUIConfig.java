package com.fennovel.portalapp.app.config;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;

/**
 * The app's (only) authorisation page setup: the SDK's full-screen page, with the page's control
 * clicks (back, switch account, login button, agreement box, agreement link) logged.
 */
public class BaseUIConfig extends AuthPageConfig {

    private static final String TAG = "BaseUIConfig";

    private BaseUIConfig(Activity activity, UMVerifyHelper authHelper) {
        super(activity, authHelper);
    }

    public static AuthPageConfig init(Activity activity, UMVerifyHelper authHelper) {
        return new BaseUIConfig(activity, authHelper);
    }

    @Override
    public void configAuthPage() {
        mAuthHelper.setUIClickListener(new UMAuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonString) {
                Log.i(TAG, "auth page click " + code + ": " + jsonString);
            }
        });
    }

    @Override
    public void release() {
        mAuthHelper.setUIClickListener(null);
    }
}
