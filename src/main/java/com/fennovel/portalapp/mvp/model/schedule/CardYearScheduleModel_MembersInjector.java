/*
 * Writes the Gson and Application fields of CardYearScheduleModel straight into the instance. The
 * static inject methods serve both the factory, right after construction, and injectMembers, for
 * an instance made elsewhere.
 */
package com.fennovel.portalapp.mvp.model.schedule;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardYearScheduleModel_MembersInjector
    implements MembersInjector<CardYearScheduleModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CardYearScheduleModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CardYearScheduleModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CardYearScheduleModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CardYearScheduleModel instance) {
    // One get() per provider per call, in the order Gson then Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  // Direct field access needs the model's field to be non-private and this class to sit in the
  // same package.
  public static void injectMGson(CardYearScheduleModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CardYearScheduleModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
