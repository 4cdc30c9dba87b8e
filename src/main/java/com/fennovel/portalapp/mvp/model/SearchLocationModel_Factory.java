/*
 * Produces SearchLocationModel objects by constructing one with the IRepositoryManager from its
 * provider. It then sets the model's Gson and Application fields through
 * SearchLocationModel_MembersInjector's static setters. create only stores the three providers and
 * reads nothing from them until get() runs, and every get() builds a new model.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchLocationModel_Factory implements Factory<SearchLocationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SearchLocationModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SearchLocationModel get() {
    // The repository manager goes through the constructor, which hands it to BaseModel. The other
    // two values are fields and can only be set once the object exists.
    SearchLocationModel instance = newInstance(repositoryManagerProvider.get());
    SearchLocationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SearchLocationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SearchLocationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SearchLocationModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This returns a model whose mGson and mApplication are still null.
   */
  public static SearchLocationModel newInstance(IRepositoryManager repositoryManager) {
    return new SearchLocationModel(repositoryManager);
  }
}
