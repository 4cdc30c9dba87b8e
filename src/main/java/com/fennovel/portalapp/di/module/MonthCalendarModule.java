package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.MonthCalendarContract;
import com.fennovel.portalapp.mvp.model.MonthCalendarModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MonthCalendarModule {

    /**
     * Requests for MonthCalendarContract.Model receive MonthCalendarModel, which must be injectable itself.
     */
    @Binds
    abstract MonthCalendarContract.Model bindMonthCalendarModel(MonthCalendarModel model);
}
