// Stand-in for the members injector Dagger writes for the MVPArms BaseFragment (the library is not served here); written from this app's call sites.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets BaseFragment.mPresenter. The app's checked-in injectors call {@link #injectMPresenter}.
 */
public final class BaseFragment_MembersInjector<P extends IPresenter> implements MembersInjector<BaseFragment<P>> {
    private final Provider<P> mPresenterProvider;

    public BaseFragment_MembersInjector(Provider<P> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends IPresenter> MembersInjector<BaseFragment<P>> create(Provider<P> mPresenterProvider) {
        return new BaseFragment_MembersInjector<P>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseFragment<P> instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static <P extends IPresenter> void injectMPresenter(BaseFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
