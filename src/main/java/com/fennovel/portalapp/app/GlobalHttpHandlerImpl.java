package com.fennovel.portalapp.app;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fennovel.portalapp.app.utils.SpUtils;
import com.fennovel.portalapp.mvp.model.api.Api;
import com.fennovel.portalapp.mvp.ui.activity.login.OneKeyLoginActivity;
import com.jess.arms.http.GlobalHttpHandler;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sees every response of the framework's client. When the server answers that the user token is
 * no longer valid (errcode {@link Api#Code_User_Token_Unavailable}), the stored login is cleared,
 * the user is signed out of IM and the login screen opens in a fresh task.
 */
public class GlobalHttpHandlerImpl implements GlobalHttpHandler {
    private final Context mContext;

    public GlobalHttpHandlerImpl(Context context) {
        this.mContext = context;
    }

    /**
     * Removes what the login screens store for the signed-in user.
     */
    public static void clearLoginInfo(Context context) {
        SpUtils.remove(context, "user_token");
        SpUtils.remove(context, "user_im_token");
        SpUtils.remove(context, "user_im_account");
        SpUtils.remove(context, "user_phone");
        SpUtils.remove(context, "user_nick_name");
        SpUtils.remove(context, "user_my_sale");
    }

    @Override
    public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
        if (errcode(httpResult) == Api.Code_User_Token_Unavailable) {
            clearLoginInfo(mContext);
            NIMClient.getService(AuthService.class).logout();
            Intent intent = new Intent(mContext, OneKeyLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(intent);
        }
        return response;
    }

    @Override
    public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        return request;
    }

    /**
     * The body's "errcode", or {@link Api#Code_Success} when the body is not a JSON object with
     * one.
     */
    private static int errcode(String httpResult) {
        if (TextUtils.isEmpty(httpResult) || !httpResult.trim().startsWith("{")) {
            return Api.Code_Success;
        }
        try {
            return new JSONObject(httpResult).optInt("errcode", Api.Code_Success);
        } catch (JSONException e) {
            return Api.Code_Success;
        }
    }
}
