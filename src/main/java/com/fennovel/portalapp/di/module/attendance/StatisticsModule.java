/*
 * Dagger module whose binding makes any request for StatisticsContract.Model be satisfied with a
 * StatisticsModel instance.
 */
package com.fennovel.portalapp.di.module.attendance;

import com.fennovel.portalapp.mvp.contract.attendance.StatisticsContract;
import com.fennovel.portalapp.mvp.model.attendance.StatisticsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StatisticsModule {

    @Binds
    abstract StatisticsContract.Model bindStatisticsModel(StatisticsModel statisticsModel);
}
