package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds VerificLoginCodeModel instances for Dagger. get() constructs the model with the
 * repository manager from its provider, then fills the Gson and Application fields through
 * VerificLoginCodeModel_MembersInjector. Every provider is asked again on each get() call, so
 * sharing rests with the providers. create wraps the three providers, and newInstance does
 * construction only.
 */
public final class VerificLoginCodeModel_Factory implements Factory<VerificLoginCodeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VerificLoginCodeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VerificLoginCodeModel get() {
    // Construction comes first because the two inject calls write into the object it returns.
    VerificLoginCodeModel instance = newInstance(repositoryManagerProvider.get());
    VerificLoginCodeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VerificLoginCodeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VerificLoginCodeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VerificLoginCodeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * On an instance made here both injected fields remain null until a setter assigns them.
   */
  public static VerificLoginCodeModel newInstance(IRepositoryManager repositoryManager) {
    return new VerificLoginCodeModel(repositoryManager);
  }
}
