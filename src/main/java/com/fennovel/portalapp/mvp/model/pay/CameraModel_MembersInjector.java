/*
 * Injects Gson and Application into an existing CameraModel. injectMembers reads both providers on
 * each call and passes the values to the static setters, which CameraModel_Factory.get also calls
 * after construction.
 */
package com.fennovel.portalapp.mvp.model.pay;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraModel_MembersInjector implements MembersInjector<CameraModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CameraModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CameraModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CameraModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CameraModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment to a field visible from this package, with no null check. A later call
   * overwrites the earlier value.
   */
  public static void injectMGson(CameraModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CameraModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
