/*
 * Produces StatisticsModel instances: get() constructs a new model from the repository-manager
 * provider on each call, then sets its Gson and Application fields via
 * StatisticsModel_MembersInjector's static helpers. create builds the factory from three
 * providers, and newInstance builds a model whose fields stay null until injected.
 */
package com.fennovel.portalapp.mvp.model.attendance;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatisticsModel_Factory implements Factory<StatisticsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StatisticsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StatisticsModel get() {
    // Construction comes before field assignment because the injectors need the instance; leaving
    // out the next two lines would leave both fields null.
    StatisticsModel instance = newInstance(repositoryManagerProvider.get());
    StatisticsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StatisticsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StatisticsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StatisticsModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static StatisticsModel newInstance(IRepositoryManager repositoryManager) {
    return new StatisticsModel(repositoryManager);
  }
}
