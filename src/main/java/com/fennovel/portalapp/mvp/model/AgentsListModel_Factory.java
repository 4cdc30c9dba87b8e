/*
 * Builds AgentsListModel instances for Dagger injection. The repository manager goes through the
 * constructor, and then Gson and Application are set on fields through
 * AgentsListModel_MembersInjector. Each get() creates a new instance and calls every provider
 * again, so any scoping comes from whatever wraps this factory.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgentsListModel_Factory implements Factory<AgentsListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AgentsListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AgentsListModel get() {
    // The instance must exist before its fields are injected; until both following lines run,
    // mGson and mApplication are null.
    AgentsListModel instance = newInstance(repositoryManagerProvider.get());
    AgentsListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AgentsListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AgentsListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AgentsListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model with only the constructor argument, leaving both injected fields null.
   */
  public static AgentsListModel newInstance(IRepositoryManager repositoryManager) {
    return new AgentsListModel(repositoryManager);
  }
}
