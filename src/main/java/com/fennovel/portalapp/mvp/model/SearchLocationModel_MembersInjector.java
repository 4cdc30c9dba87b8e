/*
 * Assigns the Gson and Application fields of a SearchLocationModel after it has been built.
 * injectMembers pulls one value from each Provider and writes them through the two static setters,
 * which SearchLocationModel_Factory also calls directly.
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
public final class SearchLocationModel_MembersInjector implements MembersInjector<SearchLocationModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SearchLocationModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SearchLocationModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SearchLocationModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SearchLocationModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Direct field access works only because mGson in SearchLocationModel has package-level
  // visibility and this class shares its package.
  public static void injectMGson(SearchLocationModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SearchLocationModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
