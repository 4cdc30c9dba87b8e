/*
 * Supplies SettingLimitDetailActivityModel objects. get() builds one with the repository manager
 * from its provider, sets its Gson and Application fields through
 * SettingLimitDetailActivityModel_MembersInjector's static setters, and returns it. No instance is
 * kept here, so each get() returns a new model and reads all three providers again.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingLimitDetailActivityModel_Factory implements Factory<SettingLimitDetailActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SettingLimitDetailActivityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SettingLimitDetailActivityModel get() {
    // Constructor injection must come before the field setters, which need the object to exist.
    SettingLimitDetailActivityModel instance = newInstance(repositoryManagerProvider.get());
    SettingLimitDetailActivityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SettingLimitDetailActivityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * This only stores the providers, and a value is first requested when get() is called.
   */
  public static SettingLimitDetailActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SettingLimitDetailActivityModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This leaves mGson and mApplication null.
   */
  public static SettingLimitDetailActivityModel newInstance(IRepositoryManager repositoryManager) {
    return new SettingLimitDetailActivityModel(repositoryManager);
  }
}
