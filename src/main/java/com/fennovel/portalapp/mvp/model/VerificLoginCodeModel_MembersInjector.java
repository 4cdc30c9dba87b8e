package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns VerificLoginCodeModel's package-visible mGson and mApplication fields. injectMembers
 * pulls a fresh value from each provider on each call and routes it through the static setters,
 * which VerificLoginCodeModel_Factory also calls directly after construction.
 */
public final class VerificLoginCodeModel_MembersInjector implements MembersInjector<VerificLoginCodeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VerificLoginCodeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VerificLoginCodeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new VerificLoginCodeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(VerificLoginCodeModel instance) {
    // The two setters touch separate fields, so running them in the other order gives the same
    // result.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Stores the argument as given, null included, with no validation.
   */
  public static void injectMGson(VerificLoginCodeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(VerificLoginCodeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
