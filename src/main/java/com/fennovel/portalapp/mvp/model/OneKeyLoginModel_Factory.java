/*
 * Builds OneKeyLoginModel instances for Dagger. get constructs the model with a repository
 * manager, then sets its Gson and Application fields through the members-injector's static
 * setters, so a model returned here has both fields filled. Each get call asks all three providers
 * again and returns a new instance. create only wraps the providers, and newInstance builds the
 * bare model without field injection.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OneKeyLoginModel_Factory implements Factory<OneKeyLoginModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OneKeyLoginModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OneKeyLoginModel get() {
    // The constructor runs first and the fields are set after it, so the Gson and Application
    // fields are still unset while the BaseModel constructor runs.
    OneKeyLoginModel instance = newInstance(repositoryManagerProvider.get());
    OneKeyLoginModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OneKeyLoginModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OneKeyLoginModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OneKeyLoginModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static OneKeyLoginModel newInstance(IRepositoryManager repositoryManager) {
    return new OneKeyLoginModel(repositoryManager);
  }
}
