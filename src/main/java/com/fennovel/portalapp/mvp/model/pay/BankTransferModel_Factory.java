/*
 * Creates BankTransferModel instances for Dagger. get constructs the model with the repository
 * manager, then sets its Gson and Application fields through BankTransferModel_MembersInjector.
 * All three providers are asked again on every get, so reuse of instances is decided by the
 * providers handed to create.
 */
package com.fennovel.portalapp.mvp.model.pay;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankTransferModel_Factory implements Factory<BankTransferModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BankTransferModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BankTransferModel get() {
    // Field injection can only happen after the constructor returns. The model must be built
    // before the two setters run.
    BankTransferModel instance = newInstance(repositoryManagerProvider.get());
    BankTransferModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BankTransferModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BankTransferModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BankTransferModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection entirely. The returned model still needs mGson and mApplication set
   * before anything relies on them.
   */
  public static BankTransferModel newInstance(IRepositoryManager repositoryManager) {
    return new BankTransferModel(repositoryManager);
  }
}
