/*
 * Dagger members injector for GuideActivity. It holds a presenter provider, and each injectMembers
 * call gets a presenter from it and stores it in the activity through the base activity's
 * injector. create is a factory that builds the injector with the given provider.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.GuideActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  private final Provider<GuideActivityPresenter> mPresenterProvider;

  public GuideActivity_MembersInjector(Provider<GuideActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GuideActivity> create(
      Provider<GuideActivityPresenter> mPresenterProvider) {
    return new GuideActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
