/*
 * Assigns Gson and Application to an already built MoreOrderListActivityModel. injectMembers asks
 * each provider for one value per call and passes it on to the static setters.
 * MoreOrderListActivityModel_Factory also invokes those setters right after construction.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreOrderListActivityModel_MembersInjector implements MembersInjector<MoreOrderListActivityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MoreOrderListActivityModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MoreOrderListActivityModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MoreOrderListActivityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Calling this a second time replaces both fields with fresh provider values.
   */
  @Override
  public void injectMembers(MoreOrderListActivityModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain field assignment: it requires the field to be non-private and this class to live in the
   * model's package. Nulls pass through unchecked.
   */
  public static void injectMGson(MoreOrderListActivityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MoreOrderListActivityModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
