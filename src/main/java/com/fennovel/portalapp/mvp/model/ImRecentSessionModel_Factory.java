/*
 * Produces ImRecentSessionModel instances: get() calls the constructor with the repository
 * manager, then sets mGson and mApplication through ImRecentSessionModel_MembersInjector. The
 * three providers are stored once, and each get() call queries each of them once, so repeated
 * calls return separately constructed models.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImRecentSessionModel_Factory implements Factory<ImRecentSessionModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ImRecentSessionModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ImRecentSessionModel get() {
    // Injection follows construction, so the ImRecentSessionModel constructor sees mGson and
    // mApplication as null.
    ImRecentSessionModel instance = newInstance(repositoryManagerProvider.get());
    ImRecentSessionModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ImRecentSessionModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ImRecentSessionModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ImRecentSessionModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only path; the result has no Gson or Application until something injects them.
   */
  public static ImRecentSessionModel newInstance(IRepositoryManager repositoryManager) {
    return new ImRecentSessionModel(repositoryManager);
  }
}
