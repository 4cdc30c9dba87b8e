/*
 * Builds a YearScheduleModel. get() calls newInstance with the repository manager, then sets the
 * Gson and Application fields through YearScheduleModel_MembersInjector. All three providers are
 * queried on every get() call, and every call returns a new model, because the factory itself
 * holds no instance.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YearScheduleModel_Factory implements Factory<YearScheduleModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public YearScheduleModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public YearScheduleModel get() {
    // Construction comes first because the injected fields belong to the instance. As a result,
    // the model's constructor cannot rely on mGson or mApplication.
    YearScheduleModel instance = newInstance(repositoryManagerProvider.get());
    YearScheduleModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    YearScheduleModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static YearScheduleModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new YearScheduleModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static YearScheduleModel newInstance(IRepositoryManager repositoryManager) {
    return new YearScheduleModel(repositoryManager);
  }
}
