/*
 * Dagger members injector for StartUpActivity. It gets a StartUpPresenter from its provider on
 * each injectMembers call and stores it as the activity's presenter through
 * BaseActivity_MembersInjector.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.StartUpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartUpActivity_MembersInjector implements MembersInjector<StartUpActivity> {
  private final Provider<StartUpPresenter> mPresenterProvider;

  public StartUpActivity_MembersInjector(Provider<StartUpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StartUpActivity> create(
      Provider<StartUpPresenter> mPresenterProvider) {
    // Static factory, equivalent to the constructor.
    return new StartUpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StartUpActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
