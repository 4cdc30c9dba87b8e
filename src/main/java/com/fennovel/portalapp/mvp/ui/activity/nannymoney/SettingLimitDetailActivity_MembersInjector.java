/*
 * Dagger members injector for SettingLimitDetailActivity. It holds a presenter provider, and
 * injectMembers takes one presenter from it and assigns it through the base activity's injector.
 */
package com.fennovel.portalapp.mvp.ui.activity.nannymoney;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.SettingLimitDetailActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingLimitDetailActivity_MembersInjector implements MembersInjector<SettingLimitDetailActivity> {
  private final Provider<SettingLimitDetailActivityPresenter> mPresenterProvider;

  public SettingLimitDetailActivity_MembersInjector(
      Provider<SettingLimitDetailActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingLimitDetailActivity> create(
      Provider<SettingLimitDetailActivityPresenter> mPresenterProvider) {
    return new SettingLimitDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingLimitDetailActivity instance) {
    // The provider is asked on each call, so the presenter's binding scope decides whether
    // instances are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
