/*
 * Supplies an AppointmentFragment with its presenter. The injector keeps the provider it was built
 * with, and each injectMembers call takes one presenter from that provider and passes it to the
 * base fragment's presenter setter.
 */
package com.fennovel.portalapp.mvp.ui.fragment.home;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.home.AppointmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppointmentFragment_MembersInjector implements MembersInjector<AppointmentFragment> {
  private final Provider<AppointmentPresenter> mPresenterProvider;

  public AppointmentFragment_MembersInjector(Provider<AppointmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppointmentFragment> create(
      Provider<AppointmentPresenter> mPresenterProvider) {
    return new AppointmentFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AppointmentFragment instance) {
    // get() is called once per injection, so whether two fragments share one presenter depends on
    // how the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
