/*
 * Supplies a ServiceChangeHomeFragment with its presenter through Dagger. create wraps a presenter
 * provider, and injectMembers pulls one presenter from it and hands it, with the fragment, to the
 * base-fragment injection helper.
 */
package com.fennovel.portalapp.mvp.ui.fragment.home;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.home.ServiceChangeHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceChangeHomeFragment_MembersInjector implements MembersInjector<ServiceChangeHomeFragment> {
  private final Provider<ServiceChangeHomePresenter> mPresenterProvider;

  public ServiceChangeHomeFragment_MembersInjector(Provider<ServiceChangeHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ServiceChangeHomeFragment> create(
      Provider<ServiceChangeHomePresenter> mPresenterProvider) {
    return new ServiceChangeHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ServiceChangeHomeFragment instance) {
    // get runs on every injection, so whether fragments share one presenter depends only on how
    // the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
