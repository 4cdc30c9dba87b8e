/*
 * Fills the two field-injected members of PersonalInformationModel, Gson and Application, by
 * writing the fields directly. The factory calls the static inject methods right after it
 * constructs a model. injectMembers does the same for an instance that was built some other way.
 */
package com.fennovel.portalapp.mvp.model.personcenter;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersonalInformationModel_MembersInjector
    implements MembersInjector<PersonalInformationModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PersonalInformationModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PersonalInformationModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PersonalInformationModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PersonalInformationModel instance) {
    // Takes one value from each provider on every call, Gson first, then Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Writes the package-private field directly, which only works because this class shares the
  // model's package.
  public static void injectMGson(PersonalInformationModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PersonalInformationModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
