/*
 * Dagger members injector for the list fragment. Each injectMembers call asks the provider for one
 * presenter and passes it to BaseFragment_MembersInjector.injectMPresenter, so the list fragment
 * reuses the presenter field injection of its base fragment. create is a static factory equivalent
 * to the constructor.
 */
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseListFragment_MembersInjector<T, P extends IPresenter>
    implements MembersInjector<BaseListFragment<T, P>> {
  private final Provider<P> mPresenterProvider;

  public BaseListFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T, P extends IPresenter> MembersInjector<BaseListFragment<T, P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseListFragment_MembersInjector<T, P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseListFragment<T, P> instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
