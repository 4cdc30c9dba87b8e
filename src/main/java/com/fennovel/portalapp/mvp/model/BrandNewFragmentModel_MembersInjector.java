/*
 * Fills the two field dependencies of a constructed BrandNewFragmentModel. injectMembers reads the
 * Gson and Application providers stored by the constructor or create. It then writes the values
 * through two static setters, which BrandNewFragmentModel_Factory also calls after it builds a
 * model.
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
public final class BrandNewFragmentModel_MembersInjector implements MembersInjector<BrandNewFragmentModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BrandNewFragmentModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BrandNewFragmentModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BrandNewFragmentModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Both providers are queried on every call, Gson first, so re-injecting the same model replaces
  // both fields.
  @Override
  public void injectMembers(BrandNewFragmentModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Assigns directly without checking, so null is accepted and stored.
  public static void injectMGson(BrandNewFragmentModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BrandNewFragmentModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
