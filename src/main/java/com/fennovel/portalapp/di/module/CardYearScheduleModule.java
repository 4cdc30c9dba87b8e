package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.schedule.CardYearScheduleContract;
import com.fennovel.portalapp.mvp.model.schedule.CardYearScheduleModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CardYearScheduleModule {

    /**
     * Requests for CardYearScheduleContract.Model receive CardYearScheduleModel, which must be injectable itself.
     */
    @Binds
    abstract CardYearScheduleContract.Model bindCardYearScheduleModel(CardYearScheduleModel model);
}
