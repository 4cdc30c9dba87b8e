/*
 * Sets the two injected fields of a ServiceDailyModel that already exists. injectMembers takes the
 * values from stored providers, while the static injectors take given values and are also what
 * ServiceDailyModel_Factory calls. The setters write the package-private fields directly, so this
 * class has to share the model's package.
 */
package com.fennovel.portalapp.mvp.model.attendance;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceDailyModel_MembersInjector implements MembersInjector<ServiceDailyModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ServiceDailyModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ServiceDailyModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ServiceDailyModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ServiceDailyModel instance) {
    // Each call reads the providers again, so the instance gets whatever they return at that
    // moment; Gson is set before Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ServiceDailyModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ServiceDailyModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
