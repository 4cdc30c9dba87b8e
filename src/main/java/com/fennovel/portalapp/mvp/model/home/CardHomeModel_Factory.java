/*
 * Builds CardHomeModel instances for Dagger: get() runs the constructor with the repository
 * manager, then sets mGson and mApplication through CardHomeModel_MembersInjector.
 */
package com.fennovel.portalapp.mvp.model.home;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardHomeModel_Factory implements Factory<CardHomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CardHomeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * A new model on each call; fields are assigned after construction, Gson first.
   */
  @Override
  public CardHomeModel get() {
    CardHomeModel instance = newInstance(repositoryManagerProvider.get());
    CardHomeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CardHomeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the three providers for later get() calls.
   */
  public static CardHomeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CardHomeModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs without field injection, so both injected fields stay null until set.
   */
  public static CardHomeModel newInstance(IRepositoryManager repositoryManager) {
    return new CardHomeModel(repositoryManager);
  }
}
