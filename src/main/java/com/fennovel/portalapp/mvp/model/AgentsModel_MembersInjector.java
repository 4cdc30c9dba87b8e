/*
 * Sets the Gson and Application fields of an already constructed AgentsModel. Instances hold two
 * providers and read them in injectMembers. The static setters are also used by
 * AgentsModel_Factory right after it constructs a model, so both paths write the fields the same
 * way.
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
public final class AgentsModel_MembersInjector implements MembersInjector<AgentsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AgentsModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AgentsModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AgentsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Each call asks both providers again; the two fields are written in a fixed order, Gson first.
  @Override
  public void injectMembers(AgentsModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Plain field writes with no null check, so a null argument simply leaves the field null.
  public static void injectMGson(AgentsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AgentsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
