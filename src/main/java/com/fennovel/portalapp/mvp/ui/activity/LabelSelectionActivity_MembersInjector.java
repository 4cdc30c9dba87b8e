/*
 * Gives a LabelSelectionActivity its presenter. Each injectMembers call takes one
 * LabelSelectionActivityPresenter from the held Provider and passes it to the shared BaseActivity
 * injector, which sets it as the activity's mPresenter.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.LabelSelectionActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LabelSelectionActivity_MembersInjector implements MembersInjector<LabelSelectionActivity> {
  private final Provider<LabelSelectionActivityPresenter> mPresenterProvider;

  public LabelSelectionActivity_MembersInjector(
      Provider<LabelSelectionActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LabelSelectionActivity> create(
      Provider<LabelSelectionActivityPresenter> mPresenterProvider) {
    return new LabelSelectionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LabelSelectionActivity instance) {
    // The provider is asked on every call, so whether repeated injections share a presenter
    // depends on how that provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
