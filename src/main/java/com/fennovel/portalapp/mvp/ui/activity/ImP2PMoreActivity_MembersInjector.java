/*
 * Supplies the activity's presenter. create() wraps a Provider, and each injectMembers call takes
 * a value from it and stores it through BaseActivity_MembersInjector.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.ImP2PMorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImP2PMoreActivity_MembersInjector implements MembersInjector<ImP2PMoreActivity> {
  private final Provider<ImP2PMorePresenter> mPresenterProvider;

  public ImP2PMoreActivity_MembersInjector(Provider<ImP2PMorePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ImP2PMoreActivity> create(
      Provider<ImP2PMorePresenter> mPresenterProvider) {
    return new ImP2PMoreActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ImP2PMoreActivity instance) {
    // Provider.get() is called once per injection; whether it yields a new or a shared presenter
    // depends on the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
