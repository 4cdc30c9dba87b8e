/*
 * Sets the presenter on a VerificSendCodeActivity. Each injectMembers call takes a presenter from
 * the Provider and stores it through BaseActivity_MembersInjector.injectMPresenter. The static
 * create method is equivalent to calling the constructor.
 */
package com.fennovel.portalapp.mvp.ui.activity.login;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.login.VerificSendCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificSendCodeActivity_MembersInjector
    implements MembersInjector<VerificSendCodeActivity> {
  private final Provider<VerificSendCodePresenter> mPresenterProvider;

  public VerificSendCodeActivity_MembersInjector(
      Provider<VerificSendCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VerificSendCodeActivity> create(
      Provider<VerificSendCodePresenter> mPresenterProvider) {
    return new VerificSendCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VerificSendCodeActivity instance) {
    // The provider is queried on every call, so whether instances are shared depends on how that
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
