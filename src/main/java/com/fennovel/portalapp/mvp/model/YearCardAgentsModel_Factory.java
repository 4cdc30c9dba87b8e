/*
 * Builds a YearCardAgentsModel in two stages. get() first constructs the model through newInstance
 * with the repository manager. It then fills the Gson and Application fields through the static
 * setters of YearCardAgentsModel_MembersInjector. Each get() call takes a fresh value from all
 * three providers and returns a new model, and the factory keeps no instance of its own.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YearCardAgentsModel_Factory implements Factory<YearCardAgentsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public YearCardAgentsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public YearCardAgentsModel get() {
    // The constructor receives only the repository manager, so the Gson and Application fields
    // stay null until the two setter calls below run.
    YearCardAgentsModel instance = newInstance(repositoryManagerProvider.get());
    YearCardAgentsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    YearCardAgentsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static YearCardAgentsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new YearCardAgentsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static YearCardAgentsModel newInstance(IRepositoryManager repositoryManager) {
    return new YearCardAgentsModel(repositoryManager);
  }
}
