package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds VerificSendCodeModel instances for Dagger. get() calls the constructor with a repository
 * manager from its provider, then injects the Gson and Application fields through
 * VerificSendCodeModel_MembersInjector. Each get() call asks every provider again, so whether one
 * instance is shared is up to the providers. create keeps the three providers, and newInstance
 * injects no fields.
 */
public final class VerificSendCodeModel_Factory implements Factory<VerificSendCodeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VerificSendCodeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VerificSendCodeModel get() {
    // The setters that follow need this instance, so construction has to happen first.
    VerificSendCodeModel instance = newInstance(repositoryManagerProvider.get());
    VerificSendCodeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VerificSendCodeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VerificSendCodeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VerificSendCodeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Both mGson and mApplication stay null on an instance created here until they are injected.
   */
  public static VerificSendCodeModel newInstance(IRepositoryManager repositoryManager) {
    return new VerificSendCodeModel(repositoryManager);
  }
}
