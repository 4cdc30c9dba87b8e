/*
 * Dagger members injector for VerificCodeFragment. It keeps a provider of VerificCodePresenter.
 * Each time injectMembers runs, it takes one presenter from that provider and passes it, with the
 * fragment, to the base fragment injector, which sets the presenter field.
 */
package com.fennovel.portalapp.mvp.ui.fragment.login;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.login.VerificCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class VerificCodeFragment_MembersInjector implements MembersInjector<VerificCodeFragment> {
  private final Provider<VerificCodePresenter> mPresenterProvider;

  public VerificCodeFragment_MembersInjector(Provider<VerificCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VerificCodeFragment> create(
      Provider<VerificCodePresenter> mPresenterProvider) {
    return new VerificCodeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VerificCodeFragment instance) {
    // get is called here rather than in the constructor, so the presenter is obtained only when
    // the fragment is injected.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
