/*
 * Dagger members injector that sets the presenter on a TemporaryIncreaseActivity.
 */
package com.fennovel.portalapp.mvp.ui.activity.nannymoney;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.TemporaryIncreasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TemporaryIncreaseActivity_MembersInjector implements MembersInjector<TemporaryIncreaseActivity> {
  // Source of the presenter; get() is called once for every injectMembers call.
  private final Provider<TemporaryIncreasePresenter> mPresenterProvider;

  public TemporaryIncreaseActivity_MembersInjector(
      Provider<TemporaryIncreasePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TemporaryIncreaseActivity> create(
      Provider<TemporaryIncreasePresenter> mPresenterProvider) {
    return new TemporaryIncreaseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TemporaryIncreaseActivity instance) {
    // Delegates to the base activity injector, which stores the provided presenter in the
    // instance's mPresenter field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
