/*
 * Sets the presenter on an AddMissionActivity. Each injectMembers call takes an
 * AddMissionPresenter from the Provider and hands it to
 * BaseActivity_MembersInjector.injectMPresenter. The static create method is equivalent to calling
 * the constructor.
 */
package com.fennovel.portalapp.mvp.ui.activity.mission;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.AddMissionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMissionActivity_MembersInjector
    implements MembersInjector<AddMissionActivity> {
  private final Provider<AddMissionPresenter> mPresenterProvider;

  public AddMissionActivity_MembersInjector(Provider<AddMissionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddMissionActivity> create(
      Provider<AddMissionPresenter> mPresenterProvider) {
    return new AddMissionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddMissionActivity instance) {
    // A presenter is fetched from the provider on each injection, so its scope decides whether
    // injected instances are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
