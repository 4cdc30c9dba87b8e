/*
 * Writes the Gson and Application fields of a SettingLimitDetailActivityModel that already exists.
 * injectMembers reads one value from each Provider and stores it with the matching static setter.
 * SettingLimitDetailActivityModel_Factory.get() calls the same setters straight after the
 * constructor.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingLimitDetailActivityModel_MembersInjector implements MembersInjector<SettingLimitDetailActivityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SettingLimitDetailActivityModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SettingLimitDetailActivityModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SettingLimitDetailActivityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SettingLimitDetailActivityModel instance) {
    // Each call asks the providers again, so a second injection replaces the earlier values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // This relies on the target field being package-visible, since it is assigned directly.
  public static void injectMGson(SettingLimitDetailActivityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SettingLimitDetailActivityModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
