/*
 * Creates TimeAllModel instances for Dagger in two steps. The model is constructed with the
 * repository manager, then its Gson and Application fields are set through
 * TimeAllModel_MembersInjector. Nothing is cached, so each get() produces a separate model and
 * queries all three providers again.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class TimeAllModel_Factory implements Factory<TimeAllModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TimeAllModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Constructor injection comes first because the field setters need an instance to write to.
   */
  @Override
  public TimeAllModel get() {
    TimeAllModel instance = newInstance(repositoryManagerProvider.get());
    TimeAllModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TimeAllModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only keeps the providers; resolving them is deferred to get().
   */
  public static TimeAllModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TimeAllModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Covers only the constructor, so the Gson and Application fields of a model built this way stay
   * null.
   */
  public static TimeAllModel newInstance(IRepositoryManager repositoryManager) {
    return new TimeAllModel(repositoryManager);
  }
}
