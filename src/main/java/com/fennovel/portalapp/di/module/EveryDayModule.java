package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.EveryDayContract;
import com.fennovel.portalapp.mvp.model.EveryDayModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EveryDayModule {

    /**
     * Requests for EveryDayContract.Model receive EveryDayModel, which must be injectable itself.
     */
    @Binds
    abstract EveryDayContract.Model bindEveryDayModel(EveryDayModel model);
}
