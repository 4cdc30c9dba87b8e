/*
 * Factory that supplies a RecyclerView.LayoutManager. It reads the view from its provider and
 * passes it to WeekScheduleModule.provideLayoutManager.
 */
package com.fennovel.portalapp.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.portalapp.mvp.contract.WeekScheduleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeekScheduleModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<WeekScheduleContract.View> viewProvider;

  public WeekScheduleModule_ProvideLayoutManagerFactory(
      Provider<WeekScheduleContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    // Fetches the view on every call and keeps no instance here, so each get() builds a new
    // LayoutManager.
    return provideLayoutManager(viewProvider.get());
  }

  public static WeekScheduleModule_ProvideLayoutManagerFactory create(
      Provider<WeekScheduleContract.View> viewProvider) {
    return new WeekScheduleModule_ProvideLayoutManagerFactory(viewProvider);
  }

  public static RecyclerView.LayoutManager provideLayoutManager(WeekScheduleContract.View view) {
    // If the module method returns null, this throws a NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(WeekScheduleModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
