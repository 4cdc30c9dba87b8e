/*
 * Sets the injected fields of an existing AddMissionModel. injectMembers reads both providers and
 * assigns the fields, while the static injectors let a factory assign a single value it already
 * holds.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMissionModel_MembersInjector implements MembersInjector<AddMissionModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddMissionModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AddMissionModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AddMissionModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AddMissionModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class sits in the model's
   * package; calling it again overwrites the earlier value.
   */
  public static void injectMGson(AddMissionModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AddMissionModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
