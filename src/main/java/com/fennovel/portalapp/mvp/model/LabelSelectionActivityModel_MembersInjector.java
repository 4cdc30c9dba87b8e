/*
 * Writes the two field-injected dependencies into LabelSelectionActivityModel. injectMembers pulls
 * one value from each stored provider, while the static setters let the factory do the same with
 * values it already holds. The target fields are package-private, so these setters can only assign
 * them because they live in the same package.
 */
package com.fennovel.portalapp.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LabelSelectionActivityModel_MembersInjector implements MembersInjector<LabelSelectionActivityModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LabelSelectionActivityModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LabelSelectionActivityModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LabelSelectionActivityModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LabelSelectionActivityModel instance) {
    // Each provider is queried once per call, Gson before Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(LabelSelectionActivityModel instance, Gson mGson) {
    // A plain assignment that overwrites any earlier value, null included.
    instance.mGson = mGson;
  }

  public static void injectMApplication(LabelSelectionActivityModel instance,
      Application mApplication) {
    instance.mApplication = mApplication;
  }
}
