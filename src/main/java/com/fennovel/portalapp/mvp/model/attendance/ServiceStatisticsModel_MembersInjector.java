/*
 * Assigns the Gson and Application fields of an already constructed ServiceStatisticsModel.
 * injectMembers draws the values from its providers, and the static injectors accept them
 * directly, which is how ServiceStatisticsModel_Factory uses them. Writing the package-private
 * fields is only possible from the model's own package.
 */
package com.fennovel.portalapp.mvp.model.attendance;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceStatisticsModel_MembersInjector implements MembersInjector<ServiceStatisticsModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ServiceStatisticsModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ServiceStatisticsModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ServiceStatisticsModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ServiceStatisticsModel instance) {
    // Providers are queried on every call rather than cached here; the order is Gson first, then
    // Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ServiceStatisticsModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ServiceStatisticsModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
