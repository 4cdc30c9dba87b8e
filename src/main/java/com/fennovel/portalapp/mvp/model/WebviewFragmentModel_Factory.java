/*
 * Builds WebviewFragmentModel for Dagger in two steps. It constructs the model with the repository
 * manager, then assigns its Gson and Application fields through
 * WebviewFragmentModel_MembersInjector. The three providers are kept from construction, and each
 * one is queried again on every get() call.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebviewFragmentModel_Factory implements Factory<WebviewFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WebviewFragmentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The constructor must run before field injection, so the constructor cannot use mGson or
   * mApplication. The model is only fully set up once this method returns.
   */
  @Override
  public WebviewFragmentModel get() {
    WebviewFragmentModel instance = newInstance(repositoryManagerProvider.get());
    WebviewFragmentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WebviewFragmentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WebviewFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WebviewFragmentModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Static, so the model can be built without a factory instance. It skips field injection
   * entirely, so anyone calling it directly must set both fields.
   */
  public static WebviewFragmentModel newInstance(IRepositoryManager repositoryManager) {
    return new WebviewFragmentModel(repositoryManager);
  }
}
