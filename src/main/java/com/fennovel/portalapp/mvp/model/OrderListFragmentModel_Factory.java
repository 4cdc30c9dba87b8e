/*
 * Creates OrderListFragmentModel objects for Dagger in two steps. newInstance runs the constructor
 * with the repository manager, and get then fills the Gson and Application fields through the
 * members-injector's static setters. Every get call asks each provider again and yields a fresh
 * model, so any sharing comes from how the fragment's component scopes it. create only stores the
 * three providers.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderListFragmentModel_Factory implements Factory<OrderListFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OrderListFragmentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OrderListFragmentModel get() {
    // The repository manager goes in through the constructor because it is passed on to super. The
    // other two dependencies are fields set afterwards.
    OrderListFragmentModel instance = newInstance(repositoryManagerProvider.get());
    OrderListFragmentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OrderListFragmentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OrderListFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OrderListFragmentModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static OrderListFragmentModel newInstance(IRepositoryManager repositoryManager) {
    return new OrderListFragmentModel(repositoryManager);
  }
}
