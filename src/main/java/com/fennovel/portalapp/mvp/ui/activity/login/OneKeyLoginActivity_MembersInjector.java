/*
 * Gives an OneKeyLoginActivity its presenter. create stores the Provider, and each injectMembers
 * call takes an OneKeyLoginPresenter from it and hands it to
 * BaseActivity_MembersInjector.injectMPresenter, which the inject call in setupActivityComponent
 * depends on.
 */
package com.fennovel.portalapp.mvp.ui.activity.login;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.login.OneKeyLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OneKeyLoginActivity_MembersInjector implements MembersInjector<OneKeyLoginActivity> {
  private final Provider<OneKeyLoginPresenter> mPresenterProvider;

  public OneKeyLoginActivity_MembersInjector(Provider<OneKeyLoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OneKeyLoginActivity> create(
      Provider<OneKeyLoginPresenter> mPresenterProvider) {
    return new OneKeyLoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OneKeyLoginActivity instance) {
    // Calls get once per injection; whether the presenter is new or shared depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
