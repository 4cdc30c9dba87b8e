/*
 * Dagger members injector for MonthCalendarFragment. It stores a MonthCalendarPresenter provider,
 * and each injectMembers call takes a presenter from it and passes that presenter, with the
 * fragment, to the base fragment injector, which fills the presenter field.
 */
package com.fennovel.portalapp.mvp.ui.fragment.time;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.MonthCalendarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MonthCalendarFragment_MembersInjector
    implements MembersInjector<MonthCalendarFragment> {
  private final Provider<MonthCalendarPresenter> mPresenterProvider;

  public MonthCalendarFragment_MembersInjector(
      Provider<MonthCalendarPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MonthCalendarFragment> create(
      Provider<MonthCalendarPresenter> mPresenterProvider) {
    return new MonthCalendarFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MonthCalendarFragment instance) {
    // The presenter is fetched from the provider on each call, not at construction.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
