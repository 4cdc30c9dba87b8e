/*
 * Supplies a BrandNewWaterfallFragment with its presenter. The injector keeps the provider it was
 * built with, and each injectMembers call takes one presenter from that provider and passes it to
 * the base fragment's presenter setter.
 */
package com.fennovel.portalapp.mvp.ui.fragment.home;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.BrandNewWaterfallPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrandNewWaterfallFragment_MembersInjector implements MembersInjector<BrandNewWaterfallFragment> {
  private final Provider<BrandNewWaterfallPresenter> mPresenterProvider;

  public BrandNewWaterfallFragment_MembersInjector(
      Provider<BrandNewWaterfallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BrandNewWaterfallFragment> create(
      Provider<BrandNewWaterfallPresenter> mPresenterProvider) {
    return new BrandNewWaterfallFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BrandNewWaterfallFragment instance) {
    // get() is called once per injection, so whether two fragments share one presenter depends on
    // how the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
