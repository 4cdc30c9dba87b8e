/*
 * Factory that builds MasterDayScheduleAdapter instances. It pulls the view and the task list from
 * their providers and passes them to WeekScheduleModule's adapter method.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.WeekScheduleContract;
import com.fennovel.portalapp.mvp.model.entity.ScheduleMasterTaskListBean;
import com.fennovel.portalapp.mvp.ui.adapter.MasterDayScheduleAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class WeekScheduleModule_ProvideMasterDayScheduleAdapterFactory implements Factory<MasterDayScheduleAdapter> {
  private final Provider<WeekScheduleContract.View> weekViewProvider;

  private final Provider<List<ScheduleMasterTaskListBean.MasterTaskBean>> listProvider;

  public WeekScheduleModule_ProvideMasterDayScheduleAdapterFactory(
      Provider<WeekScheduleContract.View> weekViewProvider,
      Provider<List<ScheduleMasterTaskListBean.MasterTaskBean>> listProvider) {
    this.weekViewProvider = weekViewProvider;
    this.listProvider = listProvider;
  }

  @Override
  public MasterDayScheduleAdapter get() {
    // Queries both providers each time, so the adapter gets whatever list the list provider
    // returns at that moment. The list is shared only if that provider returns a cached instance.
    return provideMasterDayScheduleAdapter(weekViewProvider.get(), listProvider.get());
  }

  public static WeekScheduleModule_ProvideMasterDayScheduleAdapterFactory create(
      Provider<WeekScheduleContract.View> weekViewProvider,
      Provider<List<ScheduleMasterTaskListBean.MasterTaskBean>> listProvider) {
    // Static wiring entry point that wraps the two providers in a new factory.
    return new WeekScheduleModule_ProvideMasterDayScheduleAdapterFactory(weekViewProvider, listProvider);
  }

  public static MasterDayScheduleAdapter provideMasterDayScheduleAdapter(
      WeekScheduleContract.View weekView, List<ScheduleMasterTaskListBean.MasterTaskBean> list) {
    // If the module method returns a null adapter, this throws a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(WeekScheduleModule.provideMasterDayScheduleAdapter(weekView, list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
