/*
 * Supplies a ForgetPwdActivity with its presenter. The constructor or create keeps a Provider.
 * Each injectMembers call asks it for a ForgetPwdPresenter and passes that to the base activity's
 * presenter injector.
 */
package com.fennovel.portalapp.mvp.ui.activity.login;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.login.ForgetPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForgetPwdActivity_MembersInjector implements MembersInjector<ForgetPwdActivity> {
  // This is the only state; it is set once and read on every injection.
  private final Provider<ForgetPwdPresenter> mPresenterProvider;

  public ForgetPwdActivity_MembersInjector(Provider<ForgetPwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPwdActivity> create(
      Provider<ForgetPwdPresenter> mPresenterProvider) {
    return new ForgetPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPwdActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
