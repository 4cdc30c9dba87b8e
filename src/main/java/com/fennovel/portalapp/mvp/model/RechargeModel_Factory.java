/*
 * Produces RechargeModel objects for Dagger. get calls newInstance with the repository manager
 * from its provider, fills Gson and Application with the members-injector's static setters, and
 * returns the model. Every get asks the three providers again and yields a new instance. create
 * only stores the providers, and newInstance alone leaves the injected fields null.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RechargeModel_Factory implements Factory<RechargeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RechargeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RechargeModel get() {
    // Order matters here: the object must exist before its fields can be set, and the constructor
    // needs the repository manager.
    RechargeModel instance = newInstance(repositoryManagerProvider.get());
    RechargeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RechargeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RechargeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RechargeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static RechargeModel newInstance(IRepositoryManager repositoryManager) {
    return new RechargeModel(repositoryManager);
  }
}
