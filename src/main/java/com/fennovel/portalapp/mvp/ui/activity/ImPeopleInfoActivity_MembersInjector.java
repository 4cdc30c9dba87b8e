/*
 * Gives an ImPeopleInfoActivity its presenter. Each injectMembers call takes one
 * ImPeopleInfoPresenter from the held Provider and passes it to the shared BaseActivity injector,
 * which sets it as the activity's mPresenter.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.ImPeopleInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImPeopleInfoActivity_MembersInjector implements MembersInjector<ImPeopleInfoActivity> {
  private final Provider<ImPeopleInfoPresenter> mPresenterProvider;

  public ImPeopleInfoActivity_MembersInjector(Provider<ImPeopleInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ImPeopleInfoActivity> create(
      Provider<ImPeopleInfoPresenter> mPresenterProvider) {
    return new ImPeopleInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ImPeopleInfoActivity instance) {
    // The provider is asked again on every call, so whether each activity gets its own presenter
    // depends on how that provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
