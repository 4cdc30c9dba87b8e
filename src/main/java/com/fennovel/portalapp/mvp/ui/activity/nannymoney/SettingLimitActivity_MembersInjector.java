/*
 * Sets the presenter on a SettingLimitActivity. Each injectMembers call takes a
 * SettingLimitActivityPresenter from the Provider and stores it through
 * BaseActivity_MembersInjector.injectMPresenter. The static create method is equivalent to calling
 * the constructor.
 */
package com.fennovel.portalapp.mvp.ui.activity.nannymoney;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.SettingLimitActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingLimitActivity_MembersInjector
    implements MembersInjector<SettingLimitActivity> {
  private final Provider<SettingLimitActivityPresenter> mPresenterProvider;

  public SettingLimitActivity_MembersInjector(
      Provider<SettingLimitActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingLimitActivity> create(
      Provider<SettingLimitActivityPresenter> mPresenterProvider) {
    return new SettingLimitActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingLimitActivity instance) {
    // The provider is asked on every call, so sharing of the presenter depends on that provider's
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
