/*
 * Makes PwdLoginModel objects for Dagger. newInstance runs the constructor with a repository
 * manager, and get follows it by setting Gson and Application through the members-injector's
 * static setters before returning. Each get asks all three providers again and builds a new model.
 * create only holds the providers, and a model from newInstance alone has null Gson and
 * Application fields.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PwdLoginModel_Factory implements Factory<PwdLoginModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PwdLoginModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PwdLoginModel get() {
    // Constructor injection comes first so that the instance exists before its fields are written.
    PwdLoginModel instance = newInstance(repositoryManagerProvider.get());
    PwdLoginModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PwdLoginModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PwdLoginModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PwdLoginModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static PwdLoginModel newInstance(IRepositoryManager repositoryManager) {
    return new PwdLoginModel(repositoryManager);
  }
}
