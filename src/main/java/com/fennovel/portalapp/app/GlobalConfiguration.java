package com.fennovel.portalapp.app;

import android.content.Context;

import com.fennovel.portalapp.app.config.applyOptions.interceptor.HeaderInterceptor;
import com.fennovel.portalapp.mvp.model.api.Api;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * The app's options for the MVPArms framework, named in the manifest's application meta-data.
 * Requests go to {@link Api#APP_DOMAIN} (or the domain StartUpActivity sets on RetrofitUrlManager),
 * carry the app's headers, and pass through {@link GlobalHttpHandlerImpl}.
 */
public final class GlobalConfiguration implements ConfigModule {

    public GlobalConfiguration() {
    }

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        builder.baseurl(Api.APP_DOMAIN)
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))
                .okhttpConfiguration((ctx, okhttpBuilder) -> {
                    okhttpBuilder.addInterceptor(new HeaderInterceptor(ctx));
                    RetrofitUrlManager.getInstance().with(okhttpBuilder);
                });
    }
}
