/*
 * Supplies a SearchLocationActivity with its presenter: injectMembers takes an instance from the
 * provider and passes it to the base activity's presenter setter, so the presenter is set before
 * the activity uses it.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.SearchLocationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchLocationActivity_MembersInjector implements MembersInjector<SearchLocationActivity> {
  private final Provider<SearchLocationPresenter> mPresenterProvider;

  public SearchLocationActivity_MembersInjector(Provider<SearchLocationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchLocationActivity> create(
      Provider<SearchLocationPresenter> mPresenterProvider) {
    return new SearchLocationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchLocationActivity instance) {
    // The provider is asked on every call, so its scope decides whether activities share one
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
