/*
 * Sets the presenter on a CardYearScheduleActivity. injectMembers takes one presenter from the
 * provider and passes it to the base activity's helper, which assigns mPresenter. create is the
 * static factory for building this injector.
 */
package com.fennovel.portalapp.mvp.ui.activity.schedule;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.schedule.CardYearSchedulePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardYearScheduleActivity_MembersInjector implements MembersInjector<CardYearScheduleActivity> {
  /**
   * Asked once for each injectMembers call, so the provider's scope decides whether activities
   * share a presenter.
   */
  private final Provider<CardYearSchedulePresenter> mPresenterProvider;

  public CardYearScheduleActivity_MembersInjector(
      Provider<CardYearSchedulePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CardYearScheduleActivity> create(
      Provider<CardYearSchedulePresenter> mPresenterProvider) {
    return new CardYearScheduleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CardYearScheduleActivity instance) {
    // Sets mPresenter before the activity's initData calls the presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
