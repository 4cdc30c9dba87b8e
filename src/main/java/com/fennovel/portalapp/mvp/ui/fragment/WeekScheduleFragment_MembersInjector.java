/*
 * A Dagger members injector holds a provider of WeekSchedulePresenter; each injectMembers call
 * takes one presenter from it and passes it with the fragment to BaseFragment_MembersInjector,
 * which sets the fragment's presenter.
 */
package com.fennovel.portalapp.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.WeekSchedulePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeekScheduleFragment_MembersInjector implements MembersInjector<WeekScheduleFragment> {
  private final Provider<WeekSchedulePresenter> mPresenterProvider;

  public WeekScheduleFragment_MembersInjector(Provider<WeekSchedulePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WeekScheduleFragment> create(
      Provider<WeekSchedulePresenter> mPresenterProvider) {
    return new WeekScheduleFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WeekScheduleFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
