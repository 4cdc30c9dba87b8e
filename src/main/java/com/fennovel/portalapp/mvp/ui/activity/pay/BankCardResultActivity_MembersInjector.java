/*
 * Gives a BankCardResultActivity its presenter: the constructor, or the static create factory,
 * keeps one Provider, and each injectMembers call takes a BankCardResultPresenter from it and
 * passes it to the shared base-activity injector.
 */
package com.fennovel.portalapp.mvp.ui.activity.pay;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.pay.BankCardResultPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardResultActivity_MembersInjector
    implements MembersInjector<BankCardResultActivity> {
  private final Provider<BankCardResultPresenter> mPresenterProvider;

  public BankCardResultActivity_MembersInjector(
      Provider<BankCardResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BankCardResultActivity> create(
      Provider<BankCardResultPresenter> mPresenterProvider) {
    return new BankCardResultActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BankCardResultActivity instance) {
    // get() is called once per injection, and the base helper stores the result as the activity's
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
