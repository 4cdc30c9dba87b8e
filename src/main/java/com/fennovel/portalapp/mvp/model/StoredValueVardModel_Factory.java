/*
 * Builds StoredValueVardModel instances for Dagger. get() first calls the constructor with the
 * repository manager, then fills mGson and mApplication through the members injector's static
 * setters. No instance is cached here, so every get() returns a new model that takes fresh values
 * from all three providers.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class StoredValueVardModel_Factory implements Factory<StoredValueVardModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StoredValueVardModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Field injection needs an existing object, so construction has to come first. Between the two
   * steps the new model briefly has null Gson and Application fields.
   */
  @Override
  public StoredValueVardModel get() {
    StoredValueVardModel instance = newInstance(repositoryManagerProvider.get());
    StoredValueVardModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StoredValueVardModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the three providers; nothing is resolved until get() runs.
   */
  public static StoredValueVardModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StoredValueVardModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Performs only the constructor step; a model built this way has no Gson or Application until
   * something injects them.
   */
  public static StoredValueVardModel newInstance(IRepositoryManager repositoryManager) {
    return new StoredValueVardModel(repositoryManager);
  }
}
