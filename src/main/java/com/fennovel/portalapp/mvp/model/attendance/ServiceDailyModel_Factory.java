/*
 * Builds ServiceDailyModel instances: each get() constructs a new model from the
 * repository-manager provider, then fills its Gson and Application fields through the static
 * helpers of ServiceDailyModel_MembersInjector. The static create and newInstance methods build
 * the factory itself, or a bare model that has neither field set.
 */
package com.fennovel.portalapp.mvp.model.attendance;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceDailyModel_Factory implements Factory<ServiceDailyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ServiceDailyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ServiceDailyModel get() {
    // Constructor injection has to come first because the field setters below need an existing
    // instance; a model made by newInstance alone keeps both fields null.
    ServiceDailyModel instance = newInstance(repositoryManagerProvider.get());
    ServiceDailyModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ServiceDailyModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ServiceDailyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ServiceDailyModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ServiceDailyModel newInstance(IRepositoryManager repositoryManager) {
    return new ServiceDailyModel(repositoryManager);
  }
}
