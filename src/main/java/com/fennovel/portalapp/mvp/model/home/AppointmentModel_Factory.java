/*
 * Builds AppointmentModel instances for Dagger: get() runs the constructor with the repository
 * manager, then sets mGson and mApplication through AppointmentModel_MembersInjector.
 */
package com.fennovel.portalapp.mvp.model.home;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppointmentModel_Factory implements Factory<AppointmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AppointmentModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Creates a new model on each call; the two fields are assigned only after construction, in this
   * order.
   */
  @Override
  public AppointmentModel get() {
    AppointmentModel instance = newInstance(repositoryManagerProvider.get());
    AppointmentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AppointmentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the three providers.
   */
  public static AppointmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AppointmentModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs without field injection, so mGson and mApplication stay null until injected.
   */
  public static AppointmentModel newInstance(IRepositoryManager repositoryManager) {
    return new AppointmentModel(repositoryManager);
  }
}
