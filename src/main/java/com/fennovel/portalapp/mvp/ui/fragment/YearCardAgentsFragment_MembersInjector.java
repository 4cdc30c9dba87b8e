/*
 * Supplies YearCardAgentsFragment with its presenter. The injector holds a Provider, and each
 * injectMembers call takes one presenter from it and passes it to
 * BaseFragment_MembersInjector.injectMPresenter, which sets the fragment's presenter field.
 */
package com.fennovel.portalapp.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.YearCardAgentsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YearCardAgentsFragment_MembersInjector
    implements MembersInjector<YearCardAgentsFragment> {
  private final Provider<YearCardAgentsPresenter> mPresenterProvider;

  public YearCardAgentsFragment_MembersInjector(
      Provider<YearCardAgentsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<YearCardAgentsFragment> create(
      Provider<YearCardAgentsPresenter> mPresenterProvider) {
    return new YearCardAgentsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(YearCardAgentsFragment instance) {
    // Whether get returns a new or a shared presenter depends on the provider's binding, not on
    // this class.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
