/*
 * Creates BrandNewWaterfallModel objects for Dagger. The three providers are fixed at
 * construction. get builds the model from the repository manager and then sets Gson and
 * Application through the static setters of BrandNewWaterfallModel_MembersInjector. No instance is
 * cached here, so two get calls give two separate models.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrandNewWaterfallModel_Factory implements Factory<BrandNewWaterfallModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BrandNewWaterfallModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  // Constructs before injecting, because the setters write fields of an existing object; a failure
  // in either provider call leaves that model only partly set up.
  @Override
  public BrandNewWaterfallModel get() {
    BrandNewWaterfallModel instance = newInstance(repositoryManagerProvider.get());
    BrandNewWaterfallModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BrandNewWaterfallModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  // Only stores the providers; no provider is called until get runs.
  public static BrandNewWaterfallModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BrandNewWaterfallModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Uses only the constructor, leaving Gson and Application null until they are injected.
  public static BrandNewWaterfallModel newInstance(IRepositoryManager repositoryManager) {
    return new BrandNewWaterfallModel(repositoryManager);
  }
}
