/*
 * Fills the Gson and Application fields of an existing MoreFeaturesModel from two providers.
 * injectMembers reads both providers and assigns both fields, and the static helpers set one field
 * each, which is how the model's factory completes a freshly built instance.
 */
package com.fennovel.portalapp.mvp.model.home;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreFeaturesModel_MembersInjector implements MembersInjector<MoreFeaturesModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MoreFeaturesModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MoreFeaturesModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MoreFeaturesModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MoreFeaturesModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly, so mGson in the model must stay package-private and in this
   * package.
   */
  public static void injectMGson(MoreFeaturesModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MoreFeaturesModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
