/*
 * Produces AgentsModel objects for Dagger. get calls the constructor with a repository manager and
 * then fills Gson and Application through AgentsModel_MembersInjector's static setters. Every get
 * call builds a new model and pulls fresh values from all three providers, so any sharing of
 * instances comes from how those providers are scoped.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AgentsModel_Factory implements Factory<AgentsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AgentsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  // The object must exist before its fields can be set, so construction comes first; Gson and
  // Application stay null until both setter calls have run.
  @Override
  public AgentsModel get() {
    AgentsModel instance = newInstance(repositoryManagerProvider.get());
    AgentsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AgentsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AgentsModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AgentsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Calls only the constructor, so a model made this way keeps null Gson and Application until
  // something injects them.
  public static AgentsModel newInstance(IRepositoryManager repositoryManager) {
    return new AgentsModel(repositoryManager);
  }
}
