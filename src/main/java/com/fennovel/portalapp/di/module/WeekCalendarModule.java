/*
 * Dagger module aliasing WeekCalendarContract.Model to WeekCalendarModel, so callers depend on the
 * interface rather than the model.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.WeekCalendarContract;
import com.fennovel.portalapp.mvp.model.WeekCalendarModel;

import dagger.Binds;

@dagger.Module
public abstract class WeekCalendarModule {
    @Binds
    abstract WeekCalendarContract.Model bindWeekCalendarModel(WeekCalendarModel model);
}
