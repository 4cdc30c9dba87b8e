package com.fennovel.portalapp.app.config.applyOptions.interceptor;

import android.content.Context;
import android.text.TextUtils;

import com.fennovel.portalapp.app.utils.SpUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's credentials to every request: the access token from the start-up handshake
 * ("wx_access_token") and the signed-in user's token ("user_token"), each only when stored.
 */
public class HeaderInterceptor implements Interceptor {
    private final Context mContext;

    public HeaderInterceptor(Context context) {
        this.mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String accessToken = (String) SpUtils.get(mContext, "wx_access_token", "");
        if (!TextUtils.isEmpty(accessToken)) {
            builder.header("wx_access_token", accessToken);
        }
        String userToken = (String) SpUtils.get(mContext, "user_token", "");
        if (!TextUtils.isEmpty(userToken)) {
            builder.header("user_token", userToken);
        }
        return chain.proceed(builder.build());
    }
}
