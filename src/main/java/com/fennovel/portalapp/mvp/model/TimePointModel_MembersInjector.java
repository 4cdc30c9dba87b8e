/*
 * Injects the Gson and Application fields of a TimePointModel that already exists. injectMembers
 * resolves both providers on each call and hands the values to static setters, which the factory
 * also calls after construction.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimePointModel_MembersInjector implements MembersInjector<TimePointModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TimePointModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TimePointModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TimePointModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Repeated calls replace both fields with whatever the providers return at that moment.
  @Override
  public void injectMembers(TimePointModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Writes the package-visible field directly, with no checks.
  public static void injectMGson(TimePointModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TimePointModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
