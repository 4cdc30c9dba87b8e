/*
 * Creates CameraModel instances. get passes the repository manager to the constructor, then
 * injects Gson and Application through CameraModel_MembersInjector. Every get requests new values
 * from the providers, so instance sharing rests on the providers given to create.
 */
package com.fennovel.portalapp.mvp.model.pay;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraModel_Factory implements Factory<CameraModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CameraModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CameraModel get() {
    // Constructor first, fields second. The setters need the object the constructor returns.
    CameraModel instance = newInstance(repositoryManagerProvider.get());
    CameraModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CameraModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CameraModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CameraModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Uses the constructor only. The caller is left to supply the Gson and Application fields.
   */
  public static CameraModel newInstance(IRepositoryManager repositoryManager) {
    return new CameraModel(repositoryManager);
  }
}
