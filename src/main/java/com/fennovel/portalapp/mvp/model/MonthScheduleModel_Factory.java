/*
 * Produces MonthScheduleModel objects for Dagger. get() constructs the model from the repository
 * manager provider, then injects Gson and Application through MonthScheduleModel_MembersInjector's
 * static setters. The model's network calls need only the repository manager, which the
 * constructor hands to BaseModel. Each get() returns a new instance.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonthScheduleModel_Factory implements Factory<MonthScheduleModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MonthScheduleModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MonthScheduleModel get() {
    // Construction comes first, because the setters write into the instance. Without the setters,
    // the model's Gson and Application fields would stay null.
    MonthScheduleModel instance = newInstance(repositoryManagerProvider.get());
    MonthScheduleModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MonthScheduleModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Holds the providers without resolving them; values are fetched on each get().
   */
  public static MonthScheduleModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MonthScheduleModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MonthScheduleModel newInstance(IRepositoryManager repositoryManager) {
    return new MonthScheduleModel(repositoryManager);
  }
}
