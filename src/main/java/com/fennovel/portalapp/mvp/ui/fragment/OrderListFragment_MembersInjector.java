/*
 * Injects the presenter into an OrderListFragment. create wraps a Provider, and each injectMembers
 * call takes one presenter from it and passes it, with the fragment, to
 * BaseFragment_MembersInjector.injectMPresenter, which sets the fragment's presenter.
 */
package com.fennovel.portalapp.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.OrderListFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListFragment_MembersInjector implements MembersInjector<OrderListFragment> {
  private final Provider<OrderListFragmentPresenter> mPresenterProvider;

  public OrderListFragment_MembersInjector(
      Provider<OrderListFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderListFragment> create(
      Provider<OrderListFragmentPresenter> mPresenterProvider) {
    return new OrderListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderListFragment instance) {
    // get is called once per injection, so the provider's own scoping decides whether fragments
    // share a presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
