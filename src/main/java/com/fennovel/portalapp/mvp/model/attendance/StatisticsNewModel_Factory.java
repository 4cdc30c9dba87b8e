/*
 * Creates StatisticsNewModel objects: every get() builds a new model from the repository-manager
 * provider and then sets Gson and Application through StatisticsNewModel_MembersInjector's static
 * methods. create bundles three providers into a factory, and newInstance returns a model built
 * with its constructor argument only, so both fields are still null.
 */
package com.fennovel.portalapp.mvp.model.attendance;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatisticsNewModel_Factory implements Factory<StatisticsNewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StatisticsNewModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public StatisticsNewModel get() {
    // Field assignment needs a constructed instance, hence this order; without the two injector
    // calls that follow, mGson and mApplication stay null.
    StatisticsNewModel instance = newInstance(repositoryManagerProvider.get());
    StatisticsNewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    StatisticsNewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static StatisticsNewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new StatisticsNewModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static StatisticsNewModel newInstance(IRepositoryManager repositoryManager) {
    return new StatisticsNewModel(repositoryManager);
  }
}
