/*
 * Sets the Gson and Application fields on a ServiceChangeHomeModel that already exists.
 * injectMembers takes one value from each provider and passes it to the matching static setter.
 * The factory calls those same setters directly after it constructs the model.
 */
package com.fennovel.portalapp.mvp.model.home;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceChangeHomeModel_MembersInjector implements MembersInjector<ServiceChangeHomeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ServiceChangeHomeModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ServiceChangeHomeModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ServiceChangeHomeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ServiceChangeHomeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly, so the model's field must be visible from this package. A null
   * argument is stored as it is, with no check.
   */
  public static void injectMGson(ServiceChangeHomeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ServiceChangeHomeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
