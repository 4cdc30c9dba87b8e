/*
 * Dagger module that binds ServiceStatisticsContract.Model to ServiceStatisticsModel, so any
 * injection of the interface receives that implementation.
 */
package com.fennovel.portalapp.di.module.attendance;

import com.fennovel.portalapp.mvp.contract.attendance.ServiceStatisticsContract;
import com.fennovel.portalapp.mvp.model.attendance.ServiceStatisticsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ServiceStatisticsModule {

    @Binds
    abstract ServiceStatisticsContract.Model bindServiceStatisticsModel(ServiceStatisticsModel serviceStatisticsModel);
}
