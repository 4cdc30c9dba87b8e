/*
 * Builds EveryDayModel objects for Dagger. It holds providers for the repository manager, Gson and
 * Application. get constructs the model from the first provider and then sets the other two values
 * through EveryDayModel_MembersInjector's static setters. Every call returns a new object.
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
public final class EveryDayModel_Factory implements Factory<EveryDayModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EveryDayModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  // The setters need the constructed object, so construction runs first; both fields are filled
  // before the model is returned.
  @Override
  public EveryDayModel get() {
    EveryDayModel instance = newInstance(repositoryManagerProvider.get());
    EveryDayModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    EveryDayModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  // Only captures the three providers; nothing is requested from them here.
  public static EveryDayModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new EveryDayModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Only the constructor runs, so Gson and Application stay null until they are injected.
  public static EveryDayModel newInstance(IRepositoryManager repositoryManager) {
    return new EveryDayModel(repositoryManager);
  }
}
