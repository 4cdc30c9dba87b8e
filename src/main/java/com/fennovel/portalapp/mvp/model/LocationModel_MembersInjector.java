/*
 * Assigns LocationModel's injected fields. injectMembers draws a value from each provider, and the
 * static setters let the factory write values it already has. Direct field access works because
 * the fields are package-private and this class shares their package.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationModel_MembersInjector implements MembersInjector<LocationModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LocationModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LocationModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LocationModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LocationModel instance) {
    // One get() per provider per call, Gson first.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LocationModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LocationModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
