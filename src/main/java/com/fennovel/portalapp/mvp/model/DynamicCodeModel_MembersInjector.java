/*
 * Gives a constructed DynamicCodeModel its Gson and Application. injectMembers reads the stored
 * providers and passes each result to a static setter. DynamicCodeModel_Factory calls those same
 * setters right after construction, so both paths leave the model in the same state.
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
public final class DynamicCodeModel_MembersInjector implements MembersInjector<DynamicCodeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DynamicCodeModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<DynamicCodeModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DynamicCodeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  // Queries both providers again on every call; Gson is written before Application.
  @Override
  public void injectMembers(DynamicCodeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Plain assignment without validation; a null argument leaves the field null.
  public static void injectMGson(DynamicCodeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(DynamicCodeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
