/*
 * Fills the Gson and Application fields of a CardHomeModel that already exists. injectMembers
 * takes one value from each provider, and the static setters write the package-private fields
 * directly, so the factory uses them without an injector instance.
 */
package com.fennovel.portalapp.mvp.model.home;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardHomeModel_MembersInjector implements MembersInjector<CardHomeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CardHomeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CardHomeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CardHomeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Reads each provider once per call and assigns Gson before Application.
   */
  @Override
  public void injectMembers(CardHomeModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field write; the model must already be constructed.
   */
  public static void injectMGson(CardHomeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CardHomeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
