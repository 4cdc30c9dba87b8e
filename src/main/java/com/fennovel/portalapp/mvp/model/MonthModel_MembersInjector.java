/*
 * Sets the injected Gson and Application fields on an existing MonthModel. injectMembers reads
 * each provider once per call and forwards the values to the static setters. MonthModel_Factory
 * reuses those setters after constructing a model.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthModel_MembersInjector implements MembersInjector<MonthModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MonthModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MonthModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MonthModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MonthModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field write: the field must stay non-private and in this package, and nothing rejects a
   * null value.
   */
  public static void injectMGson(MonthModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MonthModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
