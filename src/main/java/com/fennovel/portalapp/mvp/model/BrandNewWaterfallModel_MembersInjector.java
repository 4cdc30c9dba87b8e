/*
 * Supplies Gson and Application to a BrandNewWaterfallModel after construction. The constructor or
 * create keeps the two providers, and injectMembers reads them. The static setters do the
 * assignments and are shared with BrandNewWaterfallModel_Factory, which calls them straight after
 * building a model.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrandNewWaterfallModel_MembersInjector implements MembersInjector<BrandNewWaterfallModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BrandNewWaterfallModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BrandNewWaterfallModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BrandNewWaterfallModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Pulls a new value from each provider on every call and writes Gson before Application.
  @Override
  public void injectMembers(BrandNewWaterfallModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // The value is stored as given, even null, with no check.
  public static void injectMGson(BrandNewWaterfallModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BrandNewWaterfallModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
