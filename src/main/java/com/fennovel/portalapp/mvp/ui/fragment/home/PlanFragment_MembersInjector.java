/*
 * Supplies PlanFragment with its presenter: it keeps a presenter provider and, when injectMembers
 * runs, passes the provider's value to the base fragment injector to set mPresenter.
 */
package com.fennovel.portalapp.mvp.ui.fragment.home;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.home.PlanPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanFragment_MembersInjector implements MembersInjector<PlanFragment> {
  private final Provider<PlanPresenter> mPresenterProvider;

  public PlanFragment_MembersInjector(Provider<PlanPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory returning a new injector wrapping the given provider.
   */
  public static MembersInjector<PlanFragment> create(
      Provider<PlanPresenter> mPresenterProvider) {
    return new PlanFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PlanFragment instance) {
    // Calls the provider on every injection, so whether a fresh presenter results depends on how
    // it is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
