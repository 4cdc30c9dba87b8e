package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes VerificCodeModel's package-visible mGson and mApplication fields. injectMembers takes one
 * value from each provider per call and passes it to the static setters, which
 * VerificCodeModel_Factory also uses right after construction.
 */
public final class VerificCodeModel_MembersInjector implements MembersInjector<VerificCodeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VerificCodeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VerificCodeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new VerificCodeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(VerificCodeModel instance) {
    // Neither assignment depends on the other, so their order does not matter.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the given value, null included, and does nothing else.
   */
  public static void injectMGson(VerificCodeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(VerificCodeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
