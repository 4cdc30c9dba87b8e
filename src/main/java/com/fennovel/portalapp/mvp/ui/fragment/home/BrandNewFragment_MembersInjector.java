/*
 * Supplies a BrandNewFragment with its presenter. The injector keeps the provider it was built
 * with, and each injectMembers call takes one presenter from that provider and passes it to the
 * base fragment's presenter setter.
 */
package com.fennovel.portalapp.mvp.ui.fragment.home;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.BrandNewFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrandNewFragment_MembersInjector implements MembersInjector<BrandNewFragment> {
  private final Provider<BrandNewFragmentPresenter> mPresenterProvider;

  public BrandNewFragment_MembersInjector(
      Provider<BrandNewFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BrandNewFragment> create(
      Provider<BrandNewFragmentPresenter> mPresenterProvider) {
    return new BrandNewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BrandNewFragment instance) {
    // get() is called once per injection, so whether fragments share one presenter depends on how
    // the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
