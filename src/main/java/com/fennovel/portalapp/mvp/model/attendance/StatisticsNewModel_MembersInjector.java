/*
 * Injects Gson and Application into an existing StatisticsNewModel. injectMembers reads the values
 * from its providers, and the static injectors accept them directly, as StatisticsNewModel_Factory
 * does. These injectors set package-private fields, which ties this class to the model's package.
 */
package com.fennovel.portalapp.mvp.model.attendance;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatisticsNewModel_MembersInjector implements MembersInjector<StatisticsNewModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StatisticsNewModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StatisticsNewModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StatisticsNewModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StatisticsNewModel instance) {
    // Each call fetches new values from the providers, and Gson is always assigned before
    // Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StatisticsNewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StatisticsNewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
