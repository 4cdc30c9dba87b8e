/*
 * Builds AddMissionModel instances for Dagger injection. The repository manager goes through the
 * constructor, and then Gson and Application are set on fields through the members injector. Each
 * get() creates a new instance and asks every provider again, so any scoping comes from whatever
 * wraps this factory.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddMissionModel_Factory implements Factory<AddMissionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddMissionModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddMissionModel get() {
    // Construction must come first because the injectors write into an existing instance; until
    // both lines run, mGson and mApplication are null.
    AddMissionModel instance = newInstance(repositoryManagerProvider.get());
    AddMissionModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddMissionModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AddMissionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddMissionModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model with only the constructor argument, leaving both injected fields null.
   */
  public static AddMissionModel newInstance(IRepositoryManager repositoryManager) {
    return new AddMissionModel(repositoryManager);
  }
}
