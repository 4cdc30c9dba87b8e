/*
 * Sets the presenter on a TransferOutActivity. injectMembers takes one presenter from the provider
 * and passes it to the base activity's helper, which assigns mPresenter. create is the static
 * factory for building this injector.
 */
package com.fennovel.portalapp.mvp.ui.activity.rechargewithdrawal;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.TransferOutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferOutActivity_MembersInjector implements MembersInjector<TransferOutActivity> {
  /**
   * Asked once for each injectMembers call, so the provider's scope decides whether activities
   * share a presenter.
   */
  private final Provider<TransferOutPresenter> mPresenterProvider;

  public TransferOutActivity_MembersInjector(Provider<TransferOutPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TransferOutActivity> create(
      Provider<TransferOutPresenter> mPresenterProvider) {
    return new TransferOutActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TransferOutActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
