/*
 * Injects a MoreOrderListActivity for Dagger: injectMembers takes one presenter from the provider
 * and passes it to the base activity's presenter setter.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.MoreOrderListActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreOrderListActivity_MembersInjector implements MembersInjector<MoreOrderListActivity> {
  private final Provider<MoreOrderListActivityPresenter> mPresenterProvider;

  public MoreOrderListActivity_MembersInjector(
      Provider<MoreOrderListActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Wraps the given provider; each injectMembers call asks it for a presenter.
   */
  public static MembersInjector<MoreOrderListActivity> create(
      Provider<MoreOrderListActivityPresenter> mPresenterProvider) {
    return new MoreOrderListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MoreOrderListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
