/*
 * Injects the activity's presenter: injectMembers takes a presenter from mPresenterProvider and
 * stores it through the base activity's injector.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.AgentsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgentsListActivity_MembersInjector implements MembersInjector<AgentsListActivity> {
  private final Provider<AgentsListPresenter> mPresenterProvider;

  public AgentsListActivity_MembersInjector(Provider<AgentsListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AgentsListActivity> create(
      Provider<AgentsListPresenter> mPresenterProvider) {
    return new AgentsListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AgentsListActivity instance) {
    // A presenter is requested from the provider on every injectMembers call; the provider decides
    // whether that instance is new or shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
