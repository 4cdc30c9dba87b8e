/*
 * Builds TimeSlotModel instances for Dagger. get() runs the constructor with a repository manager
 * taken from its provider, then sets the Gson and Application fields through
 * TimeSlotModel_MembersInjector. Every get() call asks each provider again, so whether instances
 * are shared depends on those providers. create only wraps the three providers.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeSlotModel_Factory implements Factory<TimeSlotModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TimeSlotModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TimeSlotModel get() {
    // Construction has to come first, because the two field setters below need the instance it
    // returns.
    TimeSlotModel instance = newInstance(repositoryManagerProvider.get());
    TimeSlotModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TimeSlotModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TimeSlotModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TimeSlotModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor alone, so on an instance made here mGson and mApplication stay null until
   * something injects them.
   */
  public static TimeSlotModel newInstance(IRepositoryManager repositoryManager) {
    return new TimeSlotModel(repositoryManager);
  }
}
