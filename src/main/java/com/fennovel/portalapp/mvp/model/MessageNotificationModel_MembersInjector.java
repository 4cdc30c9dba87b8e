/*
 * Writes MessageNotificationModel's two injected fields. injectMembers reads each stored provider
 * once, while the static setters take values directly from the factory. The setters assign the
 * package-private fields directly, which works only from within the same package.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageNotificationModel_MembersInjector implements MembersInjector<MessageNotificationModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MessageNotificationModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MessageNotificationModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MessageNotificationModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MessageNotificationModel instance) {
    // Gson is assigned before Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MessageNotificationModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MessageNotificationModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
