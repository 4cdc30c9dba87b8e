/*
 * Sets the presenter on a WeekCalendarFragment by fetching one from the provider and passing it to
 * the base fragment's injector, which writes the presenter field.
 */
package com.fennovel.portalapp.mvp.ui.fragment.time;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.WeekCalendarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeekCalendarFragment_MembersInjector implements MembersInjector<WeekCalendarFragment> {
  private final Provider<WeekCalendarPresenter> mPresenterProvider;

  public WeekCalendarFragment_MembersInjector(
      Provider<WeekCalendarPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WeekCalendarFragment> create(
      Provider<WeekCalendarPresenter> mPresenterProvider) {
    return new WeekCalendarFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WeekCalendarFragment instance) {
    // Nothing else is injected: only the presenter reaches the fragment, taken fresh from the
    // provider on each call.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
