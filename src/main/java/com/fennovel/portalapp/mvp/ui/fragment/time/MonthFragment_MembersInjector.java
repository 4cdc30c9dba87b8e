/*
 * Dagger members injector for MonthFragment. It keeps a MonthPresenter provider, and injectMembers
 * takes a presenter from it and hands it with the fragment to the base fragment injector, which
 * sets the presenter field.
 */
package com.fennovel.portalapp.mvp.ui.fragment.time;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.MonthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MonthFragment_MembersInjector implements MembersInjector<MonthFragment> {
  private final Provider<MonthPresenter> mPresenterProvider;

  public MonthFragment_MembersInjector(Provider<MonthPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MonthFragment> create(
      Provider<MonthPresenter> mPresenterProvider) {
    return new MonthFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MonthFragment instance) {
    // The presenter is obtained per call rather than when the injector is built.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
