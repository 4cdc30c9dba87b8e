/*
 * Puts Gson and Application into an existing SettingLimitActivityModel. injectMembers asks each
 * Provider for a value and stores it with the matching static setter.
 * SettingLimitActivityModel_Factory.get() uses the same setters right after construction, so both
 * paths set the two fields the same way.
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
public final class SettingLimitActivityModel_MembersInjector implements MembersInjector<SettingLimitActivityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SettingLimitActivityModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  // This only wraps the two providers, and no value is requested until injectMembers runs.
  public static MembersInjector<SettingLimitActivityModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SettingLimitActivityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(SettingLimitActivityModel instance) {
    // The order of the two assignments has no effect, since each writes a separate field.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SettingLimitActivityModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SettingLimitActivityModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
