/*
 * Dagger members injector for the month schedule fragment. create wraps a presenter Provider, and
 * each injectMembers call takes a presenter from it and passes it to BaseFragment's injector,
 * which sets mPresenter.
 */
package com.fennovel.portalapp.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.MonthSchedulePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthScheduleFragment_MembersInjector implements MembersInjector<MonthScheduleFragment> {
  private final Provider<MonthSchedulePresenter> mPresenterProvider;

  public MonthScheduleFragment_MembersInjector(Provider<MonthSchedulePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MonthScheduleFragment> create(Provider<MonthSchedulePresenter> mPresenterProvider) {
    return new MonthScheduleFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MonthScheduleFragment instance) {
    // Runs once per injection, and mPresenter must be set this way before initData uses it.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
