/*
 * Supplies OrderListModel objects for Dagger. get builds the model with the repository manager
 * from its provider, sets Gson and Application through the members-injector's static setters, and
 * returns it. Each get returns a new model and asks each provider again. create just keeps the
 * providers, and newInstance gives a model whose injected fields are still null.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderListModel_Factory implements Factory<OrderListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OrderListModel get() {
    OrderListModel instance = newInstance(repositoryManagerProvider.get());
    OrderListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OrderListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // The returned instance has all three dependencies set, so callers can use it straight away.
    return instance;
  }

  public static OrderListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OrderListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static OrderListModel newInstance(IRepositoryManager repositoryManager) {
    return new OrderListModel(repositoryManager);
  }
}
