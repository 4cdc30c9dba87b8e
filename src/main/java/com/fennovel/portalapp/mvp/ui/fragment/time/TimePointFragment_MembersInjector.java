package com.fennovel.portalapp.mvp.ui.fragment.time;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.TimePointPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's mPresenter from the provider. Each injectMembers call takes a new get(), so
 * the presenter instance depends on the provider's scope.
 */
public final class TimePointFragment_MembersInjector implements MembersInjector<TimePointFragment> {
  private final Provider<TimePointPresenter> mPresenterProvider;

  public TimePointFragment_MembersInjector(Provider<TimePointPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TimePointFragment> create(
      Provider<TimePointPresenter> mPresenterProvider) {
    return new TimePointFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TimePointFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
