/*
 * Factory that builds SettingLimitAdapter instances for the dependency graph. It pulls the view
 * and the list from their providers and passes them to SettingLimitActivityModule's provider
 * method.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.SettingLimitActivityContract;
import com.fennovel.portalapp.mvp.model.entity.CustomerLimitListBean;
import com.fennovel.portalapp.mvp.ui.adapter.SettingLimitAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class SettingLimitActivityModule_ProvideMasterDayScheduleAdapterFactory implements Factory<SettingLimitAdapter> {
  private final Provider<SettingLimitActivityContract.View> viewProvider;

  private final Provider<List<CustomerLimitListBean.RetBean.ListBean>> listProvider;

  public SettingLimitActivityModule_ProvideMasterDayScheduleAdapterFactory(
      Provider<SettingLimitActivityContract.View> viewProvider,
      Provider<List<CustomerLimitListBean.RetBean.ListBean>> listProvider) {
    this.viewProvider = viewProvider;
    this.listProvider = listProvider;
  }

  @Override
  public SettingLimitAdapter get() {
    // Queries both providers on every call, so each get() returns a new adapter unless the caller
    // caches it.
    return provideMasterDayScheduleAdapter(viewProvider.get(), listProvider.get());
  }

  /**
   * Static entry point for wiring that simply wraps the two providers in a new factory.
   */
  public static SettingLimitActivityModule_ProvideMasterDayScheduleAdapterFactory create(
      Provider<SettingLimitActivityContract.View> viewProvider,
      Provider<List<CustomerLimitListBean.RetBean.ListBean>> listProvider) {
    return new SettingLimitActivityModule_ProvideMasterDayScheduleAdapterFactory(viewProvider, listProvider);
  }

  public static SettingLimitAdapter provideMasterDayScheduleAdapter(
      SettingLimitActivityContract.View view, List<CustomerLimitListBean.RetBean.ListBean> list) {
    // If the module method returns null, this throws a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(SettingLimitActivityModule.provideMasterDayScheduleAdapter(view, list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
