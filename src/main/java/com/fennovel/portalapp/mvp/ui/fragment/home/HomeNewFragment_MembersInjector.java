/*
 * Supplies a HomeNewFragment with its presenter: create wraps a presenter Provider, and
 * injectMembers fetches one from it and sets it through the base fragment's injector.
 */
package com.fennovel.portalapp.mvp.ui.fragment.home;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.home.HomeNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeNewFragment_MembersInjector implements MembersInjector<HomeNewFragment> {
  private final Provider<HomeNewPresenter> mPresenterProvider;

  public HomeNewFragment_MembersInjector(Provider<HomeNewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeNewFragment> create(
      Provider<HomeNewPresenter> mPresenterProvider) {
    return new HomeNewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeNewFragment instance) {
    // Calls get once per injection, so the provider's scope decides whether two fragments share a
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
