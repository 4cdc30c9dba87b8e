/*
 * Builds PlanModel objects for Dagger: get constructs the model with the repository manager, then
 * sets its Gson and Application fields through the members injector's static methods. Since these
 * fields are assigned after construction, the constructor cannot rely on them. Every get call
 * reads each provider again and makes a new model; sharing depends on the provider bindings and
 * the fragment scope.
 */
package com.fennovel.portalapp.mvp.model.home;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanModel_Factory implements Factory<PlanModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PlanModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PlanModel get() {
    PlanModel instance = newInstance(repositoryManagerProvider.get());
    PlanModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PlanModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PlanModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PlanModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only calls the constructor; get injects the fields afterwards.
   */
  public static PlanModel newInstance(IRepositoryManager repositoryManager) {
    return new PlanModel(repositoryManager);
  }
}
