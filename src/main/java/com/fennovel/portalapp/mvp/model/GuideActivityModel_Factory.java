/*
 * Produces GuideActivityModel instances: each get() constructs a new one from the repository
 * manager provider, then fills mGson and mApplication through GuideActivityModel_MembersInjector.
 * create() only wraps the three providers, and no instance is built until get() is called.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuideActivityModel_Factory implements Factory<GuideActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public GuideActivityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public GuideActivityModel get() {
    // Field injection can only follow construction, so both injected fields are null during the
    // GuideActivityModel constructor.
    GuideActivityModel instance = newInstance(repositoryManagerProvider.get());
    GuideActivityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    GuideActivityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static GuideActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new GuideActivityModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Uses only the constructor argument; callers that take this path must set mGson and
   * mApplication themselves or leave them null.
   */
  public static GuideActivityModel newInstance(IRepositoryManager repositoryManager) {
    return new GuideActivityModel(repositoryManager);
  }
}
