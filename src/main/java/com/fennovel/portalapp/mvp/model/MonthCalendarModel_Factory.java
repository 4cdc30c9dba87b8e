/*
 * Supplies MonthCalendarModel instances to Dagger. get() builds the model with a repository
 * manager, then fills its Gson and Application fields through the static setters of
 * MonthCalendarModel_MembersInjector. Each get() call produces a new model and asks every provider
 * for a value at that moment.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonthCalendarModel_Factory implements Factory<MonthCalendarModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MonthCalendarModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MonthCalendarModel get() {
    // The constructor must run before the two field setters, because they need an instance to
    // write into. The setters then run Gson first and Application second, the same order
    // injectMembers uses.
    MonthCalendarModel instance = newInstance(repositoryManagerProvider.get());
    MonthCalendarModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MonthCalendarModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is queried until get() runs.
   */
  public static MonthCalendarModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MonthCalendarModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MonthCalendarModel newInstance(IRepositoryManager repositoryManager) {
    return new MonthCalendarModel(repositoryManager);
  }
}
