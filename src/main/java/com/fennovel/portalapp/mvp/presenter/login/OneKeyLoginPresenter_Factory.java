/*
 * Builds fully injected OneKeyLoginPresenter instances from seven providers. get constructs the
 * presenter from the model and view providers through newInstance, then fills the five field
 * dependencies one by one through the members injector's static setters before returning it. Each
 * get call asks every provider again, so whether instances are shared depends on how each provider
 * is scoped.
 */
package com.fennovel.portalapp.mvp.presenter.login;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.fennovel.portalapp.mvp.contract.login.OneKeyLoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OneKeyLoginPresenter_Factory implements Factory<OneKeyLoginPresenter> {
  private final Provider<OneKeyLoginContract.Model> modelProvider;

  private final Provider<OneKeyLoginContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Kept separate from mErrorHandlerProvider even though both supply RxErrorHandler, because the
   * presenter has two fields of that type and each gets its own provider.
   */
  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public OneKeyLoginPresenter_Factory(
      Provider<OneKeyLoginContract.Model> modelProvider,
      Provider<OneKeyLoginContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  @Override
  public OneKeyLoginPresenter get() {
    // Construction must come first because field injection needs an instance, so the injected
    // fields are still null while the constructors run.
    OneKeyLoginPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    OneKeyLoginPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    OneKeyLoginPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    OneKeyLoginPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    OneKeyLoginPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    OneKeyLoginPresenter_MembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers. No provider is called until get.
   */
  public static OneKeyLoginPresenter_Factory create(
      Provider<OneKeyLoginContract.Model> modelProvider,
      Provider<OneKeyLoginContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new OneKeyLoginPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, rxErrorHandlerProvider);
  }

  /**
   * Builds the presenter without field injection. A caller using this directly must set the fields
   * before starting any request, since every subscriber needs mErrorHandler.
   */
  public static OneKeyLoginPresenter newInstance(OneKeyLoginContract.Model model,
      OneKeyLoginContract.View rootView) {
    return new OneKeyLoginPresenter(model, rootView);
  }
}
