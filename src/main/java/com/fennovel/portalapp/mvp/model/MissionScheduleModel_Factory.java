/*
 * Supplies MissionScheduleModel to Dagger by constructing it with the IRepositoryManager and then
 * writing Gson and Application through MissionScheduleModel_MembersInjector. Each get() draws a
 * new value from all three providers, so whether calls share objects depends on how those
 * providers were scoped when passed to create.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MissionScheduleModel_Factory implements Factory<MissionScheduleModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MissionScheduleModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MissionScheduleModel get() {
    // Built before the two field writes that follow, which need an existing instance.
    MissionScheduleModel instance = newInstance(repositoryManagerProvider.get());
    MissionScheduleModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MissionScheduleModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MissionScheduleModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MissionScheduleModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Static constructor path with no field injection, so Gson and Application are null on the
   * returned model.
   */
  public static MissionScheduleModel newInstance(
      IRepositoryManager repositoryManager) {
    return new MissionScheduleModel(repositoryManager);
  }
}
