/*
 * Dagger members injector for EveryDayFragment. It holds an EveryDayPresenter provider, and its
 * injectMembers takes a presenter from it and passes it with the fragment to the base fragment
 * injector, which sets the presenter field.
 */
package com.fennovel.portalapp.mvp.ui.fragment.time;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.EveryDayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class EveryDayFragment_MembersInjector implements MembersInjector<EveryDayFragment> {
  /**
   * Set once by the constructor or by create and never reassigned.
   */
  private final Provider<EveryDayPresenter> mPresenterProvider;

  public EveryDayFragment_MembersInjector(Provider<EveryDayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EveryDayFragment> create(
      Provider<EveryDayPresenter> mPresenterProvider) {
    return new EveryDayFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EveryDayFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
