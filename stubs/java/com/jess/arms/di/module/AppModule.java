// Stand-in for the MVPArms framework's AppModule (not served here); written from this app's call sites.
package com.jess.arms.di.module;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import javax.inject.Singleton;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * App-wide objects that are not about HTTP.
 */
@Module
public abstract class AppModule {

    @Binds
    abstract IRepositoryManager bindRepositoryManager(RepositoryManager repositoryManager);

    @Singleton
    @Provides
    static Gson provideGson() {
        return new GsonBuilder().create();
    }

    @Singleton
    @Provides
    static AppManager provideAppManager() {
        return AppManager.getAppManager();
    }

    @Singleton
    @Provides
    static ImageLoader provideImageLoader() {
        return new ImageLoader();
    }
}
