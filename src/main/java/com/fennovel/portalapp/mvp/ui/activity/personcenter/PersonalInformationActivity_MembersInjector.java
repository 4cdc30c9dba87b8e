/*
 * Supplies PersonalInformationActivity with its presenter. The injector keeps a Provider, and each
 * injectMembers call takes one presenter from it and passes it to the base activity's injector,
 * which stores it as mPresenter; create only wraps the provider.
 */
package com.fennovel.portalapp.mvp.ui.activity.personcenter;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.fennovel.portalapp.mvp.presenter.personcenter.PersonalInformationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInformationActivity_MembersInjector implements MembersInjector<PersonalInformationActivity> {
  private final Provider<PersonalInformationPresenter> mPresenterProvider;

  public PersonalInformationActivity_MembersInjector(
      Provider<PersonalInformationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonalInformationActivity> create(
      Provider<PersonalInformationPresenter> mPresenterProvider) {
    return new PersonalInformationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalInformationActivity instance) {
    // get() is called once per injection; whether it returns a new presenter or a shared one
    // depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
