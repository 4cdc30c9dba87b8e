/*
 * Dagger members injector for VerificLoginCodeFragment. The constructor stores a
 * VerificLoginCodePresenter provider. injectMembers takes a presenter from it and hands it, with
 * the fragment, to the base fragment injector, which assigns the presenter field.
 */
package com.fennovel.portalapp.mvp.ui.fragment.login;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.login.VerificLoginCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class VerificLoginCodeFragment_MembersInjector
    implements MembersInjector<VerificLoginCodeFragment> {
  private final Provider<VerificLoginCodePresenter> mPresenterProvider;

  public VerificLoginCodeFragment_MembersInjector(
      Provider<VerificLoginCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VerificLoginCodeFragment> create(
      Provider<VerificLoginCodePresenter> mPresenterProvider) {
    return new VerificLoginCodeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VerificLoginCodeFragment instance) {
    // The presenter is fetched on each injectMembers call, not when the injector is built.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
