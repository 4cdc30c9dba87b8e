/*
 * Dagger members injector for TimeAllFragment. It keeps a TimeAllPresenter provider, and
 * injectMembers takes a presenter from it and passes it with the fragment to the base fragment
 * injector, which sets the presenter field.
 */
package com.fennovel.portalapp.mvp.ui.fragment.time;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.TimeAllPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class TimeAllFragment_MembersInjector implements MembersInjector<TimeAllFragment> {
  private final Provider<TimeAllPresenter> mPresenterProvider;

  public TimeAllFragment_MembersInjector(Provider<TimeAllPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TimeAllFragment> create(
      Provider<TimeAllPresenter> mPresenterProvider) {
    return new TimeAllFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TimeAllFragment instance) {
    // The presenter is obtained per call rather than when the injector is built.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
