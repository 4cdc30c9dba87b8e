/*
 * Injects Gson and Application into an ImRecentSessionModel that already exists. Each
 * injectMembers call takes a value from both stored providers, and the factory reuses the static
 * setters for the same writes.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImRecentSessionModel_MembersInjector implements MembersInjector<ImRecentSessionModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ImRecentSessionModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ImRecentSessionModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ImRecentSessionModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ImRecentSessionModel instance) {
    // Gson is written first, then Application; null results are written like any other value.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field write, which relies on package-level access to ImRecentSessionModel.
   */
  public static void injectMGson(ImRecentSessionModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ImRecentSessionModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
