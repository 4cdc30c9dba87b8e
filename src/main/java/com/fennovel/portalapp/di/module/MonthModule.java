package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.MonthContract;
import com.fennovel.portalapp.mvp.model.MonthModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MonthModule {

    /**
     * Requests for MonthContract.Model receive MonthModel, which must be injectable itself.
     */
    @Binds
    abstract MonthContract.Model bindMonthModel(MonthModel model);
}
