/*
 * Builds StartUpModel objects. get() passes the provider's IRepositoryManager to the constructor,
 * then gives the new model its Gson and Application through StartUpModel_MembersInjector's static
 * setters. Each get() yields a separate model and reads the three providers again, while create
 * only wraps the providers.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartUpModel_Factory implements Factory<StartUpModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StartUpModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StartUpModel get() {
    // The constructor runs first because the two setters write fields of an existing object.
    StartUpModel instance = newInstance(repositoryManagerProvider.get());
    StartUpModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StartUpModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StartUpModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StartUpModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * A model returned here still has null mGson and mApplication.
   */
  public static StartUpModel newInstance(IRepositoryManager repositoryManager) {
    return new StartUpModel(repositoryManager);
  }
}
