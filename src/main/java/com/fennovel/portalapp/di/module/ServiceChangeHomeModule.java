/*
 * Dagger module binding ServiceChangeHomeModel as the ServiceChangeHomeContract.Model
 * implementation, so dependents ask only for the interface type.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.home.ServiceChangeHomeContract;
import com.fennovel.portalapp.mvp.model.home.ServiceChangeHomeModel;

import dagger.Binds;

@dagger.Module
public abstract class ServiceChangeHomeModule {
    @Binds
    abstract ServiceChangeHomeContract.Model bindServiceChangeHomeModel(ServiceChangeHomeModel model);
}
