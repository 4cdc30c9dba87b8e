package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TemporaryIncreaseModel_MembersInjector implements MembersInjector<TemporaryIncreaseModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TemporaryIncreaseModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TemporaryIncreaseModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TemporaryIncreaseModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TemporaryIncreaseModel instance) {
    // Both providers are read on every call, Gson first and then Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // The field is written directly from this class, so TemporaryIncreaseModel.mGson has to remain
  // non-private and in this package.
  public static void injectMGson(TemporaryIncreaseModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TemporaryIncreaseModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
