/*
 * Assigns the Gson and Application fields of a WebviewFragmentModel that already exists.
 * injectMembers pulls one value from each provider. The static setters are also called by
 * WebviewFragmentModel_Factory right after construction.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebviewFragmentModel_MembersInjector
    implements MembersInjector<WebviewFragmentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WebviewFragmentModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WebviewFragmentModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WebviewFragmentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WebviewFragmentModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the field directly, which requires mGson to stay package-visible in
   * WebviewFragmentModel.
   */
  public static void injectMGson(WebviewFragmentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Like injectMGson, this relies on mApplication not being private.
   */
  public static void injectMApplication(WebviewFragmentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
