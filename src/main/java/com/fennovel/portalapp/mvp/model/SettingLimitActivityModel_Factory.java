/*
 * Creates SettingLimitActivityModel objects. get() first constructs the model with the repository
 * manager from its provider, then fills Gson and Application by calling
 * SettingLimitActivityModel_MembersInjector's static setters. Each call yields a new object and
 * reads the providers again.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingLimitActivityModel_Factory implements Factory<SettingLimitActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SettingLimitActivityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The providers are only stored here, and none is asked for a value until get() runs.
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SettingLimitActivityModel get() {
    SettingLimitActivityModel instance = newInstance(repositoryManagerProvider.get());
    SettingLimitActivityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SettingLimitActivityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SettingLimitActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SettingLimitActivityModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This skips field injection, so the model it returns has no Gson or Application until
   * injectMembers or the setters are applied.
   */
  public static SettingLimitActivityModel newInstance(IRepositoryManager repositoryManager) {
    return new SettingLimitActivityModel(repositoryManager);
  }
}
