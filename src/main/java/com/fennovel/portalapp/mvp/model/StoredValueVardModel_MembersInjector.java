/*
 * Fills the Gson and Application fields of an already constructed StoredValueVardModel.
 * injectMembers resolves each provider once per call and delegates to the static setters. The
 * factory uses those same setters after construction, so both paths assign the fields in the same
 * way.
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
public final class StoredValueVardModel_MembersInjector implements MembersInjector<StoredValueVardModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StoredValueVardModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StoredValueVardModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StoredValueVardModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Calling this again on the same model overwrites both fields with new provider values.
  @Override
  public void injectMembers(StoredValueVardModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Assigns the package-visible field directly, with no null check.
  public static void injectMGson(StoredValueVardModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StoredValueVardModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
