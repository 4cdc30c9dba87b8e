// Stand-in for the MVPArms framework's GlobalHttpHandler (not served here); written from this app's call sites.
package com.jess.arms.http;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's hook into every request of the framework's OkHttpClient, called by
 * {@link com.jess.arms.http.log.RequestInterceptor}.
 */
public interface GlobalHttpHandler {

    /**
     * Sees each response before Retrofit parses it; httpResult is the body text. Returns the
     * response to hand on (the given one, or a replacement).
     */
    Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response);

    /**
     * Sees each request before it is sent. Returns the request to send.
     */
    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);
}
