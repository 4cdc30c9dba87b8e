/*
 * Builds TimePointModel instances for Dagger. get() calls the constructor with the repository
 * manager, then sets Gson and Application through TimePointModel_MembersInjector's static methods.
 * Every call resolves all three providers again and returns a new model.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class TimePointModel_Factory implements Factory<TimePointModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TimePointModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The order matters: the fields can only be set on an object that already exists.
   */
  @Override
  public TimePointModel get() {
    TimePointModel instance = newInstance(repositoryManagerProvider.get());
    TimePointModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TimePointModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Captures the providers without resolving them.
   */
  public static TimePointModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TimePointModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor only; the injected fields remain null until something sets them.
   */
  public static TimePointModel newInstance(IRepositoryManager repositoryManager) {
    return new TimePointModel(repositoryManager);
  }
}
