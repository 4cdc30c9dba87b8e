/*
 * Sets the Gson and Application fields of an existing WeekScheduleModel. injectMembers pulls one
 * value from each provider. WeekScheduleModel_Factory calls the static setters directly after
 * construction.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeekScheduleModel_MembersInjector implements MembersInjector<WeekScheduleModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WeekScheduleModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WeekScheduleModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WeekScheduleModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WeekScheduleModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A plain field write that requires mGson to stay package-visible in WeekScheduleModel.
   */
  public static void injectMGson(WeekScheduleModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * The same package-visibility requirement holds for mApplication.
   */
  public static void injectMApplication(WeekScheduleModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
