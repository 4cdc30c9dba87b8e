/*
 * Supplies MsgModel instances to Dagger. It constructs each model with a repository manager, then
 * sets Gson and Application via MsgModel_MembersInjector's static setters. A new model comes out
 * of every get() call.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MsgModel_Factory implements Factory<MsgModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MsgModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MsgModel get() {
    // Must precede the field setters, which operate on this instance. The services MsgModel uses
    // are reached only through the repository manager passed here.
    MsgModel instance = newInstance(repositoryManagerProvider.get());
    MsgModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MsgModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * No provider is called here; resolution waits for get().
   */
  public static MsgModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MsgModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MsgModel newInstance(IRepositoryManager repositoryManager) {
    return new MsgModel(repositoryManager);
  }
}
