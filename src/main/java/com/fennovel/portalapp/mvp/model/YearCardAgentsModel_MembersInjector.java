/*
 * Sets the Gson and Application fields of a YearCardAgentsModel that already exists. injectMembers
 * reads the values from the stored providers, while the static setters take values directly, which
 * is how the factory calls them right after construction. Both setters assign the fields directly,
 * so those fields must stay reachable from this package.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YearCardAgentsModel_MembersInjector implements MembersInjector<YearCardAgentsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public YearCardAgentsModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<YearCardAgentsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new YearCardAgentsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(YearCardAgentsModel instance) {
    // Each call fetches new values from the providers, so calling injectMembers twice on one model
    // overwrites both fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(YearCardAgentsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(YearCardAgentsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
