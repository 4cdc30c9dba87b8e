/*
 * Creates ServiceStatisticsModel objects: get() builds a fresh model on every call from the
 * repository-manager provider, then assigns Gson and Application through
 * ServiceStatisticsModel_MembersInjector's static methods. create wraps three providers into a
 * factory, and newInstance builds a model with only its constructor argument, leaving both fields
 * null.
 */
package com.fennovel.portalapp.mvp.model.attendance;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceStatisticsModel_Factory implements Factory<ServiceStatisticsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ServiceStatisticsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ServiceStatisticsModel get() {
    // The instance must exist before its fields can be assigned, which is why construction
    // precedes the two injector calls; skipping them would leave mGson and mApplication null.
    ServiceStatisticsModel instance = newInstance(repositoryManagerProvider.get());
    ServiceStatisticsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ServiceStatisticsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ServiceStatisticsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ServiceStatisticsModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ServiceStatisticsModel newInstance(IRepositoryManager repositoryManager) {
    return new ServiceStatisticsModel(repositoryManager);
  }
}
