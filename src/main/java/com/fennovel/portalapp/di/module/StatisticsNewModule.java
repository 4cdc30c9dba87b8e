/*
 * Dagger module with a single @Binds entry that maps StatisticsNewContract.Model onto
 * StatisticsNewModel, which Dagger constructs itself.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.attendance.StatisticsNewContract;
import com.fennovel.portalapp.mvp.model.attendance.StatisticsNewModel;

import dagger.Binds;

@dagger.Module
public abstract class StatisticsNewModule {
    @Binds
    abstract StatisticsNewContract.Model bindStatisticsNewModel(StatisticsNewModel model);
}
