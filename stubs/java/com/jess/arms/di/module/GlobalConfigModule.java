// Stand-in for the MVPArms framework's GlobalConfigModule (not served here); written from this app's call sites.
package com.jess.arms.di.module;

import androidx.annotation.Nullable;

import com.jess.arms.http.GlobalHttpHandler;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.HttpUrl;

/**
 * The options the app's ConfigModules set (base URL, HTTP hook, OkHttp tweaks), handed to the
 * graph.
 */
@Module
public class GlobalConfigModule {
    private final HttpUrl mBaseUrl;
    private final GlobalHttpHandler mHandler;
    private final ClientModule.OkhttpConfiguration mOkhttpConfiguration;

    private GlobalConfigModule(Builder builder) {
        this.mBaseUrl = builder.baseUrl;
        this.mHandler = builder.handler;
        this.mOkhttpConfiguration = builder.okhttpConfiguration;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Singleton
    @Provides
    HttpUrl provideBaseUrl() {
        // With no base URL this stub throws, while MVPArms falls back to a built-in default URL.
        if (mBaseUrl == null) {
            throw new IllegalStateException("no base url: a ConfigModule must call baseurl()");
        }
        return mBaseUrl;
    }

    @Singleton
    @Provides
    @Nullable
    GlobalHttpHandler provideGlobalHttpHandler() {
        return mHandler;
    }

    @Singleton
    @Provides
    @Nullable
    ClientModule.OkhttpConfiguration provideOkhttpConfiguration() {
        return mOkhttpConfiguration;
    }

    public static final class Builder {
        private HttpUrl baseUrl;
        private GlobalHttpHandler handler;
        private ClientModule.OkhttpConfiguration okhttpConfiguration;

        private Builder() {
        }

        /**
         * An absolute http(s) URL, e.g. "https://api.portal.example".
         */
        public Builder baseurl(String baseUrl) {
            // Any string that does not parse throws here, while MVPArms throws only on an empty
            // one and keeps other bad input as a null URL.
            HttpUrl url = HttpUrl.parse(baseUrl);
            if (url == null) {
                throw new IllegalArgumentException("not an http(s) URL: " + baseUrl);
            }
            this.baseUrl = url;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
