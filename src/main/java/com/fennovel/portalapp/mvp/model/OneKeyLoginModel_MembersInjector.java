/*
 * Sets the injected Gson and Application fields of an existing OneKeyLoginModel. injectMembers
 * takes a fresh value from each provider and passes it to a static setter. The setters write the
 * package-private fields directly, which the language only allows because this class is in the
 * model's package.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OneKeyLoginModel_MembersInjector implements MembersInjector<OneKeyLoginModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OneKeyLoginModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OneKeyLoginModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new OneKeyLoginModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OneKeyLoginModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Overwrites any value already in the field, so calling it after onDestroy puts a value back.
   */
  public static void injectMGson(OneKeyLoginModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(OneKeyLoginModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
