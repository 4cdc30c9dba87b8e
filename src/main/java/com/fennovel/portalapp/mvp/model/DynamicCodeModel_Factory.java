/*
 * Produces DynamicCodeModel objects for Dagger. get passes a provided repository manager to the
 * constructor. It then sets Gson and Application through DynamicCodeModel_MembersInjector's static
 * setters and returns the model. Every call builds a new model; whether the activity reuses one
 * depends on scoping outside this class.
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
public final class DynamicCodeModel_Factory implements Factory<DynamicCodeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public DynamicCodeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  // The model is constructed first and its fields are filled afterwards, because the setters can
  // only write to an existing object.
  @Override
  public DynamicCodeModel get() {
    DynamicCodeModel instance = newInstance(repositoryManagerProvider.get());
    DynamicCodeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    DynamicCodeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  // Wraps the providers without calling them; the work is put off until get.
  public static DynamicCodeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new DynamicCodeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Skips field injection, so the returned model has null Gson and Application until they are set.
  public static DynamicCodeModel newInstance(IRepositoryManager repositoryManager) {
    return new DynamicCodeModel(repositoryManager);
  }
}
