/*
 * Fills the Gson and Application fields of an AppointmentModel that already exists. injectMembers
 * reads one value from each provider, and the static setters write the package-private fields
 * directly, so the factory can use them without an injector instance.
 */
package com.fennovel.portalapp.mvp.model.home;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentModel_MembersInjector implements MembersInjector<AppointmentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AppointmentModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AppointmentModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AppointmentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Reads each provider once per call and assigns Gson before Application.
   */
  @Override
  public void injectMembers(AppointmentModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly; the model must already be constructed.
   */
  public static void injectMGson(AppointmentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AppointmentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
