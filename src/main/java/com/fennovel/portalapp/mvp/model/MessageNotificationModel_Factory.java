/*
 * Builds MessageNotificationModel for Dagger in two steps. The constructor takes the
 * IRepositoryManager, after which Gson and Application are written through
 * MessageNotificationModel_MembersInjector. Every get() call asks each of the three providers for
 * a value, so any reuse of instances comes from those providers rather than from this class.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageNotificationModel_Factory implements Factory<MessageNotificationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MessageNotificationModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MessageNotificationModel get() {
    // The instance has to exist before the field writes, and it holds null fields until they
    // finish.
    MessageNotificationModel instance = newInstance(repositoryManagerProvider.get());
    MessageNotificationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MessageNotificationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MessageNotificationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MessageNotificationModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Static so the model can be made without the field-injected values, which then stay null.
   */
  public static MessageNotificationModel newInstance(
      IRepositoryManager repositoryManager) {
    return new MessageNotificationModel(repositoryManager);
  }
}
