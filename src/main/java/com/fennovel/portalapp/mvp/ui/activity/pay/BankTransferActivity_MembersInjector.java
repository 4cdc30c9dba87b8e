/*
 * Gives a BankTransferActivity its presenter: a Provider is kept from construction or from create,
 * and each injectMembers call passes one BankTransferPresenter to the base-activity injector.
 */
package com.fennovel.portalapp.mvp.ui.activity.pay;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.pay.BankTransferPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankTransferActivity_MembersInjector
    implements MembersInjector<BankTransferActivity> {
  private final Provider<BankTransferPresenter> mPresenterProvider;

  public BankTransferActivity_MembersInjector(
      Provider<BankTransferPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BankTransferActivity> create(
      Provider<BankTransferPresenter> mPresenterProvider) {
    return new BankTransferActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BankTransferActivity instance) {
    // get() runs on every injection, and the helper stores the result as the activity's
    // mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
