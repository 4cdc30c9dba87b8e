/*
 * Produces LocationModel for Dagger by constructor injection of the IRepositoryManager followed by
 * field injection of Gson and Application through LocationModel_MembersInjector. The providers are
 * held for the factory's lifetime and each get() call draws from all three, so scoping or sharing
 * comes only from those providers.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationModel_Factory implements Factory<LocationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LocationModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LocationModel get() {
    // Built first because the two setters below write into this instance.
    LocationModel instance = newInstance(repositoryManagerProvider.get());
    LocationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LocationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LocationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LocationModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls only the constructor, so a model made this way has null Gson and Application until a
   * members injector runs.
   */
  public static LocationModel newInstance(IRepositoryManager repositoryManager) {
    return new LocationModel(repositoryManager);
  }
}
