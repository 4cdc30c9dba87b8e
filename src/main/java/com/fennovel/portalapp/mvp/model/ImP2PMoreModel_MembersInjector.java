/*
 * Sets the Gson and Application fields of an ImP2PMoreModel that already exists, taking one value
 * from each stored provider per injectMembers call; the static setters serve the factory too.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImP2PMoreModel_MembersInjector implements MembersInjector<ImP2PMoreModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ImP2PMoreModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ImP2PMoreModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ImP2PMoreModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ImP2PMoreModel instance) {
    // Gson is set, then Application; each provider result, null included, is written unchanged.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field write, which depends on package-level access to ImP2PMoreModel.
   */
  public static void injectMGson(ImP2PMoreModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ImP2PMoreModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
