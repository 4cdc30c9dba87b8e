/*
 * Supplies an OrderListActivity with its presenter: each injectMembers call takes a fresh instance
 * from the provider and passes it to the base activity's presenter setter.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.OrderListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListActivity_MembersInjector implements MembersInjector<OrderListActivity> {
  private final Provider<OrderListPresenter> mPresenterProvider;

  public OrderListActivity_MembersInjector(Provider<OrderListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderListActivity> create(
      Provider<OrderListPresenter> mPresenterProvider) {
    return new OrderListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderListActivity instance) {
    // Each call asks the provider again, so the provider's scope decides whether instances are
    // shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
