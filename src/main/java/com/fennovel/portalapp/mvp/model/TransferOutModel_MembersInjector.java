package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets TransferOutModel's package-visible mGson and mApplication fields. injectMembers reads each
 * provider once per call and routes the values through the static setters, which
 * TransferOutModel_Factory also calls right after construction.
 */
public final class TransferOutModel_MembersInjector implements MembersInjector<TransferOutModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TransferOutModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TransferOutModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TransferOutModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TransferOutModel instance) {
    // The two assignments are independent, so swapping their order changes nothing.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Stores the value as it is, null included, with no check or other effect.
   */
  public static void injectMGson(TransferOutModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TransferOutModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
