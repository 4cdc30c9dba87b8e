/*
 * Dagger module mapping YearCardAgentsContract.Model to YearCardAgentsModel, so injecting the
 * interface yields that model implementation.
 */
package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.YearCardAgentsContract;
import com.fennovel.portalapp.mvp.model.YearCardAgentsModel;

import dagger.Binds;

@dagger.Module
public abstract class YearCardAgentsModule {

    @Binds
    abstract YearCardAgentsContract.Model bindYearCardAgentsModel(YearCardAgentsModel model);
}
