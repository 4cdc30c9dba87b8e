/*
 * Gives a StoredValueCardFragment its StoredValueCardPresenter through Dagger: the static factory
 * stores a provider, and each injectMembers call asks it for a presenter and passes that to the
 * base-fragment helper.
 */
package com.fennovel.portalapp.mvp.ui.fragment.home;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.home.StoredValueCardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoredValueCardFragment_MembersInjector implements MembersInjector<StoredValueCardFragment> {
  private final Provider<StoredValueCardPresenter> mPresenterProvider;

  public StoredValueCardFragment_MembersInjector(Provider<StoredValueCardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoredValueCardFragment> create(
      Provider<StoredValueCardPresenter> mPresenterProvider) {
    return new StoredValueCardFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoredValueCardFragment instance) {
    // A presenter is requested once per injected fragment instance; the injector keeps no
    // presenter of its own.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
