/*
 * Fills the injected fields of a StatisticsModel that has already been built. injectMembers takes
 * the values from the stored providers, and the static methods take them as arguments, which is
 * the path StatisticsModel_Factory uses. Those methods assign package-private fields directly, so
 * the class must live in the model's package.
 */
package com.fennovel.portalapp.mvp.model.attendance;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatisticsModel_MembersInjector implements MembersInjector<StatisticsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StatisticsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StatisticsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StatisticsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StatisticsModel instance) {
    // The providers are asked afresh on each call, with Gson set first and Application second.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StatisticsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StatisticsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
