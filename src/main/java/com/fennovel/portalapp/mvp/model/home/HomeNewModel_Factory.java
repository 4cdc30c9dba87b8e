/*
 * Builds HomeNewModel objects for Dagger: get constructs the model with the repository manager,
 * then sets its Gson and Application fields through the members injector's static methods. Because
 * the fields are filled after construction, the model's constructor cannot use them. Every get
 * call asks each provider again and creates a new model; whether instances are shared depends on
 * how the providers and the fragment scope are bound.
 */
package com.fennovel.portalapp.mvp.model.home;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeNewModel_Factory implements Factory<HomeNewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HomeNewModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HomeNewModel get() {
    HomeNewModel instance = newInstance(repositoryManagerProvider.get());
    HomeNewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HomeNewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HomeNewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HomeNewModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Plain constructor call; get uses it before injecting the fields.
   */
  public static HomeNewModel newInstance(IRepositoryManager repositoryManager) {
    return new HomeNewModel(repositoryManager);
  }
}
