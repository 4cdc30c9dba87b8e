/*
 * Assigns the Gson and Application fields of an AgentsListModel that already exists, using two
 * javax.inject providers. The constructor or create stores the providers. injectMembers then takes
 * one value from each provider and passes it to the matching static setter. The setters can also
 * be called directly with values in hand, which skips the providers.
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
public final class AgentsListModel_MembersInjector implements MembersInjector<AgentsListModel> {
  // Asked for a value on every injectMembers call, so whether instances repeat depends on this
  // provider.
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AgentsListModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AgentsListModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AgentsListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Gson is assigned before Application, each by its own provider call; a provider exception
  // leaves the later field unset.
  @Override
  public void injectMembers(AgentsListModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AgentsListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AgentsListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
