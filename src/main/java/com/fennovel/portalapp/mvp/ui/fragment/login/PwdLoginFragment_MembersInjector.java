/*
 * Dagger members injector for PwdLoginFragment. It keeps a presenter provider, and each
 * injectMembers call takes a presenter from it and stores it in the base fragment's mPresenter.
 */
package com.fennovel.portalapp.mvp.ui.fragment.login;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.login.PwdLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PwdLoginFragment_MembersInjector implements MembersInjector<PwdLoginFragment> {
  private final Provider<PwdLoginPresenter> mPresenterProvider;

  public PwdLoginFragment_MembersInjector(Provider<PwdLoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PwdLoginFragment> create(
      Provider<PwdLoginPresenter> mPresenterProvider) {
    return new PwdLoginFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PwdLoginFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
