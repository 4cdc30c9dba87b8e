/*
 * Builds BrandNewFragmentModel objects for Dagger. It keeps providers for the repository manager,
 * Gson and Application. get constructs a model through newInstance and then sets the two fields
 * using the static setters of BrandNewFragmentModel_MembersInjector. Every get call returns a new
 * object made from freshly provided values.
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
public final class BrandNewFragmentModel_Factory implements Factory<BrandNewFragmentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BrandNewFragmentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  // Order matters here: the constructor needs the repository manager, and the field setters need
  // the finished object. The returned model has all three dependencies in place.
  @Override
  public BrandNewFragmentModel get() {
    BrandNewFragmentModel instance = newInstance(repositoryManagerProvider.get());
    BrandNewFragmentModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BrandNewFragmentModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  // Only wraps the three providers; nothing is constructed until get is called.
  public static BrandNewFragmentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BrandNewFragmentModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Runs the constructor alone; Gson and Application remain null until they are set separately.
  public static BrandNewFragmentModel newInstance(IRepositoryManager repositoryManager) {
    return new BrandNewFragmentModel(repositoryManager);
  }
}
