/*
 * Sets MissionScheduleModel's injected fields. injectMembers pulls from the stored providers, and
 * the static setters let the factory write values it already holds. The setters can assign the
 * package-private fields directly only because they share the model's package.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MissionScheduleModel_MembersInjector implements MembersInjector<MissionScheduleModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MissionScheduleModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MissionScheduleModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MissionScheduleModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MissionScheduleModel instance) {
    // One value from each provider, Gson first.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MissionScheduleModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MissionScheduleModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
