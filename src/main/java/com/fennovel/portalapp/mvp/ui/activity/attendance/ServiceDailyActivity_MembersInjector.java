/*
 * Fills in the presenter of a ServiceDailyActivity for Dagger. create and the constructor only
 * store the provider. injectMembers asks the provider for a ServiceDailyPresenter on every call
 * and hands it, with the activity, to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.fennovel.portalapp.mvp.ui.activity.attendance;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.attendance.ServiceDailyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceDailyActivity_MembersInjector implements MembersInjector<ServiceDailyActivity> {
  private final Provider<ServiceDailyPresenter> mPresenterProvider;

  public ServiceDailyActivity_MembersInjector(Provider<ServiceDailyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ServiceDailyActivity> create(
      Provider<ServiceDailyPresenter> mPresenterProvider) {
    return new ServiceDailyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ServiceDailyActivity instance) {
    // The provider, not this class, decides whether each call returns a new presenter or a shared
    // one.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
