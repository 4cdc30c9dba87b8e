/*
 * Writes the Gson and Application fields of an existing WebViewModel. injectMembers takes one
 * value from each provider and assigns it. The static setters let WebViewModel_Factory assign the
 * same fields directly after construction.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewModel_MembersInjector implements MembersInjector<WebViewModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WebViewModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WebViewModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WebViewModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WebViewModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A plain assignment that depends on mGson staying package-visible in WebViewModel; making that
   * field private would break this class.
   */
  public static void injectMGson(WebViewModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Same rule as injectMGson: mApplication must stay reachable from this package.
   */
  public static void injectMApplication(WebViewModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
