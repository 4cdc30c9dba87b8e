/*
 * Builds WeekCalendarModel for Dagger. get() constructs it with the repository manager and then
 * sets the Gson and Application fields through WeekCalendarModel_MembersInjector. The providers
 * are stored once, and every get() call asks each of them for a value again.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeekCalendarModel_Factory implements Factory<WeekCalendarModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WeekCalendarModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Field injection can only happen on an existing instance, so these fields are unset while the
   * constructor runs and are filled in before get() returns.
   */
  @Override
  public WeekCalendarModel get() {
    WeekCalendarModel instance = newInstance(repositoryManagerProvider.get());
    WeekCalendarModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WeekCalendarModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WeekCalendarModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WeekCalendarModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Static, so the model can be built without a factory instance. It does not inject fields, so a
   * direct caller must set both fields afterwards.
   */
  public static WeekCalendarModel newInstance(IRepositoryManager repositoryManager) {
    return new WeekCalendarModel(repositoryManager);
  }
}
