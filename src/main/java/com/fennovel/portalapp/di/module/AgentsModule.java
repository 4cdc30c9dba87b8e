package com.fennovel.portalapp.di.module;

import com.fennovel.portalapp.mvp.contract.AgentsContract;
import com.fennovel.portalapp.mvp.model.AgentsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AgentsModule {

    /**
     * Requests for AgentsContract.Model receive AgentsModel, which must be injectable itself.
     */
    @Binds
    abstract AgentsContract.Model bindAgentsModel(AgentsModel model);
}
