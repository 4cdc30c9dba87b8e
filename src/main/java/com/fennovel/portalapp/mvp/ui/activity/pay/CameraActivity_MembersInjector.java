/*
 * Injects a CameraActivity with a CameraPresenter taken from the Provider held since construction
 * or create, using the shared base-activity injector.
 */
package com.fennovel.portalapp.mvp.ui.activity.pay;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.pay.CameraPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraActivity_MembersInjector
    implements MembersInjector<CameraActivity> {
  private final Provider<CameraPresenter> mPresenterProvider;

  public CameraActivity_MembersInjector(Provider<CameraPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CameraActivity> create(
      Provider<CameraPresenter> mPresenterProvider) {
    return new CameraActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CameraActivity instance) {
    // One get() per call; the result becomes the activity's presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
