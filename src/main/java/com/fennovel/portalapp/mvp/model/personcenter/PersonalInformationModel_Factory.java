/*
 * Builds PersonalInformationModel instances for Dagger in two fixed steps. get() first constructs
 * the model with a repository manager, then fills its Gson and Application fields through the
 * members injector's static methods. Every get() reads all three providers again, so whether
 * instances share values depends on how those providers are scoped. create() is only a static
 * shortcut for the constructor.
 */
package com.fennovel.portalapp.mvp.model.personcenter;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersonalInformationModel_Factory implements Factory<PersonalInformationModel> {
  // Supplies the only constructor argument; the other two providers feed field injection.
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PersonalInformationModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PersonalInformationModel get() {
    // The order matters: the model exists with null Gson and Application fields until the next two
    // lines write them.
    PersonalInformationModel instance = newInstance(repositoryManagerProvider.get());
    PersonalInformationModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PersonalInformationModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PersonalInformationModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PersonalInformationModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Only constructs the model, so a caller using this alone gets mGson and mApplication left null.
  public static PersonalInformationModel newInstance(IRepositoryManager repositoryManager) {
    return new PersonalInformationModel(repositoryManager);
  }
}
