/*
 * Supplies a DynamicCodeActivity with its presenter. The constructor or create keeps a Provider.
 * Each injectMembers call asks it for a DynamicCodePresenter and passes that to the base
 * activity's presenter injector.
 */
package com.fennovel.portalapp.mvp.ui.activity.login;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.login.DynamicCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DynamicCodeActivity_MembersInjector implements MembersInjector<DynamicCodeActivity> {
  // This is the only state; it is fixed at construction and used for every injection.
  private final Provider<DynamicCodePresenter> mPresenterProvider;

  public DynamicCodeActivity_MembersInjector(
      Provider<DynamicCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DynamicCodeActivity> create(
      Provider<DynamicCodePresenter> mPresenterProvider) {
    return new DynamicCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DynamicCodeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
