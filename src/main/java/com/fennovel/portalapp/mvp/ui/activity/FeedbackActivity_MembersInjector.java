/*
 * Dagger members injector for FeedbackActivity. It holds a presenter provider, and each
 * injectMembers call gets a presenter from it and stores it in the activity through the base
 * activity's injector. create is a factory that builds the injector with the given provider.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.FeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<FeedbackPresenter> mPresenterProvider;

  public FeedbackActivity_MembersInjector(Provider<FeedbackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<FeedbackPresenter> mPresenterProvider) {
    return new FeedbackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
