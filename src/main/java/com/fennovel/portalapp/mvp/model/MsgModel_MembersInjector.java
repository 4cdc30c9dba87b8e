/*
 * Sets the Gson and Application fields on an existing MsgModel. injectMembers reads one value from
 * each provider and passes it to the static setters, the same ones MsgModel_Factory calls after
 * construction.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgModel_MembersInjector implements MembersInjector<MsgModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MsgModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MsgModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MsgModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MsgModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns directly, so the field must not be private and this class must stay in its package.
   * Null is accepted.
   */
  public static void injectMGson(MsgModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MsgModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
