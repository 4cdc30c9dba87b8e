/*
 * Dagger members injector for SelelctLocationActivity. It holds a provider of LocationPresenter,
 * and each injectMembers call takes a presenter from that provider and hands it to
 * BaseActivity_MembersInjector, which sets the activity's presenter field.
 */
package com.fennovel.portalapp.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.LocationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelelctLocationActivity_MembersInjector implements MembersInjector<SelelctLocationActivity> {
  private final Provider<LocationPresenter> mPresenterProvider;

  public SelelctLocationActivity_MembersInjector(Provider<LocationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelelctLocationActivity> create(
      Provider<LocationPresenter> mPresenterProvider) {
    // Static factory; it does the same as calling the constructor.
    return new SelelctLocationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelelctLocationActivity instance) {
    // A provider may return a new instance on each get(), so each injected activity asks for its
    // own presenter instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
