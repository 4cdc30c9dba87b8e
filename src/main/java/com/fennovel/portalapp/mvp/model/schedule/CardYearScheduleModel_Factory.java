/*
 * Builds CardYearScheduleModel instances for Dagger. get() constructs the model with a repository
 * manager and then writes its Gson and Application fields through the members injector, always in
 * that order. Each call pulls fresh values from all three providers, so sharing depends only on
 * the providers' scopes.
 */
package com.fennovel.portalapp.mvp.model.schedule;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardYearScheduleModel_Factory implements Factory<CardYearScheduleModel> {
  // Feeds the constructor; the Gson and Application providers feed field injection afterwards.
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CardYearScheduleModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CardYearScheduleModel get() {
    // Until the next two lines run, the new model's Gson and Application fields are null.
    CardYearScheduleModel instance = newInstance(repositoryManagerProvider.get());
    CardYearScheduleModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CardYearScheduleModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CardYearScheduleModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CardYearScheduleModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Performs construction only; a caller that stops here must inject the fields itself or leave
  // them null.
  public static CardYearScheduleModel newInstance(IRepositoryManager repositoryManager) {
    return new CardYearScheduleModel(repositoryManager);
  }
}
