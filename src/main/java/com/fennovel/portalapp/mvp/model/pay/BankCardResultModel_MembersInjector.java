/*
 * Injects Gson and Application into an existing BankCardResultModel. injectMembers reads each
 * provider once per call and delegates to the static setters. BankCardResultModel_Factory.get also
 * calls those setters right after construction.
 */
package com.fennovel.portalapp.mvp.model.pay;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardResultModel_MembersInjector implements MembersInjector<BankCardResultModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BankCardResultModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BankCardResultModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BankCardResultModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BankCardResultModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-visible field with no null check. This overwrites any value set earlier,
   * including a null left by onDestroy.
   */
  public static void injectMGson(BankCardResultModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BankCardResultModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
