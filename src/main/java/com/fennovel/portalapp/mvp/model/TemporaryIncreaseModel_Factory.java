package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces TemporaryIncreaseModel instances by building through the constructor and then setting
 * both injected fields.
 */
@SuppressWarnings("unchecked")
public final class TemporaryIncreaseModel_Factory implements Factory<TemporaryIncreaseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TemporaryIncreaseModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * No instance is cached here, so each call returns a new model and asks every provider again.
   */
  @Override
  public TemporaryIncreaseModel get() {
    // Injection needs a live instance, so construction comes first. Before the next two lines,
    // mGson and mApplication are null.
    TemporaryIncreaseModel instance = newInstance(repositoryManagerProvider.get());
    TemporaryIncreaseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TemporaryIncreaseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TemporaryIncreaseModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TemporaryIncreaseModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the repository manager is passed in. A model made this way alone has null mGson and
   * mApplication.
   */
  public static TemporaryIncreaseModel newInstance(IRepositoryManager repositoryManager) {
    return new TemporaryIncreaseModel(repositoryManager);
  }
}
