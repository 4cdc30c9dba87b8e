/*
 * Puts Gson and Application into the fields of an already built PwdLoginModel. injectMembers draws
 * one value from each provider per call and hands it to the static setter of the same name. Those
 * setters assign the package-private fields directly.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PwdLoginModel_MembersInjector implements MembersInjector<PwdLoginModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PwdLoginModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PwdLoginModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PwdLoginModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PwdLoginModel instance) {
    // The providers are asked at injection time, not in the constructor, so each call may see a
    // new value if a provider is unscoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PwdLoginModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PwdLoginModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
