/*
 * Sets Gson and Application on an EveryDayModel that already exists. The two providers come in
 * through the constructor or create and are read in injectMembers. The static setters carry out
 * the assignments and are also called by EveryDayModel_Factory once it has built a model.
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
public final class EveryDayModel_MembersInjector implements MembersInjector<EveryDayModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public EveryDayModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<EveryDayModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new EveryDayModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Asks each provider for a value on every call, Gson first, so injecting again overwrites both
  // fields.
  @Override
  public void injectMembers(EveryDayModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Stores the argument as is, null included.
  public static void injectMGson(EveryDayModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(EveryDayModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
