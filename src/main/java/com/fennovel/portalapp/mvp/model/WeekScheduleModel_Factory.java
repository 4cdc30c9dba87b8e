/*
 * Builds WeekScheduleModel for Dagger. get() calls the constructor with the repository manager and
 * then assigns the Gson and Application fields through WeekScheduleModel_MembersInjector. The
 * stored providers are queried again on every get() call.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeekScheduleModel_Factory implements Factory<WeekScheduleModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WeekScheduleModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Construction comes first because fields can only be injected into an existing object. As a
   * result, the constructor never sees mGson or mApplication set.
   */
  @Override
  public WeekScheduleModel get() {
    WeekScheduleModel instance = newInstance(repositoryManagerProvider.get());
    WeekScheduleModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WeekScheduleModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WeekScheduleModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WeekScheduleModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Static, so the model can be built without a factory instance. It performs no field injection,
   * so a direct caller must set the fields itself.
   */
  public static WeekScheduleModel newInstance(IRepositoryManager repositoryManager) {
    return new WeekScheduleModel(repositoryManager);
  }
}
