/*
 * Builds ResetPwdModel instances. get() takes a repository manager from its provider, passes it to
 * the constructor, then sets Gson and Application through ResetPwdModel_MembersInjector's static
 * setters. Each get() call makes a new model and reads every provider again, because this class
 * keeps no instance of its own.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPwdModel_Factory implements Factory<ResetPwdModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ResetPwdModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ResetPwdModel get() {
    // Construction has to come first, because the field setters need an existing instance to write
    // into.
    ResetPwdModel instance = newInstance(repositoryManagerProvider.get());
    ResetPwdModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ResetPwdModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ResetPwdModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ResetPwdModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This calls the constructor directly with no field injection, so the model it returns has null
   * mGson and mApplication until they are set.
   */
  public static ResetPwdModel newInstance(IRepositoryManager repositoryManager) {
    return new ResetPwdModel(repositoryManager);
  }
}
