/*
 * Writes a Gson and an Application into an existing TimeAllModel. injectMembers pulls one value
 * from each provider and passes it to the static setters, which the factory also uses directly
 * after construction.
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
public final class TimeAllModel_MembersInjector implements MembersInjector<TimeAllModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TimeAllModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TimeAllModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TimeAllModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Each call fetches new provider values and overwrites whatever the fields held before.
  @Override
  public void injectMembers(TimeAllModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Direct field assignment; a null argument is stored as it is.
  public static void injectMGson(TimeAllModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TimeAllModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
