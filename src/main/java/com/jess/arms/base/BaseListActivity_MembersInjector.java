/*
 * Dagger members injector for the list activity. Each injectMembers call asks the provider for one
 * presenter and hands it to BaseActivity_MembersInjector.injectMPresenter, so the list activity
 * reuses the presenter field injection of its base activity. create is a static factory that does
 * the same as the constructor.
 */
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseListActivity_MembersInjector<T, P extends IPresenter> implements MembersInjector<BaseListActivity<T, P>> {
  private final Provider<P> mPresenterProvider;

  public BaseListActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T, P extends IPresenter> MembersInjector<BaseListActivity<T, P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseListActivity_MembersInjector<T, P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseListActivity<T, P> instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
