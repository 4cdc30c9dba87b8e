/*
 * Creates ServiceChangeHomeModel instances for Dagger. get builds the model from the repository
 * manager, then sets its Gson and Application fields through the static setters of
 * ServiceChangeHomeModel_MembersInjector. Each call to get asks all three providers again, so
 * whether instances are shared depends on the providers passed to create, not on this factory.
 */
package com.fennovel.portalapp.mvp.model.home;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceChangeHomeModel_Factory implements Factory<ServiceChangeHomeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ServiceChangeHomeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ServiceChangeHomeModel get() {
    // Construction has to come first, because field injection needs an existing object. The
    // repository manager is the only constructor argument.
    ServiceChangeHomeModel instance = newInstance(repositoryManagerProvider.get());
    ServiceChangeHomeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ServiceChangeHomeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ServiceChangeHomeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ServiceChangeHomeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only runs the constructor. A caller using this directly must set the Gson and Application
   * fields itself.
   */
  public static ServiceChangeHomeModel newInstance(IRepositoryManager repositoryManager) {
    return new ServiceChangeHomeModel(repositoryManager);
  }
}
