/*
 * Injects the presenter into a MsgNotificationFragment. create wraps a Provider, and each
 * injectMembers call takes one presenter from it and passes it, with the fragment, to
 * BaseFragment_MembersInjector.injectMPresenter, which sets the fragment's presenter.
 */
package com.fennovel.portalapp.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.MsgNotificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgNotificationFragment_MembersInjector implements MembersInjector<MsgNotificationFragment> {
  private final Provider<MsgNotificationPresenter> mPresenterProvider;

  public MsgNotificationFragment_MembersInjector(Provider<MsgNotificationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MsgNotificationFragment> create(
      Provider<MsgNotificationPresenter> mPresenterProvider) {
    return new MsgNotificationFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MsgNotificationFragment instance) {
    // get is called once per injection, so the provider's own scoping decides whether fragments
    // share a presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
