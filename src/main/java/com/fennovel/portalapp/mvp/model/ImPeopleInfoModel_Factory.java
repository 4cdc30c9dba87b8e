/*
 * Supplies ImPeopleInfoModel instances: get() constructs one from the repository manager provider,
 * then fills mGson and mApplication through ImPeopleInfoModel_MembersInjector. The providers are
 * held in final fields, and create() is just a static shortcut for the constructor.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImPeopleInfoModel_Factory implements Factory<ImPeopleInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ImPeopleInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ImPeopleInfoModel get() {
    // The constructor has to run before field injection, so neither injected field is usable
    // during construction.
    ImPeopleInfoModel instance = newInstance(repositoryManagerProvider.get());
    ImPeopleInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ImPeopleInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ImPeopleInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ImPeopleInfoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection; the instance keeps mGson and mApplication null unless they are set
   * later.
   */
  public static ImPeopleInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new ImPeopleInfoModel(repositoryManager);
  }
}
