/*
 * Sets the Gson and Application fields of an existing WeekCalendarModel. injectMembers takes one
 * value from each provider. The static setters are also used by WeekCalendarModel_Factory right
 * after it constructs the model.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeekCalendarModel_MembersInjector implements MembersInjector<WeekCalendarModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WeekCalendarModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WeekCalendarModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WeekCalendarModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WeekCalendarModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A direct assignment that works only while mGson stays package-visible in WeekCalendarModel.
   */
  public static void injectMGson(WeekCalendarModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * The same visibility rule applies to mApplication.
   */
  public static void injectMApplication(WeekCalendarModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
