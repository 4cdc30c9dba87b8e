// Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager is not served here); written from this app's call sites.
package me.jessyan.retrofiturlmanager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Lets the app switch the server at run time: once a global domain is set, every request of a
 * client built through {@link #with} goes to that domain's scheme, host and port (path and query
 * stay as Retrofit built them).
 */
public final class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private volatile HttpUrl mGlobalDomain;
    private final Interceptor mInterceptor = chain -> {
        Request request = chain.request();
        return chain.proceed(processRequest(request));
    };

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the rewriting interceptor to the builder and returns the same builder.
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    /**
     * The URL must be absolute (http or https), e.g. "https://api.portal.example".
     */
    public void setGlobalDomain(String globalDomain) {
        HttpUrl url = HttpUrl.parse(globalDomain);
        if (url == null) {
            throw new IllegalArgumentException("not an http(s) URL: " + globalDomain);
        }
        this.mGlobalDomain = url;
    }

    /**
     * The domain set last, or null while none is set.
     */
    public HttpUrl getGlobalDomain() {
        return mGlobalDomain;
    }

    private Request processRequest(Request request) {
        HttpUrl domain = mGlobalDomain;
        if (domain == null) {
            return request;
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port())
                .build();
        return request.newBuilder().url(url).build();
    }
}
