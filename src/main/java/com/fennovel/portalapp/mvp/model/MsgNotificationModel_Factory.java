/*
 * Creates MsgNotificationModel objects for Dagger. get() builds the model around a repository
 * manager, which getMsgList needs to reach MsgService. It then sets Gson and Application through
 * MsgNotificationModel_MembersInjector's static setters. Each call yields a new instance.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MsgNotificationModel_Factory implements Factory<MsgNotificationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MsgNotificationModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MsgNotificationModel get() {
    // The constructor runs first because the two setters write into the instance it returns. Gson
    // is set before Application.
    MsgNotificationModel instance = newInstance(repositoryManagerProvider.get());
    MsgNotificationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MsgNotificationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MsgNotificationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MsgNotificationModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose Gson and Application fields are not yet set. getMsgList still works,
   * since it uses only the repository manager.
   */
  public static MsgNotificationModel newInstance(IRepositoryManager repositoryManager) {
    return new MsgNotificationModel(repositoryManager);
  }
}
