/*
 * Creates MonthModel objects for Dagger. get() passes a repository manager to the MonthModel
 * constructor, then sets mGson and mApplication through MonthModel_MembersInjector's static
 * methods, so a returned model has all three dependencies. Every call builds a new model.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonthModel_Factory implements Factory<MonthModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MonthModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MonthModel get() {
    // Field setters need a constructed object, so construction comes first. The setters then run
    // in the same Gson-then-Application order as injectMembers.
    MonthModel instance = newInstance(repositoryManagerProvider.get());
    MonthModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MonthModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MonthModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MonthModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model only; callers using this directly must set the two fields themselves.
   */
  public static MonthModel newInstance(IRepositoryManager repositoryManager) {
    return new MonthModel(repositoryManager);
  }
}
