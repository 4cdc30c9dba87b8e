/*
 * Builds MoreFeaturesModel objects for Dagger: get calls newInstance with the repository manager,
 * then fills the Gson and Application fields through the members injector's static methods. The
 * model is therefore complete only after get returns, never inside its constructor. Each get call
 * reads every provider again and creates a new model, so any sharing comes from how the providers
 * and the activity scope are bound.
 */
package com.fennovel.portalapp.mvp.model.home;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreFeaturesModel_Factory implements Factory<MoreFeaturesModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MoreFeaturesModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MoreFeaturesModel get() {
    MoreFeaturesModel instance = newInstance(repositoryManagerProvider.get());
    MoreFeaturesModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MoreFeaturesModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MoreFeaturesModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MoreFeaturesModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only runs the constructor; field injection is left to get.
   */
  public static MoreFeaturesModel newInstance(IRepositoryManager repositoryManager) {
    return new MoreFeaturesModel(repositoryManager);
  }
}
