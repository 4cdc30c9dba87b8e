/*
 * Fills the Gson and Application fields of an existing BankTransferModel. injectMembers pulls a
 * value from each provider and hands it to the static setters, which BankTransferModel_Factory
 * also calls directly after construction.
 */
package com.fennovel.portalapp.mvp.model.pay;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankTransferModel_MembersInjector implements MembersInjector<BankTransferModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BankTransferModel_MembersInjector(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BankTransferModel> create(Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BankTransferModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BankTransferModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain assignment to the package-visible field. A null value is accepted, and any earlier value
   * is replaced.
   */
  public static void injectMGson(BankTransferModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BankTransferModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
