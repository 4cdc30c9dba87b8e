/*
 * Fills the Gson and Application fields of an existing MonthScheduleModel. injectMembers pulls a
 * value from each provider per call and hands it to the static setters. MonthScheduleModel_Factory
 * calls those same setters after constructing the model.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthScheduleModel_MembersInjector implements MembersInjector<MonthScheduleModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MonthScheduleModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MonthScheduleModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MonthScheduleModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MonthScheduleModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, which works only while the field is non-private and this class
   * shares its package. Null is stored without a check.
   */
  public static void injectMGson(MonthScheduleModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MonthScheduleModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
