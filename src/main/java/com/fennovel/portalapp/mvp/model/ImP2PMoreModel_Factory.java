/*
 * Builds ImP2PMoreModel instances: get() calls the constructor with the repository manager, then
 * sets mGson and mApplication through ImP2PMoreModel_MembersInjector. Each get() call asks each of
 * the three providers once.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImP2PMoreModel_Factory implements Factory<ImP2PMoreModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ImP2PMoreModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ImP2PMoreModel get() {
    // Constructor first, fields second: the model can't use mGson or mApplication inside its
    // constructor.
    ImP2PMoreModel instance = newInstance(repositoryManagerProvider.get());
    ImP2PMoreModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ImP2PMoreModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ImP2PMoreModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ImP2PMoreModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only creation; the returned model has null mGson and mApplication until they are
   * injected.
   */
  public static ImP2PMoreModel newInstance(IRepositoryManager repositoryManager) {
    return new ImP2PMoreModel(repositoryManager);
  }
}
