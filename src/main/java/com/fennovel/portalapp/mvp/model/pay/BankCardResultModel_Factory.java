/*
 * Creates BankCardResultModel instances. get calls the constructor with the repository manager,
 * then fills the Gson and Application fields through BankCardResultModel_MembersInjector. Every
 * get draws fresh values from the providers, so any sharing of instances comes from how the
 * providers given to create are scoped.
 */
package com.fennovel.portalapp.mvp.model.pay;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCardResultModel_Factory implements Factory<BankCardResultModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BankCardResultModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BankCardResultModel get() {
    // The order matters. The fields can only be set on an object the constructor has already
    // returned.
    BankCardResultModel instance = newInstance(repositoryManagerProvider.get());
    BankCardResultModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BankCardResultModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BankCardResultModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BankCardResultModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs the constructor alone, leaving the two injected fields for the caller to fill.
   */
  public static BankCardResultModel newInstance(IRepositoryManager repositoryManager) {
    return new BankCardResultModel(repositoryManager);
  }
}
