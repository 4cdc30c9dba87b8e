/*
 * Supplies MsgFragment with its presenter: it keeps a presenter provider and, when injectMembers
 * runs, hands the provider's value to the base fragment injector, which sets mPresenter.
 */
package com.fennovel.portalapp.mvp.ui.fragment.home;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.MsgPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgFragment_MembersInjector implements MembersInjector<MsgFragment> {
  private final Provider<MsgPresenter> mPresenterProvider;

  public MsgFragment_MembersInjector(Provider<MsgPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory used by the component to get an injector for this provider.
   */
  public static MembersInjector<MsgFragment> create(Provider<MsgPresenter> mPresenterProvider) {
    return new MsgFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MsgFragment instance) {
    // Asks the provider on every call, so whether the presenter is shared depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
