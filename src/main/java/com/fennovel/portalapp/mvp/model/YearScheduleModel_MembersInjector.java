/*
 * Field injector for YearScheduleModel. injectMembers takes one value from each stored provider
 * and writes it straight into the model's package-visible mGson and mApplication fields. The
 * static setters let the factory do the same with values it has already fetched.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YearScheduleModel_MembersInjector implements MembersInjector<YearScheduleModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public YearScheduleModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<YearScheduleModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new YearScheduleModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(YearScheduleModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(YearScheduleModel instance, Gson mGson) {
    // Plain assignment with no checks: a null Gson is stored as given, and the model's onDestroy
    // later sets this field back to null.
    instance.mGson = mGson;
  }

  public static void injectMApplication(YearScheduleModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
