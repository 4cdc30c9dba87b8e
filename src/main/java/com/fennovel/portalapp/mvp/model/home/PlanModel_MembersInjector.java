/*
 * Fills the Gson and Application fields of an existing PlanModel from two providers. injectMembers
 * assigns both at once, while the static methods assign one field each and are used by the model's
 * factory after construction.
 */
package com.fennovel.portalapp.mvp.model.home;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanModel_MembersInjector implements MembersInjector<PlanModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PlanModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PlanModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PlanModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PlanModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * The direct write needs mGson to be package-private and this class to share PlanModel's
   * package.
   */
  public static void injectMGson(PlanModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(PlanModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
