/*
 * Builds MoreOrderListActivityModel objects for Dagger. get() constructs the model with a
 * repository manager, then assigns its Gson and Application fields through
 * MoreOrderListActivityModel_MembersInjector's static methods. The model's activity scope is not
 * enforced here: each get() returns a new instance.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreOrderListActivityModel_Factory implements Factory<MoreOrderListActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MoreOrderListActivityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MoreOrderListActivityModel get() {
    // The setters below need an existing object, so the constructor runs first. Gson is set before
    // Application, the order injectMembers also uses.
    MoreOrderListActivityModel instance = newInstance(repositoryManagerProvider.get());
    MoreOrderListActivityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MoreOrderListActivityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MoreOrderListActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MoreOrderListActivityModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs the model without field injection, so mGson and mApplication stay null until the
   * setters run.
   */
  public static MoreOrderListActivityModel newInstance(IRepositoryManager repositoryManager) {
    return new MoreOrderListActivityModel(repositoryManager);
  }
}
