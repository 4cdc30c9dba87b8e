/*
 * Dagger module whose @Binds method resolves ServiceDailyContract.Model requests to a
 * ServiceDailyModel that Dagger builds itself.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.attendance.ServiceDailyContract;
import com.fennovel.portalapp.mvp.model.attendance.ServiceDailyModel;

import dagger.Binds;

@dagger.Module
public abstract class ServiceDailyModule {
    @Binds
    abstract ServiceDailyContract.Model bindServiceDailyModel(ServiceDailyModel model);
}
