/*
 * Builds LabelSelectionActivityModel for Dagger in two stages. The constructor receives the
 * IRepositoryManager, then Gson and Application are written into the fields through
 * LabelSelectionActivityModel_MembersInjector. Every get() asks each provider again, so whether
 * instances are shared depends on the providers passed to create, not on this class.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LabelSelectionActivityModel_Factory implements Factory<LabelSelectionActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LabelSelectionActivityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LabelSelectionActivityModel get() {
    // The instance must exist before the two field writes below, and its fields stay null until
    // both have run.
    LabelSelectionActivityModel instance = newInstance(repositoryManagerProvider.get());
    LabelSelectionActivityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LabelSelectionActivityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LabelSelectionActivityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LabelSelectionActivityModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Static and separate from get(), so a caller can build the model from the constructor
   * dependency alone; the injected fields are then left null.
   */
  public static LabelSelectionActivityModel newInstance(
      IRepositoryManager repositoryManager) {
    return new LabelSelectionActivityModel(repositoryManager);
  }
}
