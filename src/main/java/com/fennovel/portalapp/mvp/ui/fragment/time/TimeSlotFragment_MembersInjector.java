/*
 * Gives a TimeSlotFragment its presenter: each injectMembers call pulls one from the provider and
 * passes it to the base fragment's injector, which sets the presenter field.
 */
package com.fennovel.portalapp.mvp.ui.fragment.time;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.TimeSlotPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimeSlotFragment_MembersInjector implements MembersInjector<TimeSlotFragment> {
  private final Provider<TimeSlotPresenter> mPresenterProvider;

  public TimeSlotFragment_MembersInjector(Provider<TimeSlotPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TimeSlotFragment> create(
      Provider<TimeSlotPresenter> mPresenterProvider) {
    return new TimeSlotFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TimeSlotFragment instance) {
    // The presenter comes from the provider on every call, so the provider's scope decides whether
    // injections share one presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
