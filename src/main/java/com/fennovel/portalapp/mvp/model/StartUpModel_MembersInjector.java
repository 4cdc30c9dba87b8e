/*
 * Sets the two injected fields of a StartUpModel, a Gson and an Application, from providers held
 * since construction. injectMembers takes one value from each provider and passes it to the static
 * setters. Other code can also call those setters directly when it already holds the values.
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
public final class StartUpModel_MembersInjector implements MembersInjector<StartUpModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StartUpModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StartUpModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StartUpModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Gson is assigned before Application. The two fields do not depend on each other, so the order
  // has no effect beyond the order of the provider calls.
  @Override
  public void injectMembers(StartUpModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Writes straight to the model's field, which therefore cannot be private.
  public static void injectMGson(StartUpModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StartUpModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
