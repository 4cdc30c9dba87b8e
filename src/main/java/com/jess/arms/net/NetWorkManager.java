/*
 * Process-wide holder of the OkHttp client, Retrofit instance and ImService proxy, all built
 * together by addHeaderInterceptor. The getters return null until that method has run. A later
 * call rebuilds all three, and earlier callers keep the objects they already fetched. Interceptors
 * run in the order added: the caller's header interceptor, then body-level logging, then the
 * framework RequestInterceptor. The client builder is wrapped by RetrofitUrlManager so the base
 * URL can be switched at runtime.
 */
package com.jess.arms.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.utils.LogUtils;

import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWorkManager {
    /**
     * The fields are static, so every reference shares one set of client objects.
     */
    private static Retrofit mRetrofit;
    private static OkHttpClient.Builder mOkHttpBuidler;
    private static OkHttpClient mOkHttpClient;
    private static ImService mImService;

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and JVM class
     * initialization makes that creation thread-safe.
     */
    private static class NetWorkManagerHolder {
        private static final NetWorkManager INSTANCE = new NetWorkManager();
    }

    public static final NetWorkManager getInstance(){
        return NetWorkManagerHolder.INSTANCE;
    }

    public void addHeaderInterceptor(Interceptor mInterceptor, String baseUrl) {
        RetrofitUrlManager mRetrofitUrlManager = RetrofitUrlManager.getInstance();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // RetrofitUrlManager.with installs its own interceptor on the builder so requests can be
        // redirected to another domain at runtime.
        mOkHttpBuidler = mRetrofitUrlManager.with(builder);
        //header拦截器
        mOkHttpBuidler.addInterceptor(mInterceptor);
        //请求拦截器  打印请求相关日志
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtils.debugInfo("ArmsHttpLog", "OkHttp====Message:" + message);
            }
        });
        // BODY level logs the headers and full bodies of every request and response.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        mOkHttpBuidler.addInterceptor(interceptor);
        //框架请求拦截器
        mOkHttpBuidler.addInterceptor(new RequestInterceptor());
        // Read and connect each time out after 5 seconds; a slower server makes the call fail with
        // a timeout error.
        mOkHttpClient = mOkHttpBuidler
                .readTimeout(5, TimeUnit.SECONDS)
                .connectTimeout(5, TimeUnit.SECONDS)
                .build();
        // Lenient Gson accepts slightly malformed JSON instead of throwing.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();
        // A global domain set on RetrofitUrlManager wins; the baseUrl argument is used only when
        // that domain is null or empty.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(mRetrofitUrlManager.getGlobalDomain() == null || TextUtils.isEmpty(mRetrofitUrlManager.getGlobalDomain().toString()) ? baseUrl : mRetrofitUrlManager.getGlobalDomain().toString())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(mOkHttpClient)
                .build();
        mImService = mRetrofit.create(ImService.class);
    }

    private NetWorkManager() {
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    public ImService getImService() {
        return mImService;
    }
}
