// Stand-in for the MVPArms framework's ClientModule (not served here); written from this app's call sites.
package com.jess.arms.di.module;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.log.RequestInterceptor;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP stack: one OkHttpClient (shaped by the app's OkhttpConfiguration, then the framework's
 * RequestInterceptor) and one Retrofit on the base URL with Gson and RxJava 2.
 */
@Module
public abstract class ClientModule {
    private static final int TIME_OUT_SECONDS = 10;

    @Singleton
    @Provides
    static Retrofit provideRetrofit(HttpUrl baseUrl, OkHttpClient client, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Singleton
    @Provides
    static OkHttpClient provideClient(Application application,
                                      @Nullable OkhttpConfiguration configuration,
                                      @Nullable GlobalHttpHandler handler) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS);
        if (configuration != null) {
            configuration.configOkhttp(application, builder);
        }
        builder.addInterceptor(new RequestInterceptor(handler));
        return builder.build();
    }

    @Singleton
    @Provides
    static RxErrorHandler provideRxErrorHandler() {
        return new RxErrorHandler();
    }

    /**
     * The app's hook to add interceptors and settings to the framework's OkHttpClient.
     */
    public interface OkhttpConfiguration {
        void configOkhttp(Context context, OkHttpClient.Builder builder);
    }
}
