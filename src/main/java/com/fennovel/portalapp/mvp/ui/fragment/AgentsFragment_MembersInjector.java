/*
 * Dagger members injector for AgentsFragment that keeps a provider of AgentsPresenter.
 * injectMembers takes a presenter from the provider and stores it on the fragment through the base
 * fragment's injector helper.
 */
package com.fennovel.portalapp.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.AgentsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AgentsFragment_MembersInjector implements MembersInjector<AgentsFragment> {
  private final Provider<AgentsPresenter> mPresenterProvider;

  public AgentsFragment_MembersInjector(Provider<AgentsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AgentsFragment> create(Provider<AgentsPresenter> mPresenterProvider) {
    return new AgentsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AgentsFragment instance) {
    // The provider is asked again on each injection; whether that yields a new presenter depends
    // on how the provider is bound.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
