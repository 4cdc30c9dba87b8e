/*
 * Fills the two @Inject fields of a MsgNotificationModel, its Gson and its Application, from
 * Dagger providers. injectMembers takes one value from each provider per call and hands it to the
 * static setters. Those setters write the package-private fields directly and can also be called
 * on their own with values already in hand.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgNotificationModel_MembersInjector implements MembersInjector<MsgNotificationModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MsgNotificationModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MsgNotificationModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MsgNotificationModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MsgNotificationModel instance) {
    // get() is called again on every injection, so whether two models share one Gson depends only
    // on how that provider is scoped.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MsgNotificationModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MsgNotificationModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
