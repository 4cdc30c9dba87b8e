/*
 * Gives a MessageNotificationActivity its presenter. Each injectMembers call takes one
 * MessageNotificationPresenter from the held Provider and passes it to the shared BaseActivity
 * injector, which sets it as the activity's mPresenter.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.MessageNotificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageNotificationActivity_MembersInjector implements MembersInjector<MessageNotificationActivity> {
  private final Provider<MessageNotificationPresenter> mPresenterProvider;

  public MessageNotificationActivity_MembersInjector(
      Provider<MessageNotificationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageNotificationActivity> create(
      Provider<MessageNotificationPresenter> mPresenterProvider) {
    return new MessageNotificationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageNotificationActivity instance) {
    // The provider is asked on every call, so whether repeated injections share a presenter
    // depends on how that provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
