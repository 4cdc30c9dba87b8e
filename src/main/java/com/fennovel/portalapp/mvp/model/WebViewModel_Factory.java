/*
 * Builds WebViewModel for Dagger. get() first runs constructor injection with the repository
 * manager and then sets the Gson and Application fields through the members injector, so the
 * object is complete only when get() returns. The providers are stored at construction, and each
 * one is asked for a value on every get() call.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewModel_Factory implements Factory<WebViewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WebViewModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * The order matters: the instance must exist before its fields can be injected, which is why the
   * injected fields are not yet set inside the constructor.
   */
  @Override
  public WebViewModel get() {
    WebViewModel instance = newInstance(repositoryManagerProvider.get());
    WebViewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WebViewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WebViewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WebViewModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Static, so the object can be built without a factory instance. It does no field injection, so
   * a caller using it directly must set the fields itself.
   */
  public static WebViewModel newInstance(IRepositoryManager repositoryManager) {
    return new WebViewModel(repositoryManager);
  }
}
