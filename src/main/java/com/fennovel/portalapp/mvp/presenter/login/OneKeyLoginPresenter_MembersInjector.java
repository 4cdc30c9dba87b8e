/*
 * Sets the five @Inject fields of an already built OneKeyLoginPresenter from providers.
 * injectMembers pulls one value from each provider and assigns it through one static setter per
 * field. The presenter factory calls the same static setters right after construction. The setters
 * write package-private fields directly, so this class must stay in the presenter's package.
 */
package com.fennovel.portalapp.mvp.presenter.login;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OneKeyLoginPresenter_MembersInjector implements MembersInjector<OneKeyLoginPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  public OneKeyLoginPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
  }

  public static MembersInjector<OneKeyLoginPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider) {
    return new OneKeyLoginPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, rxErrorHandlerProvider);
  }

  /**
   * Each call asks every provider again, so injecting the same instance twice may replace its
   * fields with new objects unless the providers hand out shared ones.
   */
  @Override
  public void injectMembers(OneKeyLoginPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
  }

  /**
   * Plain assignment with no null check. Whatever value is given reaches the ErrorHandleSubscriber
   * constructors as it is.
   */
  public static void injectMErrorHandler(OneKeyLoginPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(OneKeyLoginPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(OneKeyLoginPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(OneKeyLoginPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Filled from its own provider, independently of mErrorHandler, even though both have the same
   * type.
   */
  public static void injectRxErrorHandler(OneKeyLoginPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
