/*
 * Supplies a CardHomeFragment with its presenter: create wraps a presenter Provider, and
 * injectMembers fetches one from it and sets it through the base fragment's injector.
 */
package com.fennovel.portalapp.mvp.ui.fragment.home;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.home.CardHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardHomeFragment_MembersInjector implements MembersInjector<CardHomeFragment> {
  private final Provider<CardHomePresenter> mPresenterProvider;

  public CardHomeFragment_MembersInjector(Provider<CardHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CardHomeFragment> create(
      Provider<CardHomePresenter> mPresenterProvider) {
    return new CardHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CardHomeFragment instance) {
    // Calls get once per injection, so the provider's scope decides whether two fragments share a
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
