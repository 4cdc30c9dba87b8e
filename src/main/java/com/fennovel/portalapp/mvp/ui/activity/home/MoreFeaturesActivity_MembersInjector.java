/*
 * Supplies a MoreFeaturesActivity with its presenter. The Provider passed to the constructor or to
 * create is kept. Each injectMembers call asks it for a MoreFeaturesPresenter and hands that to
 * the base activity's presenter injector.
 */
package com.fennovel.portalapp.mvp.ui.activity.home;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.home.MoreFeaturesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoreFeaturesActivity_MembersInjector implements MembersInjector<MoreFeaturesActivity> {
  private final Provider<MoreFeaturesPresenter> mPresenterProvider;

  public MoreFeaturesActivity_MembersInjector(Provider<MoreFeaturesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MoreFeaturesActivity> create(
      Provider<MoreFeaturesPresenter> mPresenterProvider) {
    return new MoreFeaturesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MoreFeaturesActivity instance) {
    // The provider is asked again on every injection, so each injected activity gets whatever that
    // provider returns at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
