/*
 * Stateless factory that returns a fresh empty task list from WeekScheduleModule.provideList on
 * each get().
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.model.entity.ScheduleMasterTaskListBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class WeekScheduleModule_ProvideListFactory implements Factory<List<ScheduleMasterTaskListBean.MasterTaskBean>> {
  @Override
  public List<ScheduleMasterTaskListBean.MasterTaskBean> get() {
    return provideList();
  }

  public static WeekScheduleModule_ProvideListFactory create() {
    // Returns one shared factory, created lazily by the holder class on first access; sharing
    // works because the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static List<ScheduleMasterTaskListBean.MasterTaskBean> provideList() {
    // Guards against a null list from the module method.
    return Preconditions.checkNotNull(WeekScheduleModule.provideList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final WeekScheduleModule_ProvideListFactory INSTANCE = new WeekScheduleModule_ProvideListFactory();
  }
}
