// Stand-in for the MVPArms framework's RequestInterceptor (not served here); written from this app's call sites.
package com.jess.arms.http.log;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and its result, and hands both to the app's {@link GlobalHttpHandler} when
 * one is set: the request before it goes out, the response (with its body text, read without
 * consuming it) before Retrofit parses it.
 */
public class RequestInterceptor implements Interceptor {
    private static final String TAG = "ArmsHttpLog";
    private static final long MAX_BODY_BYTES = 1024 * 1024;

    private final GlobalHttpHandler mHandler;

    public RequestInterceptor() {
        this(null);
    }

    public RequestInterceptor(GlobalHttpHandler handler) {
        this.mHandler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        LogUtils.debugInfo(TAG, "--> " + request.method() + " " + request.url());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = (System.nanoTime() - start) / 1000000L;
        String body = response.body() != null ? response.peekBody(MAX_BODY_BYTES).string() : "";
        LogUtils.debugInfo(TAG, "<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms) " + body);
        if (mHandler != null) {
            response = mHandler.onHttpResultResponse(body, chain, response);
        }
        return response;
    }
}
