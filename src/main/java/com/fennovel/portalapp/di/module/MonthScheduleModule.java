package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.MonthScheduleContract;
import com.fennovel.portalapp.mvp.model.MonthScheduleModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MonthScheduleModule {

    /**
     * Requests for MonthScheduleContract.Model receive MonthScheduleModel, which must be injectable itself.
     */
    @Binds
    abstract MonthScheduleContract.Model bindMonthScheduleModel(MonthScheduleModel model);
}
