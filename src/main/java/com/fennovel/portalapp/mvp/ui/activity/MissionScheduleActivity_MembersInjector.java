/*
 * Injects a MissionScheduleActivity for Dagger: injectMembers takes one presenter from the
 * provider and passes it to the base activity's presenter setter.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.MissionSchedulePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MissionScheduleActivity_MembersInjector implements MembersInjector<MissionScheduleActivity> {
  private final Provider<MissionSchedulePresenter> mPresenterProvider;

  public MissionScheduleActivity_MembersInjector(
      Provider<MissionSchedulePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Wraps the given provider; each injectMembers call asks it for a presenter.
   */
  public static MembersInjector<MissionScheduleActivity> create(
      Provider<MissionSchedulePresenter> mPresenterProvider) {
    return new MissionScheduleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MissionScheduleActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
