/*
 * Supplies YearScheduleFragment with its presenter. The injector holds a Provider, and each
 * injectMembers call takes one presenter from it and passes it to
 * BaseFragment_MembersInjector.injectMPresenter, which sets the fragment's presenter field.
 */
package com.fennovel.portalapp.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.YearSchedulePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YearScheduleFragment_MembersInjector
    implements MembersInjector<YearScheduleFragment> {
  private final Provider<YearSchedulePresenter> mPresenterProvider;

  public YearScheduleFragment_MembersInjector(
      Provider<YearSchedulePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<YearScheduleFragment> create(
      Provider<YearSchedulePresenter> mPresenterProvider) {
    return new YearScheduleFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(YearScheduleFragment instance) {
    // Whether get returns a new or a shared presenter depends on the provider's binding, not on
    // this class.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
