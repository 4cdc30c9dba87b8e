/*
 * Fills the Gson and Application fields of a MonthCalendarModel that already exists. injectMembers
 * takes one value from each provider and passes it to the static setters.
 * MonthCalendarModel_Factory also calls those setters straight after construction.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthCalendarModel_MembersInjector implements MembersInjector<MonthCalendarModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MonthCalendarModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MonthCalendarModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MonthCalendarModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MonthCalendarModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly, so it relies on the field not being private and on this class
   * sitting in the model's package. A null argument is stored as is.
   */
  public static void injectMGson(MonthCalendarModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MonthCalendarModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
