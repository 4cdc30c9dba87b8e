/*
 * Dagger module whose single @Binds method supplies YearScheduleModel wherever
 * YearScheduleContract.Model is requested.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.YearScheduleContract;
import com.fennovel.portalapp.mvp.model.YearScheduleModel;

import dagger.Binds;

@dagger.Module
public abstract class YearScheduleModule {
    @Binds
    abstract YearScheduleContract.Model bindYearScheduleModel(YearScheduleModel model);
}
