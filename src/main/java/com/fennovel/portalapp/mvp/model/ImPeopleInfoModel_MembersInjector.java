/*
 * Fills the Gson and Application fields of an ImPeopleInfoModel that already exists. injectMembers
 * takes one value from each stored provider per call, and the static setters let the factory do
 * the same assignments without an injector.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImPeopleInfoModel_MembersInjector implements MembersInjector<ImPeopleInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ImPeopleInfoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ImPeopleInfoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ImPeopleInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(ImPeopleInfoModel instance) {
    // Gson before Application; each value, null included, overwrites what the field held.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly, which requires package-level access to ImPeopleInfoModel.
   */
  public static void injectMGson(ImPeopleInfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ImPeopleInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
