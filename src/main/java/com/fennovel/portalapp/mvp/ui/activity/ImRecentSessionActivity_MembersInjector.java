/*
 * Gives an ImRecentSessionActivity its presenter. Each injectMembers call takes one
 * ImRecentSessionPresenter from the held Provider and passes it to the shared BaseActivity
 * injector, which sets it as the activity's mPresenter.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.ImRecentSessionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImRecentSessionActivity_MembersInjector implements MembersInjector<ImRecentSessionActivity> {
  private final Provider<ImRecentSessionPresenter> mPresenterProvider;

  public ImRecentSessionActivity_MembersInjector(
      Provider<ImRecentSessionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ImRecentSessionActivity> create(
      Provider<ImRecentSessionPresenter> mPresenterProvider) {
    return new ImRecentSessionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ImRecentSessionActivity instance) {
    // The provider is asked on every call, so whether repeated injections share a presenter
    // depends on how that provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
